/*
 * Stand-in for the host game's item stack, not the game itself.
 */
public class ItemStack {

	public final Item item;
	public final int stackSize;

	public ItemStack(Item item, int stackSize) {
		this.item = item;
		this.stackSize = stackSize;
	}
}
