/*
 * Implements a flat three-input gate that XORs its inputs and stores the result in the block's
 * metadata. The low two bits of metadata hold the facing chosen at placement, and 4 is added while
 * the XOR is true, so 0-3 means off and 4-7 means on. updateGateState drives everything: it first
 * checks for a solid block underneath, then reads the three inputs for the current facing and
 * adjusts the on flag. Placement stores the facing and then calls it, and the texture and
 * canConnectTo both read the same on flag.
 */
import java.util.Random;

public class BlockGateXOR extends Block
{
	protected BlockGateXOR( int id, int texture )
	{
		super( id, texture, Material.circuits );
		
		// Bounds cover the full width but only the bottom eighth of the cell, giving a flat plate.
		this.setBlockBounds( 0F, 0F, 0F, 1F, 0.125F, 1F );
		
		this.setHardness( 0.625F );
	}
	
	public boolean isOpaque()
	{
		return false;
	}
	
	/**
	 * Picks the texture from the on flag alone, ignoring side: metadata 0-3 gets the off texture
	 * and 4-7 the on texture. The chosen index is also stored in textureIndex.
	 */
	public int getTexture( int side, int metadata )
	{
		if( metadata <= 3 ) 
		{
			return textureIndex = mod_LogicalGates.TextureOROff;
		} else 
		{
			return textureIndex = mod_LogicalGates.TextureOROn;
		}
		
	}
	
	@Override
	public int getRenderType()
	{
		return mod_LogicalGates.RenderGate;
	}
	
	public void updateGateState( World world, int x, int y, int z, int id )
	{
		// A gate whose supporting block is gone (see canBlockStay) is dropped as an item and
		// replaced with air (id 0) instead of being evaluated.
		if( !this.canBlockStay( world, x, y, z ) )
		{
			this.dropBlockAsItem( world, x, y, z, world.getBlockMetadata( x, y, z ) );
			world.setBlockWithNotify( x, y, z, 0 );
		} else 
		{
			// Metadata 0-3 is the facing; 4 is added while the output is on
			int metadata = world.getBlockMetadata( x, y, z );
			// Chained ^ over three booleans is true for an odd count of powered inputs: A and B
			// powered with C off gives false, while all three powered gives true.
			if( func_InputA( world, x, y, z, metadata ) ^ func_InputB( world, x, y, z, metadata ) ^ func_InputC( world, x, y, z, metadata ) ) 
			{
				// The guards add 4 only when the flag is clear and remove it only when set, so
				// metadata starting in 0-7 stays in 0-7 however often this runs.
				if( metadata <= 3 )
				{
					world.setBlockMetadataWithNotify( x, y, z, metadata + 4 );
				}
			} else if( metadata > 3 ) {
				world.setBlockMetadataWithNotify( x, y, z, metadata - 4 );
			}
		}
	}
	
	/**
	 * Connects only while the gate is on, and only on one side per facing: metadata 4 accepts side
	 * 3, 5 accepts 4, 6 accepts 2 and 7 accepts 5. Any off state (0-3) or other value returns
	 * false.
	 */
	public boolean canConnectTo( IBlockAccess blockAccess, int x, int y, int z, int output )
    {
		int metadata = blockAccess.getBlockMetadata( x, y, z );
		if( metadata == 4 )
		{
			return output == 3;
		} else if( metadata == 5 )
		{
			return output == 4;
		} else if( metadata == 6 )
		{
			return output == 2;
		} else if( metadata == 7 )
		{
			return output == 5;
		}
		return false;
    }
	
