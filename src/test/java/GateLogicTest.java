/*
 * Checks each gate's output against Gates.truth for every facing and input combination, how a
 * torch diagonally below an input spot counts, how AND and NAND treat unwired sides, and that a
 * change reaches a gate wired to the output. Each case builds a fresh world with stone under (0,
 * 1, 0), lays wire at the offsets in Gates.INPUTS, places the gate, and compares the bitmask from
 * poweredSides with the single bit from expectedSides. Because the whole mask is compared, a gate
 * that powers any extra side fails too.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GateLogicTest {

	@Test
	public void everyGateFollowsItsTruthTableInEveryFacingAndPowersOneSide() {
		// g follows the order of Gates.BLOCKS: NOT, OR, AND, XOR, NOR, NAND, XNOR, Diode.
		for (int g = 0; g < 8; g++) {
			for (int facing = 0; facing < 4; facing++) {
				// Bit n of in powers input n. For example, in = 5 (binary 101) powers the wires at
				// A and C and leaves B's wire at metadata 0.
				for (int in = 0; in < 8; in++) {
					// A fresh world for each case, so no block or metadata from an earlier case
					// carries over.
					World world = Gates.ground();
					for (int n = 0; n < 3; n++) {
						int[] at = Gates.INPUTS[facing][n];
						Gates.wire(world, at[0], 1, at[1], (in >> n & 1) == 1);
					}
					Gates.place(world, g, facing);
					boolean on = Gates.truth(g, (in & 1) == 1, (in & 2) == 2, (in & 4) == 4);
					// With facing 1, for example, a gate that is on must give exactly 1 << 4 = 16.
					assertEquals("gate " + g + " facing " + facing + " inputs " + in,
							Gates.expectedSides(on, facing), Gates.poweredSides(world));
				}
			}
		}
	}

	@Test
	public void wireAtAnInputCountsWhenABlockDiagonallyBelowItPowers() {
		for (int g = 0; g < 8; g++) {
			for (int facing = 0; facing < 4; facing++) {
				for (int n = 0; n < 3; n++) {
					int[] at = Gates.INPUTS[facing][n];
					for (int across = -1; across <= 1; across += 2) {
						for (int wired = 0; wired < 2; wired++) {
							World world = Gates.ground();
							if (wired == 1)
								Gates.wire(world, at[0], 1, at[1], false);
							// The torch sits at ground level, one step sideways from the input
							// spot. For facing 0 and input B at {0, 1}, across -1 and 1 put it at
							// (-1, 0, 1) and (1, 0, 1).
							world.setBlockWithNotify(at[0] + across * at[1], 0, at[1] + across * at[0],
									BaseBlock.redstoneTorch.blockId);
							Gates.place(world, g, facing);
							// An AND or NAND leaves its unwired inputs out, so only a fed wire keeps
							// it as with no wire at all.
							boolean powered = wired == 1;
							boolean on = g == 2 || g == 5 ? Gates.truth(g, true, true, true)
									: Gates.truth(g, n == 0 && powered, n == 1 && powered, n == 2 && powered);
							assertEquals("gate " + g + " facing " + facing + " input " + n + " wired " + wired,
									Gates.expectedSides(on, facing), Gates.poweredSides(world));
						}
					}
				}
			}
		}
	}

	@Test
	public void andAndNandLeaveUnwiredSidesOut() {
		// Facing 0: A at x-1, B at z+1, C at x+1.
		World bare = Gates.ground();
		Gates.place(bare, 2, 0);
		assertEquals("AND with nothing wired", Gates.expectedSides(true, 0), Gates.poweredSides(bare));
		bare = Gates.ground();
		Gates.place(bare, 5, 0);
		assertEquals("NAND with nothing wired", 0, Gates.poweredSides(bare));

		// g takes 2 and then 5, that is AND and then NAND.
		for (int g = 2; g <= 5; g += 3) {
			World one = Gates.ground();
			Gates.wire(one, -1, 1, 0, true);
			Gates.place(one, g, 0);
			// Only A is wired and fed, so the unwired B and C are left out: AND is on and NAND is
			// off.
			assertEquals("gate " + g + ", one side wired and powered", Gates.expectedSides(g == 2, 0), Gates.poweredSides(one));

			World torchAndDeadWire = Gates.ground();
			// The torch at A counts as on. The dead wire at B is wired and off, so AND is off and
			// NAND is on.
			torchAndDeadWire.setBlockWithNotify(-1, 1, 0, BaseBlock.redstoneTorch.blockId);
			Gates.wire(torchAndDeadWire, 0, 1, 1, false);
			Gates.place(torchAndDeadWire, g, 0);
			assertEquals("gate " + g + ", torch and an unpowered wire", Gates.expectedSides(g == 5, 0),
					Gates.poweredSides(torchAndDeadWire));
		}
	}

	@Test
	public void aChangedInputReachesTheNextGate() {
		// NOT at (0, 1, 0) powers toward z-1, where a Diode of the same facing reads it.
		World world = Gates.ground();
		// The Diode at (0, 1, -1) needs a solid block below it.
		world.setBlockWithNotify(0, 0, -1, BaseBlock.stone.blockId);
		Gates.place(world, 0, 0);
		((BlockItem) mod_LogicalGates.ItemDiode).onItemUse(world, new EntityLiving(180.0F), 0, 1, -1);
		// Side 3 is the facing-0 output side. The NOT has no input, so it is on, and the Diode
		// copies it.
		assertEquals(true, world.isBlockPowering(0, 1, -1, 3));

		// The torch stands on the NOT's input B. The Diode must then turn off without being
		// touched itself.
		world.setBlockWithNotify(0, 1, 1, BaseBlock.redstoneTorch.blockId);
		assertEquals(0, Gates.poweredSides(world));
		assertEquals(false, world.isBlockPowering(0, 1, -1, 3));

		world.setBlockWithNotify(0, 1, 1, 0);
		assertEquals(true, world.isBlockPowering(0, 1, -1, 3));

		// XOR at (1, 1, 0) powers toward x-1, into input A of an AND facing 2 whose other sides are unwired.
		World xorToAnd = Gates.ground();
		xorToAnd.setBlockWithNotify(1, 0, 0, BaseBlock.stone.blockId);
		((BlockItem) mod_LogicalGates.ItemXOR).onItemUse(xorToAnd, new EntityLiving(90.0F), 1, 1, 0);
		// The AND with facing 2 reads input A at x+1, which is the XOR's spot. An unpowered XOR
		// there is a wired input that is off.
		Gates.place(xorToAnd, 2, 2);
		assertEquals(0, Gates.poweredSides(xorToAnd));
		// For the XOR with facing 3 at (1, 1, 0), input B is at x+1, so this torch feeds it and
		// turns both gates on.
		xorToAnd.setBlockWithNotify(2, 1, 0, BaseBlock.redstoneTorch.blockId);
		assertEquals(Gates.expectedSides(true, 2), Gates.poweredSides(xorToAnd));
	}
}
