/*
 * Runs a flat three-input gate that is the inverse of an all-inputs test: metadata 0 to 3 holds
 * the facing, and adding 4 marks it on. The update method strips the on bit, reads three
 * horizontal neighbours through func_Input* and checks their wiring through isPowerConnected*. It
 * turns the gate on when any wired side lacks an input and off otherwise, including when nothing
 * is wired. Placement writes an off facing and calls that update at once. Both support checks need
 * world.g to hold for the block below.
 */
import java.util.Random;

public class BlockGateNAND extends Block {

	protected BlockGateNAND(int i, int j) {
		super(i, j, Material.n);
		a(0.0F, 0.0F, 0.0F, 1F, 0.125F, 1F);
        a(0.625F);
	}
	
	public boolean b()	{
		return false;
	}
	
	/**
     * Returns the block texture for the given side and metadata.  Args: side, metadata
     */
	@Override
	public int a(int i, int j)
    {
		// Metadata up to 3 picks the off texture and above 3 the on texture; the value is kept in
		// bk too.
		if (j <= 3)
		{
			return bk = mod_LogicalGates.TextureNOROff;
		}
		else
		{
			return bk = mod_LogicalGates.TextureNOROn;
		}
    }
	
	public int g() {
		return mod_LogicalGates.RenderGate;
	}
	
	/**
	 * The l argument is unused. Metadata is only rewritten when the on bit has to flip, so
	 * repeated updates with unchanged inputs write nothing.
	 */
	@Override
	public void a(World w, int x, int y, int z, int l)
	{
		// Uses the class's own g, so without support below it calls a_ with the current metadata
		// and w.e with 0, and skips the input reads.
		if (!g(w, x, y, z))
		{
			a_(w, x, y, z, w.e(x, y, z));
			w.e(x, y, z, 0);
			return;
		}
		int meta = w.e(x, y, z);
		boolean in_1 = func_InputA(w, x, y, z, meta);
		boolean in_2 = func_InputB(w, x, y, z, meta);
		boolean in_3 = func_InputC(w, x, y, z, meta);
		boolean pow_1 = isPowerConnectedA(w, x, y, z, meta);
		boolean pow_2 = isPowerConnectedB(w, x, y, z, meta);
		boolean pow_3 = isPowerConnectedC(w, x, y, z, meta);
		// Any wired side without input turns the gate on. For facing 1 with wire at z-1 and x-1
		// and only x-1 receiving input, the z-1 side makes this true and metadata 1 becomes 5.
		// When every wired side has input, or no side is wired, the else branch clears the bit.
		if ((!in_1 && pow_1) || (!in_2 && pow_2) || (!in_3 && pow_3))	{
			if (meta <= 3)	{
				w.c(x, y, z, meta + 4);
			}
		}
		else	{
			if (meta > 3)	{
				w.c(x, y, z, meta - 4);
			}
		}
	}
	
	/**
     * Gives power only on the output side, and only while the gate is on (metadata 4 to 7).
     */
    public boolean c(IBlockAccess iblockaccess, int i, int j, int k, int facing)
    {
        // On values map to single sides: 4 to 3, 5 to 4, 6 to 2, 7 to 5.
        int meta = iblockaccess.e(i, j, k);
        if (meta == 4)
        {
            return facing == 3;
        }
        if (meta == 5)
        {
            return facing == 4;
        }
        if (meta == 6)
        {
            return facing == 2;
        }
        if (meta == 7)
        {
            return facing == 5;
        }
        return false;
    }
	
	/**
	 * Reads x-1, z-1, x+1 or z+1 for facing 0 to 3, so the on bit does not move the input. &&
	 * binds before ||, so the diagonal w.k hits below count only when the neighbour's id equals
	 * Block.av.bl.
	 */
	private boolean func_InputA(World w, int x, int y, int z, int meta)	{
		int facing = meta % 4;
		if (facing == 0)	{
			return w.k(x - 1, y, z, 4) ||
					(w.k(x - 1, y - 1, z + 1, 3) || w.k(x - 1, y - 1, z - 1, 2)) && w.a(x - 1, y, z) == Block.av.bl;
		}
		if (facing == 1)	{
			return w.k(x, y, z - 1, 2) ||
					(w.k(x - 1, y - 1, z - 1, 4) || w.k(x + 1, y - 1, z - 1, 5)) && w.a(x, y, z - 1) == Block.av.bl;
		}
		if (facing == 2)	{
			return w.k(x + 1, y, z, 5) ||
					(w.k(x + 1, y - 1, z - 1, 3) || w.k(x + 1, y - 1, z + 1, 2)) && w.a(x + 1, y, z) == Block.av.bl;
		}
		if (facing == 3)	{
			return w.k(x, y, z + 1, 3) ||
					(w.k(x + 1, y - 1, z + 1, 4) || w.k(x - 1, y - 1, z + 1, 5)) && w.a(x, y, z + 1) == Block.av.bl;
		}
		return false;
	}
	
	/**
	 * Neighbour for facing 0 to 3: z+1, x-1, z-1, x+1.
	 */
	private boolean func_InputB(World w, int x, int y, int z, int meta)	{
		int facing = meta % 4;
		if (facing == 0)	{
			return w.k(x, y, z + 1, 3) ||
					(w.k(x + 1, y - 1, z + 1, 4) || w.k(x - 1, y - 1, z + 1, 5)) && w.a(x, y, z + 1) == Block.av.bl;
		}
		if (facing == 1)	{
			return w.k(x - 1, y, z, 4) ||
					(w.k(x - 1, y - 1, z + 1, 3) || w.k(x - 1, y - 1, z - 1, 2)) && w.a(x - 1, y, z) == Block.av.bl;
		}
		if (facing == 2)	{
			return w.k(x, y, z - 1, 2) ||
					(w.k(x - 1, y - 1, z - 1, 4) || w.k(x + 1, y - 1, z - 1, 5)) && w.a(x, y, z - 1) == Block.av.bl;
		}
		if (facing == 3)	{
			return w.k(x + 1, y, z, 5) ||
					(w.k(x + 1, y - 1, z - 1, 3) || w.k(x + 1, y - 1, z + 1, 2)) && w.a(x + 1, y, z) == Block.av.bl;
		}
		return false;
	}
	
