/*
 * Example of the host's part, not the host itself: creates the mod as the loader would, places
 * each gate on stone facing away from the placer, powers its inputs with torches, crafts a few
 * grids, renders one gate and takes away a gate's support.
 */
public class HostExample {

	public static void main(String[] args) throws Exception {
		// The loader creates each mod_ class by name.
		BaseMod mod = (BaseMod) Class.forName("mod_LogicalGates").getDeclaredConstructor().newInstance();
		System.out.println("Loaded mod_LogicalGates " + mod.Version() + ": " + ModLoader.blocks.size()
				+ " blocks, model id " + mod_LogicalGates.RenderGate);

		Item[] items = { mod_LogicalGates.ItemNOT, mod_LogicalGates.ItemOR, mod_LogicalGates.ItemAND,
				mod_LogicalGates.ItemXOR, mod_LogicalGates.ItemNOR, mod_LogicalGates.ItemNAND,
				mod_LogicalGates.ItemXNOR, mod_LogicalGates.ItemDiode };
		World world = new World();
		// Yaw 180 gives facing 0: inputs at x-1, z+1 and x+1 (NOT and Diode read z+1 only), output
		// toward z-1.
		EntityLiving player = new EntityLiving(180.0F);
		int torch = BaseBlock.redstoneTorch.blockId;
		for (int n = 0; n < items.length; n++) {
			int x = n * 4;
			world.setBlockWithNotify(x, 0, 0, BaseBlock.stone.blockId);
			((BlockItem) items[n]).onItemUse(world, player, x, 1, 0);
			String line = String.format("%-10s no input: %-3s", ModLoader.names.get(items[n]), output(world, x));
			world.setBlockWithNotify(x, 1, 1, torch);
			line += String.format("  torch at z+1: %-3s", output(world, x));
			world.setBlockWithNotify(x - 1, 1, 0, torch);
			System.out.println(line + "  torches at z+1 and x-1: " + output(world, x));
		}
		System.out.println("Placing a gate over air: "
				+ ((BlockItem) mod_LogicalGates.ItemOR).onItemUse(world, player, 0, 5, 0));

		Object r = Item.redstone, s = BaseBlock.stone, t = BaseBlock.redstoneTorch;
		craft("redstone, stone, redstone", r, s, r, null, null, null, null, null, null);
		craft("redstone, stone, torch", r, s, t, null, null, null, null, null, null);
		craft("NOR, NOT", null, null, null, mod_LogicalGates.ItemNOR, mod_LogicalGates.ItemNOT, null, null, null, null);
		craft("NOT, OR / -, -, NAND / NOT, OR", mod_LogicalGates.ItemNOT, mod_LogicalGates.ItemOR, null, null, null,
				mod_LogicalGates.ItemNAND, mod_LogicalGates.ItemNOT, mod_LogicalGates.ItemOR, null);
		craft("stone, stone", s, s, null, null, null, null, null, null, null);

		BaseBlock gate = mod_LogicalGates.BlockNOT;
		Tessellator.instance.vertices.clear();
		boolean drawn = ((mod_LogicalGates) mod).RenderWorldBlock(new RenderBlocks(), world, 0, 1, 0, gate, gate.getRenderType());
		System.out.println("Rendered NOT gate: " + drawn + ", " + Tessellator.instance.vertices.size() + " vertices");

		world.setBlockWithNotify(4, 0, 0, 0);
		System.out.println("Stone under the OR gate removed: block there now " + world.getBlockId(4, 1, 0)
				+ ", dropped item ids " + world.droppedItems);
	}

	private static String output(World world, int x) {
		// Side 3: the gate at (x, 1, 0) powering the block at z-1.
		return world.isBlockPowering(x, 1, 0, 3) ? "on" : "off";
	}

	private static void craft(String grid, Object... cells) {
		ItemStack result = ModLoader.craft(cells);
		System.out.println("Crafting " + grid + " -> "
				+ (result == null ? "nothing" : result.stackSize + " x " + ModLoader.names.get(result.item)));
	}
}
