/*
 * Stand-in for the host game's world, not the game itself: block ids and metadata per position,
 * the calls that ask the block at a spot, and the neighbour notices that drive the gates. The
 * short names (a, c, e, g, h, k) are the same methods under the names the gate files use.
 */
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class World implements IBlockAccess {

	private static final int[] AIR = new int[2];

	/**
	 * id and metadata by "x,y,z".
	 */
	private final Map<String, int[]> cells = new HashMap<String, int[]>();

	/**
	 * Ids of the items dropped, in order.
	 */
	public final List<Integer> droppedItems = new ArrayList<Integer>();

	public final Random rand = new Random();

	private int[] cell(int x, int y, int z) {
		return this.cells.getOrDefault(x + "," + y + "," + z, AIR);
	}

	private BaseBlock block(int x, int y, int z) {
		return BaseBlock.blocksList[this.getBlockId(x, y, z)];
	}

	public int getBlockId(int x, int y, int z) {
		return this.cell(x, y, z)[0];
	}

	public int a(int x, int y, int z) {
		return this.getBlockId(x, y, z);
	}

	public int getBlockMetadata(int x, int y, int z) {
		return this.cell(x, y, z)[1];
	}

	public int e(int x, int y, int z) {
		return this.getBlockMetadata(x, y, z);
	}

	/**
	 * Sets a block with metadata 0 (id 0 is air) and notifies the six neighbours.
	 */
	public void setBlockWithNotify(int x, int y, int z, int id) {
		this.cells.put(x + "," + y + "," + z, new int[] { id, 0 });
		this.notifyBlockOfNeighborChange(x + 1, y, z, id);
		this.notifyBlockOfNeighborChange(x - 1, y, z, id);
		this.notifyBlockOfNeighborChange(x, y + 1, z, id);
		this.notifyBlockOfNeighborChange(x, y - 1, z, id);
		this.notifyBlockOfNeighborChange(x, y, z + 1, id);
		this.notifyBlockOfNeighborChange(x, y, z - 1, id);
	}

	public void e(int x, int y, int z, int id) {
		this.setBlockWithNotify(x, y, z, id);
	}

	/**
	 * Stores the metadata and, when it changed, lets the block there notify its neighbours.
	 */
	public void setBlockMetadata(int x, int y, int z, int meta) {
		int[] cell = this.cell(x, y, z);
		if (cell == AIR || cell[1] == meta)
			return;

		cell[1] = meta;
		this.block(x, y, z).notifyNeighbors(this, x, y, z);
	}

	public void setBlockMetadataWithNotify(int x, int y, int z, int meta) {
		this.setBlockMetadata(x, y, z, meta);
	}

	public void c(int x, int y, int z, int meta) {
		this.setBlockMetadata(x, y, z, meta);
	}

	/**
	 * Tells the block at the spot that a neighbour changed.
	 */
	public void notifyBlockOfNeighborChange(int x, int y, int z, int id) {
		BaseBlock block = this.block(x, y, z);
		if (block != null)
			block.updateGateState(this, x, y, z, id);
	}

	public void notifyBlocksOfNeighborChange(int x, int y, int z, int id) {
		this.notifyBlockOfNeighborChange(x, y, z, id);
	}

	public void h(int x, int y, int z, int id) {
		this.notifyBlockOfNeighborChange(x, y, z, id);
	}

	/**
	 * Whether the block at the spot gives power toward the given side.
	 */
	public boolean isBlockPowering(int x, int y, int z, int side) {
		BaseBlock block = this.block(x, y, z);
		return block != null && block.isPowerInput(this, x, y, z, side);
	}

	public boolean isBlockProvidingPowerTo(int x, int y, int z, int side) {
		return this.isBlockPowering(x, y, z, side);
	}

	public boolean k(int x, int y, int z, int side) {
		return this.isBlockPowering(x, y, z, side);
	}

	public boolean doesBlockHaveSolidTopSurface(int x, int y, int z) {
		BaseBlock block = this.block(x, y, z);
		return block != null && block.isOpaqueCube();
	}

	public boolean isSolidBlock(int x, int y, int z) {
		return this.doesBlockHaveSolidTopSurface(x, y, z);
	}

	public boolean g(int x, int y, int z) {
		return this.doesBlockHaveSolidTopSurface(x, y, z);
	}
}
