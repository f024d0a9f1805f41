/*
 * Checks the fixed id table, what happens when no properties file is found, how ChangeIDs makes
 * every id come from the file, and what the mod registers with ModLoader. loadWith gives the mod a
 * class loader of its own, so each copy runs its static setup again against the chosen properties.
 * The tests then read that copy's fields by reflection, because its classes are not the ones this
 * test class sees.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class LoadingTest {

	@Test
	public void theBundledPropertiesKeepTheFixedIdTable() {
		// Same order as Gates.BLOCKS and Gates.ITEMS: NOT, OR, AND, XOR, NOR, NAND, XNOR, Diode.
		int[] blockIds = { 225, 227, 229, 235, 231, 233, 237, 226 };
		int[] itemIds = { 225, 226, 227, 230, 228, 229, 231, 224 };
		for (int g = 0; g < 8; g++) {
			assertEquals(blockIds[g], Gates.BLOCKS[g].blockId);
			assertEquals(itemIds[g], Gates.ITEMS[g].itemId);
			// Each item must place its own gate's block.
			assertEquals(Gates.BLOCKS[g], ((BlockItem) Gates.ITEMS[g]).block);
		}
	}

	/** Loads the mod in a class loader that finds the given properties first, or none if null. */
	private static Class<?> loadWith(String properties) throws Exception {
		Path dir = Files.createTempDirectory("gates");
		// The file goes to MoareAI/LogicalGates.properties under the temporary directory, so that
		// directory must come first among the loader's URLs.
		Files.createDirectories(dir.resolve("MoareAI"));
		if (properties != null)
			Files.writeString(dir.resolve("MoareAI/LogicalGates.properties"), properties);
		URL classes = mod_LogicalGates.class.getProtectionDomain().getCodeSource().getLocation();
		// The parent is the platform loader, not the application loader, so classes found at these
		// URLs load again here with their own static fields.
		URLClassLoader loader = new URLClassLoader(new URL[] { dir.toUri().toURL(), classes },
				ClassLoader.getPlatformClassLoader()) {
			@Override
			public URL findResource(String name) {
				// With no properties given, every .properties resource is hidden, including any
				// bundled with the classes.
				return properties == null && name.endsWith(".properties") ? null : super.findResource(name);
			}
		};
		// Passing true initialises the class at once, so its static setup reads the properties
		// here.
		return Class.forName("mod_LogicalGates", true, loader);
	}

	@Test
	public void anAbsentPropertiesFileKeepsTheFixedIdTable() throws Exception {
		Class<?> mod = loadWith(null);
		assertEquals(225, mod.getField("BlockNOTID").get(null));
		assertEquals(224, mod.getField("ItemDiodeID").get(null));
	}

	@Test
	public void changeIdsTakesEveryIdFromTheFile() throws Exception {
		String[] keys = { "BlockNOTGate", "BlockORGate", "BlockANDGate", "BlockXORGate", "BlockNORGate", "BlockNANDGate",
				"BlockXNORGate", "BlockDiode", "ItemNOTGate", "ItemORGate", "ItemANDGate", "ItemXORGate", "ItemNORGate",
				"ItemNANDGate", "ItemXNORGate", "ItemDiode" };
		StringBuilder file = new StringBuilder("ChangeIDs=TRUE\n");
		for (int n = 0; n < keys.length; n++)
			file.append(keys[n]).append('=').append(300 + n).append('\n');
		Class<?> mod = loadWith(file.toString());
		String[] gates = { "NOT", "OR", "AND", "XOR", "NOR", "NAND", "XNOR", "Diode" };
		for (int g = 0; g < 8; g++) {
			Object block = mod.getField("Block" + gates[g]).get(null);
			Object item = mod.getField("Item" + gates[g]).get(null);
			// getClass and getField are used because these objects belong to the other loader, and
			// a cast to this loader's BaseBlock would fail.
			assertEquals(300 + g, block.getClass().getField("blockId").get(block));
			assertEquals(308 + g, item.getClass().getField("itemId").get(item));
		}

		try {
			// The lowercase value still turns the option on, and only one of the sixteen keys is
			// present. The resulting NumberFormatException escapes the static setup wrapped in
			// ExceptionInInitializerError.
			loadWith("ChangeIDs=true\nBlockNOTGate=300\n");
			throw new AssertionError("a missing id must stop the mod loading");
		} catch (ExceptionInInitializerError e) {
			assertTrue(e.getCause() instanceof NumberFormatException);
		}
	}

	@Test
	public void theModRegistersItsBlocksModelImagesAndNames() {
		assertTrue(ModLoader.blocks.containsAll(java.util.Arrays.asList(Gates.BLOCKS)));
		assertNotEquals(200, mod_LogicalGates.RenderGate);
		Set<Integer> slots = new HashSet<Integer>();
		for (int g = 0; g < 8; g++) {
			assertEquals(mod_LogicalGates.RenderGate, Gates.BLOCKS[g].getRenderType());
			assertNotNull(ModLoader.names.get(Gates.ITEMS[g]));
			// Overrides are keyed as "atlas#slot", so each icon slot must have an image painted
			// into it.
			assertNotNull(ModLoader.overrides.get("/gui/items.png#" + Gates.ITEMS[g].iconIndex));
			slots.add(Gates.ITEMS[g].iconIndex);
		}
		// getUniqueSpriteIndex counts each atlas separately, so eight distinct icon slots show
		// that no two gates share one.
		assertEquals(8, slots.size());
		int[] terrain = { mod_LogicalGates.TextureNOTOn, mod_LogicalGates.TextureNOTOff, mod_LogicalGates.TextureOROn,
				mod_LogicalGates.TextureOROff, mod_LogicalGates.TextureNOROn, mod_LogicalGates.TextureNOROff,
				mod_LogicalGates.TextureDiodeOn, mod_LogicalGates.TextureDiodeOff };
		slots.clear();
		for (int slot : terrain) {
			assertNotNull(ModLoader.overrides.get("/terrain.png#" + slot));
			slots.add(slot);
		}
		// On and off images for the NOT, OR, NOR and Diode textures, all in distinct terrain
		// slots.
		assertEquals(8, slots.size());
		assertEquals("XNOR Gate", ModLoader.names.get(mod_LogicalGates.ItemXNOR));
	}
}
