/*
 * Models a flat NOT gate block whose output is on exactly while its single input is unpowered. The
 * metadata holds a facing of 0 to 3 chosen at placement, and updateGateState adds 4 while the
 * output is on. isPowerInput and getTextureForMeta both read that value.
 */
import java.util.Random;

public class BlockGateNOT extends BaseBlock {

	public BlockGateNOT(int i, int j) {
		super(i, j, Material.circuits);
		// A thin plate, one eighth of a block high.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		this.setHardness(0.625F);
	}

	public boolean isOpaqueCube() {
		return false;
	}

	public int getTextureForMeta(int i, int j) {
		if (j <= 3) {
			return this.textureIndex = mod_LogicalGates.TextureNOTOff;
		} else {
			return this.textureIndex = mod_LogicalGates.TextureNOTOn;
		}
	}

	public int getRenderType() {
		return mod_LogicalGates.RenderGate;
	}

	public void updateGateState(World world, int i, int j, int k, int block) {
		if (!this.canBlockStay(world, i, j, k)) {
			this.dropBlockAsItem(world, i, j, k,
					world.getBlockMetadata(i, j, k));
			world.setBlockWithNotify(i, j, k, 0);
			return;
		}

		// Metadata 0-3 is the facing; 4 is added while the output is on.
		int meta = world.getBlockMetadata(i, j, k);

		boolean A = func_InputA(world, i, j, k, meta);

		// A powered input clears the on flag and an unpowered one sets it. The meta checks leave
		// the metadata unchanged on a repeat update.
		if (A) {
			if (meta >= 4) {
				world.setBlockMetadata(i, j, k, meta - 4);
			}
		} else {
			if (meta <= 3) {
				world.setBlockMetadata(i, j, k, meta + 4);
			}
		}
	}

	/**
	 * Powers only while on, and only on one side per facing: metadata 4 to side 3, 5 to 4, 6 to 2,
	 * 7 to 5.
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
	 * The input is at z+1 for facing 0, x-1 for 1, z-1 for 2 and x+1 for 3. It counts as powered
	 * if that neighbour powers toward the gate, or if it is redstone wire fed by one of the two
	 * blocks diagonally below it.
	 */
	private boolean func_InputA(World world, int x, int y, int z, int meta) {
		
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

	public void onBlockPlaced(World world, int i, int j, int k,
			EntityLiving entityliving) {
		// Yaw 0 gives floor(0.5) = 0, so the facing is (0 + 2) % 4 = 2. Yaw 180 gives floor(2.5) =
		// 2, so the facing is 0. The & 3 folds negative yaw into 0 to 3.
		int direction = ((MathHelper
				.floor(entityliving.rotationYaw * 4.0F / 360.0F + 0.5) & 3) + 2) % 4;
		world.setBlockMetadata(i, j, k, direction);

		// Computes the output straight after setting the facing, so an unpowered NOT starts on.
		this.updateGateState(world, i, j, k, this.blockId);
	}

	public void notifyNeighbors(World world, int x, int y, int z) {
		world.notifyBlockOfNeighborChange(x + 1, y, z, this.blockId);
		world.notifyBlockOfNeighborChange(x - 1, y, z, this.blockId);
		world.notifyBlockOfNeighborChange(x, y, z + 1, this.blockId);
		world.notifyBlockOfNeighborChange(x, y, z - 1, this.blockId);
		world.notifyBlockOfNeighborChange(x, y - 1, z, this.blockId);
		world.notifyBlockOfNeighborChange(x, y + 1, z, this.blockId);
	}

	/**
	 * Breaking the gate yields the NOT item.
	 */
	public int idDropped(int i, Random random) {
		return mod_LogicalGates.ItemNOT.itemId;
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
	public boolean canBlockStay(World world, int i, int j, int k) {
		// Also checked on every update, so losing the solid block below makes updateGateState drop
		// the gate.
		if (!world.doesBlockHaveSolidTopSurface(i, j - 1, k))
			return false;

		return super.canBlockStay(world, i, j, k);
	}
	
}
