/*
 * Checks that each gate's shaped recipes turn a given 3x3 grid into the expected item and count,
 * including recipes that combine gate items with each other. Every grid goes through
 * ModLoader.craft, which returns the first registered recipe matching at some offset with all
 * other cells empty, so the mod must already exist when the tests run.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CraftingTest {

	/** The recipes are added when the loader creates the mod. */
	private static final mod_LogicalGates MOD = Gates.MOD;

	private static final Object R = Item.redstone, S = BaseBlock.stone, T = BaseBlock.redstoneTorch;
	private static final Object NOT = mod_LogicalGates.ItemNOT, OR = mod_LogicalGates.ItemOR,
			AND = mod_LogicalGates.ItemAND, XOR = mod_LogicalGates.ItemXOR, NOR = mod_LogicalGates.ItemNOR,
			NAND = mod_LogicalGates.ItemNAND, XNOR = mod_LogicalGates.ItemXNOR;

	private static void crafts(Object item, int count, Object... grid) {
		// Null when no recipe matches, in which case the next line fails with a
		// NullPointerException rather than an assertion message.
		ItemStack result = ModLoader.craft(grid);
		assertEquals(item, result.item);
		assertEquals(count, result.stackSize);
	}

	@Test
	public void eachGateHasItsRecipes() {
		// Cells run row by row, so the last three arguments form the bottom row.
		crafts(mod_LogicalGates.ItemDiode, 6, null, null, null, null, null, null, R, S, R);
		crafts(NOT, 6, R, S, T, null, null, null, null, null, null);
		crafts(OR, 4, null, R, null, null, S, R, null, R, null);
		// Gate items are ingredients too: NOR followed by NOT in the top row gives one OR.
		crafts(OR, 1, NOR, NOT, null, null, null, null, null, null, null);
		crafts(AND, 4, R, T, null, null, S, R, R, T, null);
		crafts(AND, 1, null, NAND, NOT, null, null, null, null, null, null);
		crafts(XOR, 1, NOT, OR, null, null, null, NAND, NOT, OR, null);
		crafts(XOR, 1, NOT, AND, null, null, null, OR, NOT, AND, null);
		crafts(XOR, 1, XNOR, NOT, null, null, null, null, null, null, null);
		crafts(NOR, 1, OR, NOT, null, null, null, null, null, null, null);
		crafts(NOR, 4, R, null, null, S, T, null, R, null, null);
		crafts(NOR, 1, NOT, null, null, null, AND, null, NOT, null, null);
		crafts(NAND, 1, AND, NOT, null, null, null, null, null, null, null);
		crafts(NAND, 4, R, T, null, null, S, T, R, T, null);
		crafts(NAND, 1, null, NOT, null, null, null, OR, null, NOT, null);
		crafts(XNOR, 1, NOT, OR, null, null, null, AND, NOT, OR, null);
		crafts(XNOR, 1, NOT, AND, null, null, null, NOR, NOT, AND, null);
		crafts(XNOR, 1, XOR, NOT, null, null, null, null, null, null, null);
	}
}
