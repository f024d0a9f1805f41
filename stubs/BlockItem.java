/*
 * Stand-in for the host game's block-placing item, not the game itself: using it on a spot asks
 * the block whether it may go there, sets it, and lets the block take its facing from the placer.
 */
public class BlockItem extends Item {

	public final BaseBlock block;

	public BlockItem(int id, BaseBlock block) {
		super(id);
		this.block = block;
	}

	public boolean onItemUse(World world, EntityLiving placer, int x, int y, int z) {
		if (!this.block.canPlaceBlockAt(world, x, y, z))
			return false;

		world.setBlockWithNotify(x, y, z, this.block.blockId);
		this.block.onBlockPlaced(world, x, y, z, placer);
		return true;
	}
}
