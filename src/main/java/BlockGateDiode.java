/*
 * Runs a one-input gate: metadata 0 to 3 holds the facing and 4 to 7 the same facing turned on.
 * The update method copies func_InputA straight into the on bit and uses no wire-connection test.
 * Placement, the checks on the block below, the output sides and the texture choice all follow
 * that same metadata scheme.
 */
import java.util.Random;

public class BlockGateDiode extends Block {

	public BlockGateDiode(int i, int j) {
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
		// j 0 to 3 gives the off texture and 4 to 7 the on one, and bk keeps the returned value.
		if (j <= 3)
		{
			return bk = mod_LogicalGates.TextureDiodeOff;
		}
		else
		{
			return bk = mod_LogicalGates.TextureDiodeOn;
		}
    }
	
	public int g() {
		return mod_LogicalGates.RenderGate;
	}
	
	@Override
	public void a(World w, int x, int y, int z, int l)
	{
		// Without support below, it calls a_ and w.e with 0, then returns before input A is read.
		if (!g(w, x, y, z))
		{
			a_(w, x, y, z, w.e(x, y, z));
			w.e(x, y, z, 0);
			return;
		}
		int meta = w.e(x, y, z);
		boolean in_1 = func_InputA(w, x, y, z, meta);
		// The output follows the input, changing only when needed: a gate at metadata 3 with input
		// becomes 7, and one at 5 without input becomes 1.
		if (in_1)	{
			if (meta <= 3)	{
				w.c(x, y, z, meta + 4);
			}
		}
		else	{
			if (meta >= 4)	{
				w.c(x, y, z, meta - 4);
			}
		}
	}
	
	/**
     * Gives power only on the output side, and only while the gate is on (metadata 4 to 7).
     */
    public boolean c(IBlockAccess iblockaccess, int i, int j, int k, int facing)
    {
        int meta = iblockaccess.e(i, j, k);
        // Output sides by on value: 4 gives side 3, 5 side 4, 6 side 2, 7 side 5; values 0 to 3
        // give none.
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
	 * Reads z+1, x-1, z-1 or x+1 for facing 0 to 3. A direct w.k hit counts, and so does a
	 * diagonal hit one level down while the neighbour's id equals Block.av.bl.
	 */
	private boolean func_InputA(World w, int x, int y, int z, int meta)	{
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

	public void a(World world, int i, int j, int k, EntityLiving entityliving)
    {
		// & 3 keeps the index within 0 to 3 whatever sign MathHelper.b returns.
		int quarter = MathHelper.b(entityliving.aQ * 4F / 360F + 0.5D) & 3;
		
		// Stores the opposite index (0 becomes 2, 1 becomes 3), unpowered; the update call that
		// follows sets the on bit if input A is present.
		int direction = (quarter + 2) % 4;
		
		world.c(i, j, k, direction);
		a(world, i, j, k, bl);
    }
	
	public void e(World world, int i, int j, int k)
    {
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
        return mod_LogicalGates.ItemDiode.bd;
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
        // Placement fails unless world.g holds for the block below.
        if (!world.g(i, j - 1, k))
        {
            return false;
        }
        return super.a(world, i, j, k);
    }
    
    @Override
    public boolean g(World world, int i, int j, int k)
    {
		// The update method checks this first, so losing that support leads to its a_ branch.
		if(!world.g(i, j - 1, k))
		{
			return false;
		}
		return super.g(world, i, j, k);
	}
}
