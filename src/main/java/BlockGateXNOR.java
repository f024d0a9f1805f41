/*
 * Models a flat XNOR gate block with three inputs whose output is on when an even number of them
 * is powered (none or two). The facing (0 to 3) set at placement selects the three horizontal
 * neighbours read by the input helpers. updateGateState stores the result by adding 4 to the
 * metadata, and the texture and isPowerInput read that flag.
 */
import java.util.Random;

public class BlockGateXNOR extends BaseBlock {

	protected BlockGateXNOR(int i, int j) {
		super(i, j, Material.circuits);
		// A plate one eighth of a block high over the whole cell.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		this.setHardness(0.625F);
	}

	public boolean isOpaqueCube() {
		return false;
	}

	/**
	 * Chooses the lit texture for metadata of 4 or more, storing the index in textureIndex.
	 */
	public int getTextureForMeta(int i, int j) {
		if (j <= 3) {
			return this.textureIndex = mod_LogicalGates.TextureNOROff;
		} else {
			return this.textureIndex = mod_LogicalGates.TextureNOROn;
		}
	}

	public int getRenderType() {
		return mod_LogicalGates.RenderGate;
	}

	public void updateGateState(World world, int i, int j, int k, int block) {
		// Without a solid top below, the gate drops its item, turns to air and skips
		// evaluation.
		if (!canBlockStay(world, i, j, k)) {
			this.dropBlockAsItem(world, i, j, k,
					world.getBlockMetadata(i, j, k));
			world.setBlockWithNotify(i, j, k, 0);
			return;
		}

		// Metadata 0-3 is the facing; 4 is added while the output is on.
		int meta = world.getBlockMetadata(i, j, k);

		boolean A = func_InputA(world, i, j, k, meta);
		boolean B = func_InputB(world, i, j, k, meta);
		boolean C = func_InputC(world, i, j, k, meta);

		// A ^ B ^ C is true for an odd count of powered inputs. For example, with A and B on and C
		// off: true ^ true = false, then false ^ false = false, and negating that turns the output
		// on.
		if (!(A ^ B ^ C)) {
			if (meta <= 3) {
				world.setBlockMetadata(i, j, k, meta + 4);
			}
		} else {
			if (meta > 3) {
				world.setBlockMetadata(i, j, k, meta - 4);
			}
		}
	}

	/**
	 * Gives power only in states 4 to 7, each on one side: 4 to side 3, 5 to 4, 6 to 2, 7 to 5.
	 */
	public boolean isPowerInput(IBlockAccess blockAccess, int i, int j, int k,
			int side) {
		int meta = blockAccess.getBlockMetadata(i, j, k);
		if (meta == 4) {
			return side == 3;
		} else if (meta == 5) {
			return side == 4;
		} else if (meta == 6) {
			return side == 2;
		} else if (meta == 7) {
			return side == 5;
		} else {
			return false;
		}
	}

