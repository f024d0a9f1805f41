/*
 * Stand-in for the host game's vertex batcher, not the renderer itself: it records each vertex
 * with the colour active when it was added, and draws nothing.
 */
import java.util.ArrayList;
import java.util.List;

public class Tessellator {

	public static final Tessellator instance = new Tessellator();

	/**
	 * x, y, z, u, v, red, green, blue of each vertex, in the order added.
	 */
	public final List<double[]> vertices = new ArrayList<double[]>();

	private float red = 1.0F;
	private float green = 1.0F;
	private float blue = 1.0F;

	public void setColorOpaque(float r, float g, float b) {
		this.red = r;
		this.green = g;
		this.blue = b;
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
		this.vertices.add(new double[] { x, y, z, u, v, this.red, this.green, this.blue });
	}
}
