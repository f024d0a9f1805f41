/*
 * Stand-in for the host game's directional block helper, not the game itself.
 */
public class BlockDirectional {

	/**
	 * The facing kept in the two low bits of the metadata.
	 */
	public static int getDirection(int meta) {
		return meta & 3;
	}
}