	/**
	 * Neighbour for facing 0 to 3: x+1, z+1, x-1, z-1; this is the side across from input A.
	 */
	private boolean func_InputC(World w, int x, int y, int z, int meta)	{
		int facing = meta % 4;
		if (facing == 0)	{
			return w.k(x + 1, y, z, 5) ||
					(w.k(x + 1, y - 1, z - 1, 3) || w.k(x + 1, y - 1, z + 1, 2)) && w.a(x + 1, y, z) == Block.av.bl;
		}
		if (facing == 1)	{
			return w.k(x, y, z + 1, 3) ||
					(w.k(x + 1, y - 1, z + 1, 4) || w.k(x - 1, y - 1, z + 1, 5)) && w.a(x, y, z + 1) == Block.av.bl;
		}
		if (facing == 2)	{
			return w.k(x - 1, y, z, 4) ||
					(w.k(x - 1, y - 1, z + 1, 3) || w.k(x - 1, y - 1, z - 1, 2)) && w.a(x - 1, y, z) == Block.av.bl;
		}
		if (facing == 3)	{
			return w.k(x, y, z - 1, 2) ||
					(w.k(x - 1, y - 1, z - 1, 4) || w.k(x + 1, y - 1, z - 1, 5)) && w.a(x, y, z - 1) == Block.av.bl;
		}
		return false;
	}
	
	/**
	 * Same neighbour as func_InputA; BlockRedstoneWire.c decides whether that side takes part in
	 * the gate.
	 */
	private boolean isPowerConnectedA(IBlockAccess iblockaccess, int i, int j, int k, int meta)	{
		int facing = meta % 4;
		if (facing == 0)	{
			return BlockRedstoneWire.c(iblockaccess, i - 1, j, k);
		}
		if (facing == 1)	{
			return BlockRedstoneWire.c(iblockaccess, i, j, k - 1);
		}
		if (facing == 2)	{
			return BlockRedstoneWire.c(iblockaccess, i + 1, j, k);
		}
		if (facing == 3)	{
			return BlockRedstoneWire.c(iblockaccess, i, j, k + 1);
		}
		return false;
	}
	
	private boolean isPowerConnectedB(IBlockAccess iblockaccess, int i, int j, int k, int meta)	{
		int facing = meta % 4;
		if (facing == 0)	{
			return BlockRedstoneWire.c(iblockaccess, i, j, k + 1);
		}
		if (facing == 1)	{
			return BlockRedstoneWire.c(iblockaccess, i - 1, j, k);
		}
		if (facing == 2)	{
			return BlockRedstoneWire.c(iblockaccess, i, j, k - 1);
		}
		if (facing == 3)	{
			return BlockRedstoneWire.c(iblockaccess, i + 1, j, k);
		}
		return false;
	}
	
	private boolean isPowerConnectedC(IBlockAccess iblockaccess, int i, int j, int k, int meta)	{
		int facing = meta % 4;
		if (facing == 0)	{
			return BlockRedstoneWire.c(iblockaccess, i + 1, j, k);
		}
		if (facing == 1)	{
			return BlockRedstoneWire.c(iblockaccess, i, j, k + 1);
		}
		if (facing == 2)	{
			return BlockRedstoneWire.c(iblockaccess, i - 1, j, k);
		}
		if (facing == 3)	{
			return BlockRedstoneWire.c(iblockaccess, i, j, k - 1);
		}
		return false;
	}
	
	public void a(World world, int i, int j, int k, EntityLiving entityliving)
	{
		// & 3 confines the index to 0 to 3, negatives included.
		int quarter = MathHelper.b(entityliving.aQ * 4F / 360F + 0.5D) & 3;

		// Opposite index: 2 becomes 0, 3 becomes 1.
		int direction = (quarter + 2) % 4;

		// Starts off, then the update right after sets the on bit if a wired side lacks input.
		world.c(i, j, k, direction);
		a(world, i, j, k, bl);
	}
	
	public void e(World world, int i, int j, int k)
    {
        // Calls world.h with bl on each of the six neighbours.
        world.h(i + 1, j, k, bl);
        world.h(i - 1, j, k, bl);
        world.h(i, j, k + 1, bl);
        world.h(i, j, k - 1, bl);
        world.h(i, j - 1, k, bl);
        world.h(i, j + 1, k, bl);
    }
	
	/**
     * Returns the ID of the item dropped on block destruction.
     */
    public int a(int i, Random random)
    {
        return mod_LogicalGates.ItemNAND.bd;
    }
	
	public boolean a()	{
		return false;
	}
	
	/**
     * Can this block provide power.
     */
    public boolean e()
    {
        return true;
    }
    
    @Override
    public boolean a(World world, int i, int j, int k)
    {
        // Requires world.g for the block below before asking the superclass.
        if (!world.g(i, j - 1, k))
        {
            return false;
        }
        return super.a(world, i, j, k);
    }
    
    @Override
    public boolean g(World world, int i, int j, int k)
    {
		// The update method calls this first, so it shares the placement rule for the block below.
		if(!world.g(i, j - 1, k))
		{
			return false;
		}
		return super.g(world, i, j, k);
	}
}
