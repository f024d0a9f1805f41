/*
 * Models a flat NOR gate block whose output is on only while none of its three inputs carries
 * power. Placement stores a facing of 0 to 3 in the metadata. updateGateState reads the three
 * input neighbours for that facing through the input helpers, then adds or removes 4 to mark the
 * output on or off. isPowerInput and getTextureForMeta read only that metadata, so one stored
 * value drives the logic, the look and the power output.
 */
import java.util.Random;

public class BlockGateNOR extends BaseBlock {

	protected BlockGateNOR(int i, int j) {
		super(i, j, Material.circuits);
		// A plate one eighth of a block high over the full footprint.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		this.setHardness(0.625F);
	}

	public boolean isOpaqueCube() {
		return false;
	}

	/**
	 * Any metadata of 4 or more picks the lit texture; the index is also stored in textureIndex as
	 * a side effect.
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
		// When the block below loses its solid top, the gate drops its item, turns to air
		// and returns without reading any input.
		if (!this.canBlockStay(world, i, j, k)) {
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

		// Any powered input clears the on flag. The meta checks stop 4 from being added or removed
		// twice, so repeated updates keep the value within 0 to 7.
		if (A || B || C) {
			if (meta > 3) {
				world.setBlockMetadata(i, j, k, meta - 4);
			}
		} else {
			if (meta <= 3) {
				world.setBlockMetadata(i, j, k, meta + 4);
			}
		}
	}

	/**
	 * Gives power only when on (4 to 7), and on one side per facing: 4 to side 3, 5 to 4, 6 to 2,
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
	 * First input: x-1 for facing 0, z-1 for 1, x+1 for 2, z+1 for 3. It counts as powered if that
	 * neighbour powers toward the gate, or if it is redstone wire and a block one level below, one
	 * step to either side, powers it.
	 */
	private boolean func_InputA(World world, int x, int y, int z, int meta) {
		
		// Strips the on flag so both states share a facing; for example, 6 gives 2.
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
	 * Second input: z+1 for facing 0, x-1 for 1, z-1 for 2, x+1 for 3, tested the same way.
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
	 * Third input: x+1 for facing 0, z+1 for 1, x-1 for 2, z-1 for 3. Each facing thus reads three
	 * horizontal neighbours and skips one, z-1 for facing 0.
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
		// Yaw 90 gives floor(1.5) = 1, then (1 + 2) % 4 = 3. Yaw -90 gives floor(-0.5) = -1, which
		// & 3 turns into 3, giving 1.
		int direction = ((MathHelper
				.floor(entityliving.rotationYaw * 4.0F / 360.0F + 0.5) & 3) + 2) % 4;
		world.setBlockMetadata(i, j, k, direction);

		// Evaluates the inputs at once, so a new gate shows its output without waiting for a
		// neighbour change.
		this.updateGateState(world, i, j, k, this.blockId);
	}

	/**
	 * Tells all six adjacent positions that this block changed, so they re-read its power.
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
		return mod_LogicalGates.ItemNOR.itemId;
	}

	public boolean isSolid() {
		return false;
	}

	public boolean isPowerSource() {
		return true;
	}

	@Override
	public boolean canPlaceBlockAt(World world, int i, int j, int k) {
		// Needs a solid top below before the inherited checks apply.
		if (!world.doesBlockHaveSolidTopSurface(i, j - 1, k))
			return false;
		
		return super.canPlaceBlockAt(world, i, j, k);
	}

	@Override
	public boolean canBlockStay(World world, int i, int j, int k) {
		if (!world.doesBlockHaveSolidTopSurface(i, j - 1, k))
			return false;

		return super.canBlockStay(world, i, j, k);
	}
	
}
