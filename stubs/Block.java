/*
 * Stand-in for the host game's block class under its other names, not the game itself: the same
 * class as BaseBlock, answering to the short names (AND, NAND, Diode) and the long names (XOR)
 * that the gate files use. Each hook the World calls on BaseBlock hands on down through the long
 * and the short name to BaseBlock's own, so whichever one a gate overrides is reached; the names
 * a gate calls hand on to BaseBlock's.
 */
import java.util.Random;

public class Block extends BaseBlock {

	/**
	 * The redstone wire; set by BaseBlock when it makes it.
	 */
	public static BlockRedstoneWire av;

	public final int blockID;
	public final int bl;
	public int bk;

	public Block(int id, int texture, Material material) {
		super(id, texture, material);
		this.blockID = this.bl = id;
		this.bk = texture;
	}

	public void a(float x0, float y0, float z0, float x1, float y1, float z1) {
		this.setBlockBounds(x0, y0, z0, x1, y1, z1);
	}

	public void a(float hardness) {
		this.setHardness(hardness);
	}

	public void a_(World world, int x, int y, int z, int meta) {
		this.dropBlockAsItem(world, x, y, z, meta);
	}

	public boolean isOpaqueCube() {
		return this.isOpaque();
	}

	public boolean isOpaque() {
		return this.b();
	}

	public boolean b() {
		return super.isOpaqueCube();
	}

	public boolean isNormalCube() {
		return this.isOpaqueCube();
	}

	public int getTextureForMeta(int side, int meta) {
		return this.getTexture(side, meta);
	}

	public int getTexture(int side, int meta) {
		return this.a(side, meta);
	}

	public int a(int side, int meta) {
		return super.getTextureForMeta(side, meta);
	}

	public int getRenderType() {
		return this.g();
	}

	public int g() {
		return super.getRenderType();
	}

	public void updateGateState(World world, int x, int y, int z, int id) {
		this.a(world, x, y, z, id);
	}

	public void a(World world, int x, int y, int z, int id) {
		super.updateGateState(world, x, y, z, id);
	}

	public boolean isPowerInput(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return this.canConnectTo(blockAccess, x, y, z, side);
	}

	public boolean canConnectTo(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return this.c(blockAccess, x, y, z, side);
	}

	public boolean c(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return super.isPowerInput(blockAccess, x, y, z, side);
	}

	public boolean isPowerSource() {
		return this.e();
	}

	public boolean e() {
		return super.isPowerSource();
	}

	public boolean canPlaceBlockAt(World world, int x, int y, int z) {
		return this.a(world, x, y, z);
	}

	public boolean a(World world, int x, int y, int z) {
		return super.canPlaceBlockAt(world, x, y, z);
	}

	public boolean canBlockStay(World world, int x, int y, int z) {
		return this.g(world, x, y, z);
	}

	public boolean g(World world, int x, int y, int z) {
		return super.canBlockStay(world, x, y, z);
	}

	public void onBlockPlaced(World world, int x, int y, int z, EntityLiving placer) {
		this.onBlockPlacedBy(world, x, y, z, placer);
	}

	public void onBlockPlacedBy(World world, int x, int y, int z, EntityLiving placer) {
		this.a(world, x, y, z, placer);
	}

	public void a(World world, int x, int y, int z, EntityLiving placer) {
		super.onBlockPlaced(world, x, y, z, placer);
	}

	public void notifyNeighbors(World world, int x, int y, int z) {
		this.e(world, x, y, z);
	}

	public void e(World world, int x, int y, int z) {
		super.notifyNeighbors(world, x, y, z);
	}

	public int idDropped(int meta, Random random) {
		return this.a(meta, random);
	}

	public int a(int meta, Random random) {
		return super.idDropped(meta, random);
	}
}
