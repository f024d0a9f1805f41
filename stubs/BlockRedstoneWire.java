/*
 * Stand-in for the host game's redstone wire, not the game itself: it carries no signal of its
 * own, and powers while its metadata (the signal strength the host would set) is above 0.
 */
public class BlockRedstoneWire extends Block {

	public BlockRedstoneWire(int id, int texture) {
		super(id, texture, Material.circuits);
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
	}

	public boolean isOpaqueCube() {
		return false;
	}

	public boolean isPowerInput(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return blockAccess.getBlockMetadata(x, y, z) > 0;
	}

	/**
	 * Whether wire would connect to the spot: true for wire or for a block that is a power source.
	 */
	public static boolean c(IBlockAccess blockAccess, int x, int y, int z) {
		int id = blockAccess.getBlockId(x, y, z);
		return id == redstoneWire.blockId || id != 0 && blocksList[id].isPowerSource();
	}
}