	/**
	 * First input by facing: x-1, z-1, x+1, z+1. It counts if the neighbour powers toward the
	 * gate, or if it is redstone wire powered by one of the two blocks diagonally below it.
	 */
	private boolean func_InputA(World world, int x, int y, int z, int meta) {
		
		// meta % 4 drops the on flag; for example, 5 gives facing 1.
		int side = meta % 4;
		
		if (side == 0) {
			
			return world.isBlockPowering(x - 1, y, z, 4)
					|| ((world.isBlockPowering(x - 1, y - 1, z + 1, 3) || world
							.isBlockPowering(x - 1, y - 1, z - 1, 2)) && world
							.getBlockId(x - 1, y, z) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 1) {
			
			return world.isBlockPowering(x, y, z - 1, 2)
					|| ((world.isBlockPowering(x - 1, y - 1, z - 1, 4) || world
							.isBlockPowering(x + 1, y - 1, z - 1, 5)) && world
							.getBlockId(x, y, z - 1) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 2) {
			
			return world.isBlockPowering(x + 1, y, z, 5)
					|| ((world.isBlockPowering(x + 1, y - 1, z - 1, 3) || world
							.isBlockPowering(x + 1, y - 1, z + 1, 2)) && world
							.getBlockId(x + 1, y, z) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 3) {
			
			return world.isBlockPowering(x, y, z + 1, 3)
					|| ((world.isBlockPowering(x + 1, y - 1, z + 1, 4) || world
							.isBlockPowering(x - 1, y - 1, z + 1, 5)) && world
							.getBlockId(x, y, z + 1) == BaseBlock.redstoneWire.blockId);
			
		}
		
		return false;
		
	}

	/**
	 * Second input by facing: z+1, x-1, z-1, x+1, tested the same way.
	 */
	private boolean func_InputB(World world, int x, int y, int z, int meta) {
		
		int side = meta % 4;
		
		if (side == 0) {
			
			return world.isBlockPowering(x, y, z + 1, 3)
					|| ((world.isBlockPowering(x + 1, y - 1, z + 1, 4) || world
							.isBlockPowering(x - 1, y - 1, z + 1, 5)) && world
							.getBlockId(x, y, z + 1) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 1) {
			
			return world.isBlockPowering(x - 1, y, z, 4)
					|| ((world.isBlockPowering(x - 1, y - 1, z + 1, 3) || world
							.isBlockPowering(x - 1, y - 1, z - 1, 2)) && world
							.getBlockId(x - 1, y, z) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 2) {
			
			return world.isBlockPowering(x, y, z - 1, 2)
					|| ((world.isBlockPowering(x - 1, y - 1, z - 1, 4) || world
							.isBlockPowering(x + 1, y - 1, z - 1, 5)) && world
							.getBlockId(x, y, z - 1) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 3) {
			
			return world.isBlockPowering(x + 1, y, z, 5)
					|| ((world.isBlockPowering(x + 1, y - 1, z - 1, 3) || world
							.isBlockPowering(x + 1, y - 1, z + 1, 2)) && world
							.getBlockId(x + 1, y, z) == BaseBlock.redstoneWire.blockId);
			
		}

		return false;
	}

	/**
	 * Third input by facing: x+1, z+1, x-1, z-1. For facing 0 the unread neighbour is z-1.
	 */
	private boolean func_InputC(World world, int x, int y, int z, int meta) {
		
		int side = meta % 4;
		
		if (side == 0) {
			
			return world.isBlockPowering(x + 1, y, z, 5)
					|| ((world.isBlockPowering(x + 1, y - 1, z - 1, 3) || world
							.isBlockPowering(x + 1, y - 1, z + 1, 2)) && world
							.getBlockId(x + 1, y, z) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 1) {
			
			return world.isBlockPowering(x, y, z + 1, 3)
					|| ((world.isBlockPowering(x + 1, y - 1, z + 1, 4) || world
							.isBlockPowering(x - 1, y - 1, z + 1, 5)) && world
							.getBlockId(x, y, z + 1) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 2) {
			
			return world.isBlockPowering(x - 1, y, z, 4)
					|| ((world.isBlockPowering(x - 1, y - 1, z + 1, 3) || world
							.isBlockPowering(x - 1, y - 1, z - 1, 2)) && world
							.getBlockId(x - 1, y, z) == BaseBlock.redstoneWire.blockId);
			
		} else if (side == 3) {
				
			return world.isBlockPowering(x, y, z - 1, 2)
					|| ((world.isBlockPowering(x - 1, y - 1, z - 1, 4) || world
							.isBlockPowering(x + 1, y - 1, z - 1, 5)) && world
							.getBlockId(x, y, z - 1) == BaseBlock.redstoneWire.blockId);
			
		}

		return false;
	}

	public void onBlockPlaced(World world, int i, int j, int k,
			EntityLiving entityliving) {
		// Yaw 180 gives floor(2.5) = 2 and facing (2 + 2) % 4 = 0. The & 3 keeps negative yaw in
		// range.
		int direction = ((MathHelper
				.floor(entityliving.rotationYaw * 4.0F / 360.0F + 0.5) & 3) + 2) % 4;
		world.setBlockMetadata(i, j, k, direction);

		// With no inputs the parity is even, so a freshly placed XNOR turns on here.
		this.updateGateState(world, i, j, k, this.blockId);
	}

	/**
	 * Alerts all six neighbours so they re-read the gate's output.
	 */
	public void notifyNeighbors(World world, int x, int y, int z) {
		world.notifyBlockOfNeighborChange(x + 1, y, z, this.blockId);
		world.notifyBlockOfNeighborChange(x - 1, y, z, this.blockId);
		world.notifyBlockOfNeighborChange(x, y, z + 1, this.blockId);
		world.notifyBlockOfNeighborChange(x, y, z - 1, this.blockId);
		world.notifyBlockOfNeighborChange(x, y - 1, z, this.blockId);
		world.notifyBlockOfNeighborChange(x, y + 1, z, this.blockId);
	}

	public int idDropped(int i, Random random) {
		return mod_LogicalGates.ItemXNOR.itemId;
	}

	public boolean isSolid() {
		return false;
	}

	public boolean isPowerSource() {
		return true;
	}

	@Override
	public boolean canPlaceBlockAt(World world, int i, int j, int k) {
		if (!world.doesBlockHaveSolidTopSurface(i, j - 1, k))
			return false;
		
		return super.canPlaceBlockAt(world, i, j, k);
	}

	@Override
	public  boolean canBlockStay(World world, int i, int j, int k) {
		// Also checked during updates, where a false result makes updateGateState drop the gate.
		if (!world.doesBlockHaveSolidTopSurface(i, j - 1, k))
			return false;

		return super.canBlockStay(world, i, j, k);
	}
	
}
