/*
 * Stand-in for the host's mod loader, not the loader itself: it hands out model ids and sprite
 * slots, keeps the registered blocks, the painted images, the names and the shaped recipes, and
 * can tell what a 3x3 crafting grid makes.
 */
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class ModLoader {

	private static int nextModelId = 100;
	private static final Map<String, Integer> nextSprite = new HashMap<String, Integer>();

	public static final List<BaseBlock> blocks = new ArrayList<BaseBlock>();
	/** Images painted into atlas slots, by "atlas#slot". */
	public static final Map<String, BufferedImage> overrides = new HashMap<String, BufferedImage>();
	public static final Map<Object, String> names = new HashMap<Object, String>();

	private static final List<Recipe> recipes = new ArrayList<Recipe>();

	private record Recipe(ItemStack result, List<String> rows, int width, Map<Character, Object> keys) {
	}

	public static int getUniqueBlockModelID(BaseMod mod, boolean inventory) {
		return nextModelId++;
	}

	/**
	 * The next free slot in the named atlas; each atlas counts on its own.
	 */
	public static int getUniqueSpriteIndex(String atlas) {
		int slot = nextSprite.getOrDefault(atlas, 0);
		nextSprite.put(atlas, slot + 1);
		return slot;
	}

	public static void RegisterBlock(BaseBlock block) {
		blocks.add(block);
	}

	/**
	 * Reads the image at the class-path location; a missing image is an error.
	 */
	public static void addOverride(String atlas, String image, int slot) {
		InputStream in = ModLoader.class.getResourceAsStream(image);
		if (in == null)
			throw new IllegalArgumentException("Image not found: " + image);

		try (in) {
			overrides.put(atlas + "#" + slot, ImageIO.read(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void AddName(Object thing, String name) {
		names.put(thing, name);
	}

	/**
	 * Rows of the pattern first, then pairs of a character and the ingredient it stands for; a
	 * space is an empty cell.
	 */
	public static void AddRecipe(ItemStack result, Object[] recipe) {
		List<String> rows = new ArrayList<String>();
		int i = 0;
		int width = 0;
		for (; recipe[i] instanceof String; i++) {
			rows.add((String) recipe[i]);
			width = Math.max(width, rows.get(i).length());
		}
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; i < recipe.length; i += 2)
			keys.put((Character) recipe[i], recipe[i + 1]);
		recipes.add(new Recipe(result, rows, width, keys));
	}

	/**
	 * What a 3x3 grid (row by row, null for an empty cell) crafts: the first recipe whose pattern
	 * matches at some offset with every other cell empty, or null.
	 */
	public static ItemStack craft(Object... grid) {
		for (Recipe recipe : recipes)
			for (int dy = 0; dy + recipe.rows().size() <= 3; dy++)
				for (int dx = 0; dx + recipe.width() <= 3; dx++)
					if (matches(recipe, grid, dx, dy))
						return recipe.result();
		return null;
	}

	private static boolean matches(Recipe recipe, Object[] grid, int dx, int dy) {
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 3; x++) {
				Object wanted = null;
				if (y >= dy && y - dy < recipe.rows().size() && x >= dx && x - dx < recipe.rows().get(y - dy).length())
					wanted = recipe.keys().get(recipe.rows().get(y - dy).charAt(x - dx));
				if (grid[y * 3 + x] != wanted)
					return false;
			}
		}
		return true;
	}
}
