/*
 * Checks placement rules for all eight gates. The facing comes from the placer's yaw and is kept
 * in the two low metadata bits. A gate needs a solid block below it. A gate whose support goes
 * becomes air and drops its item exactly once. The top texture switches between an on and an off
 * image according to metadata bit 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class GatePlacementTest {

	@Test
	public void theGateFacesAwayFromThePlacerWhateverTheSignOfTheYaw() {
		// Gates.place turns facing f into yaw ((f + 2) % 4) * 90. So -90 must match 270, and 44
		// and 46 fall on either side of the 45-degree boundary between facings 2 and 3.
		float[] yaws = { 0.0F, 90.0F, 180.0F, 270.0F, -90.0F, 44.0F, 46.0F };
		int[] facings = { 2, 3, 0, 1, 1, 2, 3 };
		for (int g = 0; g < 8; g++) {
			for (int n = 0; n < yaws.length; n++) {
				World world = Gates.ground();
				((BlockItem) Gates.ITEMS[g]).onItemUse(world, new EntityLiving(yaws[n]), 0, 1, 0);
				// The modulo drops bit 2, which holds the on state, as the texture test shows.
				assertEquals("gate " + g + " yaw " + yaws[n], facings[n], world.getBlockMetadata(0, 1, 0) % 4);
			}
		}
	}

	@Test
	public void aGateNeedsASolidBlockBelowToBePlaced() {
		for (int g = 0; g < 8; g++) {
			// A new World has no stone at (0, 0, 0), so this first placement is over air.
			World world = new World();
			assertFalse("over air, gate " + g, Gates.place(world, g, 0));
			// The torch is not an opaque cube, so it gives no support.
			world.setBlockWithNotify(0, 0, 0, BaseBlock.redstoneTorch.blockId);
			assertFalse("over a torch, gate " + g, Gates.place(world, g, 0));
			assertEquals(0, world.getBlockId(0, 1, 0));

			world.setBlockWithNotify(0, 0, 0, BaseBlock.stone.blockId);
			assertTrue(Gates.place(world, g, 0));
			assertEquals(Gates.BLOCKS[g].blockId, world.getBlockId(0, 1, 0));
			// The spot now holds a gate, so a second placement there fails.
			assertFalse("onto a gate, gate " + g, Gates.place(world, g, 0));
		}
	}

	@Test
	public void aGateWhoseSupportGoesDropsItsItemOnceAndTurnsToAir() {
		for (int g = 0; g < 8; g++) {
			World world = Gates.ground();
			Gates.place(world, g, 1);
			world.setBlockWithNotify(0, 0, 0, 0);
			assertEquals("gate " + g, 0, world.getBlockId(0, 1, 0));
			// A second neighbour change after the gate is gone must not add another drop.
			world.setBlockWithNotify(1, 1, 0, BaseBlock.redstoneTorch.blockId);
			// The dropped id is the item's id, not the block's. For OR, for example, the block is
			// 227 and the item 226.
			assertEquals("gate " + g, Arrays.asList(Gates.ITEMS[g].itemId), world.droppedItems);
		}
	}

	@Test
	public void theTextureShowsWhetherTheGateIsOn() {
		// AND and XOR share OR's images, and NAND and XNOR share NOR's.
		int[] off = { mod_LogicalGates.TextureNOTOff, mod_LogicalGates.TextureOROff, mod_LogicalGates.TextureOROff,
				mod_LogicalGates.TextureOROff, mod_LogicalGates.TextureNOROff, mod_LogicalGates.TextureNOROff,
				mod_LogicalGates.TextureNOROff, mod_LogicalGates.TextureDiodeOff };
		int[] on = { mod_LogicalGates.TextureNOTOn, mod_LogicalGates.TextureOROn, mod_LogicalGates.TextureOROn,
				mod_LogicalGates.TextureOROn, mod_LogicalGates.TextureNOROn, mod_LogicalGates.TextureNOROn,
				mod_LogicalGates.TextureNOROn, mod_LogicalGates.TextureDiodeOn };
		for (int g = 0; g < 8; g++) {
			World world = Gates.ground();
			Gates.place(world, g, 3);
			// Metadata 0 to 3 must show the off image and 4 to 7 the on image, whatever the facing
			// bits hold.
			for (int meta = 0; meta < 8; meta++) {
				world.setBlockMetadata(0, 1, 0, meta);
				assertEquals("gate " + g + " meta " + meta, meta > 3 ? on[g] : off[g],
						Gates.BLOCKS[g].getBlockTexture(world, 0, 1, 0, 1));
			}
		}
	}
}
