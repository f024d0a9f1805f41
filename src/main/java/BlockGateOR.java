/*
 * Models a flat OR gate block whose output is on while at least one of its three inputs is
 * powered. The facing (0 to 3) set at placement picks which three horizontal neighbours are
 * inputs. updateGateState keeps 4 added to the metadata while the output is on, and the texture
 * and isPowerInput both follow that flag.
 */
import java.util.Random;

public class BlockGateOR extends BaseBlock {

	protected BlockGateOR(int i, int j) {
		super(i, j, Material.circuits);
		// The bounds make a plate one eighth of a block high.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		this.setHardness(0.625F);
	}

	public boolean isOpaqueCube() {
		return false;
	}

	/**
	 * Metadata 4 to 7 shows the lit texture; the index is also written to textureIndex.
	 */
	public int getTextureForMeta(int i, int j) {
		if (j <= 3) {
			return this.textureIndex = mod_LogicalGates.TextureOROff;
		} else {
			return this.textureIndex = mod_LogicalGates.TextureOROn;
		}
	}

	public int getRenderType() {
		return mod_LogicalGates.RenderGate;
	}

	public void updateGateState(World world, int i, int j, int k, int block) {
		// If the support below is gone, the item drops, the gate turns to air, and no input is
		// evaluated.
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

		// OR: one powered input is enough to set the on flag. The meta checks keep the flag from
		// being applied twice, so the value never leaves 0 to 7.
		if (A || B || C) {
			if (meta <= 3) {
				world.setBlockMetadata(i, j, k, meta + 4);
			}
		} else {
			if (meta >= 4) {
				world.setBlockMetadata(i, j, k, meta - 4);
			}
		}
	}

	/**
	 * Off states (0 to 3) never give power. When on, each facing powers a single side: 4 to side
	 * 3, 5 to 4, 6 to 2, 7 to 5.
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
	 * First input by facing: x-1, z-1, x+1, z+1. A neighbour counts if it powers toward the gate,
	 * or if it is redstone wire and a block one level under it, offset to either side, powers it.
	 */
	private boolean func_InputA(World world, int x, int y, int z, int meta) {
		
		// Drops the on flag; for example, metadata 7 and 3 both give facing 3.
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
	 * Second input by facing: z+1, x-1, z-1, x+1, with the same direct-or-wire test.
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
	 * Third input by facing: x+1, z+1, x-1, z-1. The neighbour left unread is z-1 for facing 0,
	 * x+1 for 1, z+1 for 2 and x-1 for 3.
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
		// Rounds yaw to a quarter turn, then adds two. Yaw 90 gives 1 and facing 3; a negative yaw
		// such as -90 gives -1, which & 3 makes 3, giving facing 1.
		int direction = ((MathHelper
				.floor(entityliving.rotationYaw * 4.0F / 360.0F + 0.5) & 3) + 2) % 4;
		world.setBlockMetadata(i, j, k, direction);

		// Runs the gate logic once so the initial output matches the inputs already in place.
		this.updateGateState(world, i, j, k, this.blockId);
	}

	/**
	 * Notifies all six adjacent positions so neighbours pick up the changed output.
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
		return mod_LogicalGates.ItemOR.itemId;
	}

	public boolean isSolid() {
		return false;
	}

	public boolean isPowerSource() {
		return true;
	}
	
	@Override
	public boolean canPlaceBlockAt(World world, int i, int j, int k) {
		// Refuses placement unless the block below has a solid top.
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
