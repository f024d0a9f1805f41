/*
 * Renders a placed gate through the mod's RenderWorldBlock and checks the vertices left in
 * Tessellator.instance. The first eight vertices lie at height 1.125 and take their u and v from
 * the gate's top texture cell. The last eight form two faces on opposite bounds of the block,
 * along an axis that depends on the facing. A model id other than the gate's must draw nothing and
 * return false.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class RenderTest {

	/** Renders the gate g placed with the facing at (0, 1, 0) and returns its vertices. */
	private static List<double[]> render(int g, int facing) {
		World world = Gates.ground();
		Gates.place(world, g, facing);
		// The shared vertex list would otherwise still hold vertices from an earlier render.
		Tessellator.instance.vertices.clear();
		assertTrue(Gates.MOD.RenderWorldBlock(new RenderBlocks(), world, 0, 1, 0, Gates.BLOCKS[g],
				Gates.BLOCKS[g].getRenderType()));
		return Tessellator.instance.vertices;
	}

	@Test
	public void aGateIsDrawnAsABlackPanelALitTopAndTwoSidesChosenByFacing() {
		for (int facing = 0; facing < 4; facing++) {
			List<double[]> vertices = render(0, facing);
			assertEquals(16, vertices.size());
			// Metadata facing + 4 has the on bit set. A NOT with no input is on, so this is the
			// texture its top shows.
			int texture = Gates.BLOCKS[0].getTextureForMeta(1, facing + 4);
			// The atlas is 16 cells wide. Texture 37, for example, starts at u = 5/16 and v =
			// 2/16.
			double u = (texture & 15) / 16.0;
			double v = (texture >> 4) / 16.0;
			for (int n = 0; n < 8; n++) {
				double[] vertex = vertices.get(n);
				assertEquals(1.125, vertex[1], 1e-9);
				// Index 5 tells the first four vertices from the next four: 0 for the first face
				// and 1 for the second.
				assertEquals(n < 4 ? 0.0 : 1.0, vertex[5], 1e-9);
				assertTrue(vertex[3] >= u && vertex[3] < u + 1 / 16.0 && vertex[4] >= v && vertex[4] < v + 1 / 16.0);
			}
			// Even facings draw the faces at the x bounds, odd ones those at the z bounds.
			int axis = facing % 2 == 0 ? 0 : 2;
			for (int n = 8; n < 16; n += 4)
				for (int corner = 1; corner < 4; corner++)
					assertEquals(vertices.get(n)[axis], vertices.get(n + corner)[axis], 1e-9);
			// The two faces lie exactly one unit apart, on opposite bounds of the block.
			assertEquals(1.0, Math.abs(vertices.get(8)[axis] - vertices.get(12)[axis]), 1e-9);
		}
	}

	@Test
	public void anotherModelIdIsLeftToTheHost() {
		World world = Gates.ground();
		Gates.place(world, 3, 0);
		Tessellator.instance.vertices.clear();
		// Model id 0 is not the gate's, so the mod leaves the drawing to the host.
		assertFalse(Gates.MOD.RenderWorldBlock(new RenderBlocks(), world, 0, 1, 0, Gates.BLOCKS[3], 0));
		assertEquals(0, Tessellator.instance.vertices.size());
	}
}
