/*
 * Runs a flat three-input gate whose state lives in the metadata: values 0 to 3 hold the facing,
 * and adding 4 marks the gate as on. The update method a(World, int, int, int, int) strips the on
 * bit to get the facing, reads three of the four horizontal neighbours through func_Input* and
 * isPowerConnected*, and sets the on bit only when every wired side also has an input. Placement
 * stores a facing taken from the placer and runs that update straight away. c and the texture
 * method both read the on bit back. Both a(World, int, int, int) and g refuse when world.g fails
 * for the block below.
 */
import java.util.Random;

public class BlockGateAND extends Block {

	protected BlockGateAND(int i, int j) {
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
		// Metadata 0 to 3 is off and 4 to 7 is on, so j 2 gives the off texture and j 6 the on
		// one; the result is also stored in bk before it is returned.
		if (j <= 3)
		{
			return bk = mod_LogicalGates.TextureOROff;
		}
		else
		{
			return bk = mod_LogicalGates.TextureOROn;
		}
    }
	
	public int g() {
		return mod_LogicalGates.RenderGate;
	}
	
	/**
	 * The l argument is never read. Metadata is written only when the on bit must change, so a
	 * gate already in the right state keeps its value.
	 */
	@Override
	public void a(World w, int x, int y, int z, int l)
	{
		// This calls the class's own g, so without support below it calls a_ with the current
		// metadata and w.e with 0, then returns before any input is read.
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
		// A side counts against the gate only when a wire connects there and its input is false;
		// unwired sides are ignored. For facing 0 with wire at x-1 and x+1, both with input, the
		// gate turns on whatever lies at z+1. With no wire on any of the three sides the test is
		// false, so the gate turns on.
		if ((!in_1 && pow_1) || (!in_2 && pow_2) || (!in_3 && pow_3))	{
			// Clearing the on bit keeps the facing: 6 becomes 2.
			if (meta > 3)	{
				w.c(x, y, z, meta - 4);
			}
		}
		else	{
			if (meta <= 3)	{
				w.c(x, y, z, meta + 4);
			}
		}
	}
	
	/**
     * Gives power only on the output side, and only while the gate is on (metadata 4 to 7).
     */
    public boolean c(IBlockAccess iblockaccess, int i, int j, int k, int facing)
    {
        // Each on value answers for exactly one side: 4 for side 3, 5 for side 4, 6 for side 2 and
        // 7 for side 5.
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
	 * Reads x-1, z-1, x+1 or z+1 for facing 0 to 3. Because && binds tighter than ||, each case is
	 * true on a direct w.k hit at that neighbour, or on a w.k hit at either diagonal spot one
	 * level down when the neighbour's id also equals Block.av.bl.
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
	 * Input B is A's side turned one step: z+1, x-1, z-1, x+1 for facing 0 to 3, with the same
	 * direct-or-diagonal test.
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
	 * Input C faces A: x+1, z+1, x-1, z-1. For facing 0 to 3, the three inputs leave out z-1, x+1,
	 * z+1 and x-1 in turn.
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
	 * Uses the same neighbour as func_InputA, but only asks BlockRedstoneWire.c whether that side
	 * is wired, apart from the input test.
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
		// The & 3 keeps the two low bits, so the result of MathHelper.b stays within 0 to 3 even
		// when it is negative.
		int quarter = MathHelper.b(entityliving.aQ * 4F / 360F + 0.5D) & 3;

		// Turns to the opposite index: 0 becomes 2, 1 becomes 3 and 3 becomes 1.
		int direction = (quarter + 2) % 4;
		
		// The stored value is always an off state; the update call that follows sets the on bit if
		// the inputs call for it.
		world.c(i, j, k, direction);
		a(world, i, j, k, bl);
    }
	
	public void e(World world, int i, int j, int k)
    {
        // Passes this block's bl to world.h for all six neighbours.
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
        return mod_LogicalGates.ItemAND.bd;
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
        // world.g must hold for the block below before the superclass check is even run.
        if (!world.g(i, j - 1, k))
        {
            return false;
        }
        return super.a(world, i, j, k);
    }
    
    @Override
    public boolean g(World world, int i, int j, int k)
    {
		// This is the same test as placement; the update method calls it first, so losing the
		// block below sends the gate down its a_ branch.
		if(!world.g(i, j - 1, k))
		{
			return false;
		}
		return super.g(world, i, j, k);
	}
}
