/*
 * Stand-in for the host game's read-only view of a world, not the game itself. e is
 * getBlockMetadata under its short name.
 */
public interface IBlockAccess {

	int getBlockId(int x, int y, int z);

	int getBlockMetadata(int x, int y, int z);

	int e(int x, int y, int z);
}