	// Each input is powered directly from its side, or by redstone wire on that side fed from below
	private boolean func_InputA( World world, int x, int y, int z, int metadata )
    {
        // The % 4 strips the on flag so the same facing applies whether the gate is on or off; for
        // example, metadata 6 reads as facing 2.
        int meta = metadata % 4;
		
        if (meta == 0)
        {
            // The redstone-wire test gates only the two powered blocks below; direct power from x
            // - 1 counts whatever block sits there.
            return world.isBlockProvidingPowerTo(x - 1, y, z, 4) || ((world.isBlockProvidingPowerTo(x - 1, y - 1, z + 1, 3) || world.isBlockProvidingPowerTo(x - 1, y - 1, z - 1, 2)) && world.getBlockId(x - 1, y, z) == Block.redstoneWire.blockID);
        }
        else if (meta == 1)
        {
            return world.isBlockProvidingPowerTo(x, y, z - 1, 2) || ((world.isBlockProvidingPowerTo(x - 1, y - 1, z - 1, 4) || world.isBlockProvidingPowerTo(x + 1, y - 1, z - 1, 5)) && world.getBlockId(x, y, z - 1) == Block.redstoneWire.blockID);
        }
        else if (meta == 2)
        {
            return world.isBlockProvidingPowerTo(x + 1, y, z, 5) || ((world.isBlockProvidingPowerTo(x + 1, y - 1, z - 1, 3) || world.isBlockProvidingPowerTo(x + 1, y - 1, z + 1, 2)) && world.getBlockId(x + 1, y, z) == Block.redstoneWire.blockID);
        }
        else if (meta == 3)
        {
            return world.isBlockProvidingPowerTo(x, y, z + 1, 3) || ((world.isBlockProvidingPowerTo(x + 1, y - 1, z + 1, 4) || world.isBlockProvidingPowerTo(x - 1, y - 1, z + 1, 5)) && world.getBlockId(x, y, z + 1) == Block.redstoneWire.blockID);
        }
			
		// Reached only for negative metadata, since Java's % keeps the sign of the dividend.
		return false;
    }
	
	/**
	 * Input B reads the neighbour that input A reads for the previous facing (facing m uses A's
	 * side for m - 1, with 0 wrapping to 3), so for facing 0 it reads z + 1.
	 */
	private boolean func_InputB( World world, int x, int y, int z, int metadata )
    {
		int meta = metadata % 4;
		
        if (meta == 0)
        {
        	return world.isBlockProvidingPowerTo(x, y, z + 1, 3) || ((world.isBlockProvidingPowerTo(x + 1, y - 1, z + 1, 4) || world.isBlockProvidingPowerTo(x - 1, y - 1, z + 1, 5)) && world.getBlockId(x, y, z + 1) == Block.redstoneWire.blockID);
        }
        else if (meta == 1)
        {
        	return world.isBlockProvidingPowerTo(x - 1, y, z, 4) || ((world.isBlockProvidingPowerTo(x - 1, y - 1, z + 1, 3) || world.isBlockProvidingPowerTo(x - 1, y - 1, z - 1, 2)) && world.getBlockId(x - 1, y, z) == Block.redstoneWire.blockID);
        }
        else if (meta == 2)
        {
            return world.isBlockProvidingPowerTo(x, y, z - 1, 2) || ((world.isBlockProvidingPowerTo(x - 1, y - 1, z - 1, 4) || world.isBlockProvidingPowerTo(x + 1, y - 1, z - 1, 5)) && world.getBlockId(x, y, z - 1) == Block.redstoneWire.blockID);
        }
        else if (meta == 3)
        {
        	return world.isBlockProvidingPowerTo(x + 1, y, z, 5) || ((world.isBlockProvidingPowerTo(x + 1, y - 1, z - 1, 3) || world.isBlockProvidingPowerTo(x + 1, y - 1, z + 1, 2)) && world.getBlockId(x + 1, y, z) == Block.redstoneWire.blockID);
        }
        return false;
    }
	
