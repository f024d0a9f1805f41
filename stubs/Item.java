/*
 * Stand-in for the host game's item class, not the game itself. itemId and bd are one id under the
 * two names the mod's files read.
 */
public class Item {

	public static final Item redstone = new Item(331);

	public final int itemId;
	public final int bd;
	public int iconIndex;
	public String itemName;

	public Item(int id) {
		this.itemId = this.bd = id;
	}

	public Item setIconIndex(int index) {
		this.iconIndex = index;
		return this;
	}

	public Item setItemName(String name) {
		this.itemName = name;
		return this;
	}
}
