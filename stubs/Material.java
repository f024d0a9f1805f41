/*
 * Stand-in for the host game's block materials, not the game itself. circuits and n are the same
 * material under the two names the gate files use.
 */
public class Material {

	public static final Material circuits = new Material();
	public static final Material n = circuits;
}