	/**
	 * Input C reads the neighbour opposite input A, e.g. x + 1 for facing 0 where A reads x - 1.
	 * Between them, A, B and C read three of the four horizontal neighbours; the fourth (z - 1 for
	 * facing 0) is never an input.
	 */
	private boolean func_InputC( World world, int x, int y, int z, int metadata )
    {
		int meta = metadata % 4;
		
        if (meta == 0)
        {
        	return world.isBlockProvidingPowerTo(x + 1, y, z, 5) || ((world.isBlockProvidingPowerTo(x + 1, y - 1, z - 1, 3) || world.isBlockProvidingPowerTo(x + 1, y - 1, z + 1, 2)) && world.getBlockId(x + 1, y, z) == Block.redstoneWire.blockID);
        }
        else if (meta == 1)
        {
            return world.isBlockProvidingPowerTo(x, y, z + 1, 3) || ((world.isBlockProvidingPowerTo(x + 1, y - 1, z + 1, 4) || world.isBlockProvidingPowerTo(x - 1, y - 1, z + 1, 5)) && world.getBlockId(x, y, z + 1) == Block.redstoneWire.blockID);
        }
        else if (meta == 2)
        {
            return world.isBlockProvidingPowerTo(x - 1, y, z, 4) || ((world.isBlockProvidingPowerTo(x - 1, y - 1, z + 1, 3) || world.isBlockProvidingPowerTo(x - 1, y - 1, z - 1, 2)) && world.getBlockId(x - 1, y, z) == Block.redstoneWire.blockID);
        }
        else if (meta == 3)
        {
            return world.isBlockProvidingPowerTo(x, y, z - 1, 2) || ((world.isBlockProvidingPowerTo(x - 1, y - 1, z - 1, 4) || world.isBlockProvidingPowerTo(x + 1, y - 1, z - 1, 5)) && world.getBlockId(x, y, z - 1) == Block.redstoneWire.blockID);
        }
        return false;
    }
	
	@Override
	public void onBlockPlacedBy( World world, int x, int y, int z, EntityLiving entityLiving )
    {
		// Yaw is scaled to quarter turns and rounded to the nearest one. & 3 folds it into 0-3
		// even for negative yaw, and + 2 then % 4 turns it to the opposite quarter. Yaw 90 gives
		// floor(1.5) = 1, then (1 + 2) % 4 = 3; yaw -90 gives floor(-0.5) = -1, -1 & 3 = 3, then 5
		// % 4 = 1.
		world.setBlockMetadataWithNotify( x, y, z, ((MathHelper.floor(entityLiving.rotationYaw * 4F / 360F + 0.5D) & 3) + 2) % 4 );
		// Inputs are evaluated only after the facing is stored, because the sides each input reads
		// depend on it.
		this.updateGateState( world, x, y, z, blockID );
    }
	
	@Override
	public void notifyNeighbors( World world, int x, int y, int z )
    {
		// Notifies all six face neighbours, the blocks above and below included, passing this
		// block's id.
		world.notifyBlocksOfNeighborChange( x + 1, y, z, this.blockID );
        world.notifyBlocksOfNeighborChange( x - 1, y, z, this.blockID );
        world.notifyBlocksOfNeighborChange( x, y, z + 1, this.blockID );
        world.notifyBlocksOfNeighborChange( x, y, z - 1, this.blockID );
        world.notifyBlocksOfNeighborChange( x, y - 1, z, this.blockID );
        world.notifyBlocksOfNeighborChange( x, y + 1, z, this.blockID );
    }
	
	/**
	 * Drops the item registered as ItemXOR, whatever the metadata.
	 */
	public int idDropped( int metadata, Random random )
	{
		return mod_LogicalGates.ItemXOR.itemId;
	}
	
	@Override
	public boolean isNormalCube()
    {
        return false;
    }
	
	public boolean isPowerSource()
	{
		return true;
	}
	
	@Override
	public boolean canPlaceBlockAt( World world, int x, int y, int z )
    {
		// Placement needs a solid block directly beneath; only then are the parent's placement
		// rules consulted.
		if( !world.isSolidBlock( x, y - 1, z ) )
		{
			return false;
		} else {
			return super.canPlaceBlockAt( world, x, y, z );
		}
    }
	
	@Override
	public boolean canBlockStay( World world, int x, int y, int z )
    {
		// Same rule as canPlaceBlockAt; updateGateState uses this result to decide whether to drop
		// the gate.
		if( !world.isSolidBlock( x, y - 1, z ) )
		{
			return false;
		} else {
			return super.canBlockStay( world, x, y, z );
		}
    }
}
