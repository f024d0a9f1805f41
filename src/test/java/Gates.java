/*
 * Test helper: the mod as the loader creates it, and a world with one gate at (0, 1, 0) on stone.
 */
public class Gates {

	static final mod_LogicalGates MOD = new mod_LogicalGates();

	/** NOT, OR, AND, XOR, NOR, NAND, XNOR, Diode. */
	static final BaseBlock[] BLOCKS = { mod_LogicalGates.BlockNOT, mod_LogicalGates.BlockOR, mod_LogicalGates.BlockAND,
			mod_LogicalGates.BlockXOR, mod_LogicalGates.BlockNOR, mod_LogicalGates.BlockNAND, mod_LogicalGates.BlockXNOR,
			mod_LogicalGates.BlockDiode };
	static final Item[] ITEMS = { mod_LogicalGates.ItemNOT, mod_LogicalGates.ItemOR, mod_LogicalGates.ItemAND,
			mod_LogicalGates.ItemXOR, mod_LogicalGates.ItemNOR, mod_LogicalGates.ItemNAND, mod_LogicalGates.ItemXNOR,
			mod_LogicalGates.ItemDiode };

	/** Offsets {dx, dz} of inputs A, B and C by facing; NOT and Diode read B alone. */
	static final int[][][] INPUTS = {
			{ { -1, 0 }, { 0, 1 }, { 1, 0 } },
			{ { 0, -1 }, { -1, 0 }, { 0, 1 } },
			{ { 1, 0 }, { 0, -1 }, { -1, 0 } },
			{ { 0, 1 }, { 1, 0 }, { 0, -1 } } };

	/** The side a gate of each facing powers toward. */
	static final int[] OUTPUT_SIDE = { 3, 4, 2, 5 };

	/** What gate g gives for inputs a, b, c. */
	static boolean truth(int g, boolean a, boolean b, boolean c) {
		switch (g) {
		case 0: return !b;
		case 1: return a || b || c;
		case 2: return a && b && c;
		case 3: return a ^ b ^ c;
		case 4: return !(a || b || c);
		case 5: return !(a && b && c);
		case 6: return !(a ^ b ^ c);
		default: return b;
		}
	}

	static World ground() {
		World world = new World();
		world.setBlockWithNotify(0, 0, 0, BaseBlock.stone.blockId);
		return world;
	}

	static void wire(World world, int x, int y, int z, boolean powered) {
		world.setBlockWithNotify(x, y, z, BaseBlock.redstoneWire.blockId);
		if (powered)
			world.setBlockMetadata(x, y, z, 15);
	}

	/** Places gate g at (0, 1, 0) by a placer whose yaw gives the facing. */
	static boolean place(World world, int g, int facing) {
		return ((BlockItem) ITEMS[g]).onItemUse(world, new EntityLiving(((facing + 2) % 4) * 90.0F), 0, 1, 0);
	}

	/** The sides, as bits, toward which the block at (0, 1, 0) gives power. */
	static int poweredSides(World world) {
		int sides = 0;
		for (int side = 0; side < 6; side++)
			if (world.isBlockPowering(0, 1, 0, side))
				sides |= 1 << side;
		return sides;
	}

	static int expectedSides(boolean on, int facing) {
		return on ? 1 << OUTPUT_SIDE[facing] : 0;
	}
}
