/*
 * Stand-in for the host game's block class, not the game itself: the members the mod's files call
 * or override, with the plain behaviour the stand-in World relies on. Each block files itself in
 * blocksList under its id.
 */
import java.util.Random;

public class BaseBlock {

	public static final BaseBlock[] blocksList = new BaseBlock[4096];

	public static final BaseBlock stone = new BaseBlock(1, 1, new Material());

	/**
	 * Powers every side.
	 */
	public static final BaseBlock redstoneTorch = new BaseBlock(76, 99, Material.circuits) {
		public boolean isOpaqueCube() {
			return false;
		}

		public boolean isPowerInput(IBlockAccess blockAccess, int x, int y, int z, int side) {
			return true;
		}

		public boolean isPowerSource() {
			return true;
		}
	};

	public static final BlockRedstoneWire redstoneWire = new BlockRedstoneWire(55, 164);

	static {
		Block.av = redstoneWire;
	}

	public final int blockId;
	public int textureIndex;
	public float hardness;
	public String blockName;
	public double minX, minY, minZ, maxX, maxY, maxZ;

	public BaseBlock(int id, int texture, Material material) {
		this.blockId = id;
		this.textureIndex = texture;
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		blocksList[id] = this;
	}

	public void setBlockBounds(float x0, float y0, float z0, float x1, float y1, float z1) {
		this.minX = x0;
		this.minY = y0;
		this.minZ = z0;
		this.maxX = x1;
		this.maxY = y1;
		this.maxZ = z1;
	}

	public BaseBlock setHardness(float hardness) {
		this.hardness = hardness;
		return this;
	}

	public BaseBlock setBlockName(String name) {
		this.blockName = name;
		return this;
	}

	public boolean isOpaqueCube() {
		return true;
	}

	public int getTextureForMeta(int side, int meta) {
		return this.textureIndex;
	}

	public int getBlockTexture(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return this.getTextureForMeta(side, blockAccess.getBlockMetadata(x, y, z));
	}

	public int getRenderType() {
		return 0;
	}

	/**
	 * The stand-in has no lighting: every spot is fully lit.
	 */
	public float getBlockBrightness(IBlockAccess blockAccess, int x, int y, int z) {
		return 1.0F;
	}

	/**
	 * Called by the World when a neighbour changed.
	 */
	public void updateGateState(World world, int x, int y, int z, int id) {
	}

	public boolean isPowerInput(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return false;
	}

	public boolean isPowerSource() {
		return false;
	}

	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		return world.getBlockId(x, y, z) == 0;
	}

	public boolean canBlockStay(World world, int x, int y, int z) {
		return true;
	}

	public void onBlockPlaced(World world, int x, int y, int z, EntityLiving placer) {
	}

	/**
	 * Called by the World when this block's metadata changed.
	 */
	public void notifyNeighbors(World world, int x, int y, int z) {
	}

	public int idDropped(int meta, Random random) {
		return this.blockId;
	}

	public void dropBlockAsItem(World world, int x, int y, int z, int meta) {
		world.droppedItems.add(this.idDropped(meta, world.rand));
	}
}
