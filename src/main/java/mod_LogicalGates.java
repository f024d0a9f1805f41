/*
 * Registers seven logic-gate blocks and a diode, gives each a placing item, and draws them with
 * custom geometry. Class loading runs the static block first: it reads block and item IDs from a
 * bundled properties file or a fixed table, reserves sprite slots in the terrain and item atlases,
 * and builds every block and item. The constructor runs after that: it claims a model ID,
 * registers the blocks, paints the reserved slots from image files, names the items and adds their
 * recipes. RenderWorldBlock then draws any block whose model ID matches the claimed one, orienting
 * faces from metadata.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class mod_LogicalGates extends BaseMod {

	/**
	 * Static final with no initializer, so each must be assigned exactly once in the static block
	 * below and cannot be replaced later.
	 */
	public static final BaseBlock BlockNOT;
	public static final BaseBlock BlockOR;
	public static final BaseBlock BlockAND;
	public static final BaseBlock BlockXOR;
	public static final BaseBlock BlockNOR;
	public static final BaseBlock BlockNAND;
	public static final BaseBlock BlockXNOR;
	public static final BaseBlock BlockDiode;

	public mod_LogicalGates ()
	{
		// RenderWorldBlock compares against this ID, so a block reporting any other model ID never
		// reaches the custom drawing code.
		RenderId = ModLoader.getUniqueBlockModelID (this, false);
		// Static copy readable without the mod instance; until this constructor runs it still
		// holds its initializer value of 200.
		RenderGate = RenderId;
		
		// The block objects already exist here, because the static block finishes before any
		// constructor can execute.
		ModLoader.RegisterBlock (BlockNOT);
		ModLoader.RegisterBlock (BlockOR);
		ModLoader.RegisterBlock (BlockAND);
		ModLoader.RegisterBlock (BlockXOR);
		ModLoader.RegisterBlock (BlockNOR);
		ModLoader.RegisterBlock (BlockNAND);
		ModLoader.RegisterBlock (BlockXNOR);
		ModLoader.RegisterBlock (BlockDiode);
		
		// Each override paints the terrain slot reserved in the static block with the named image;
		// only NOT, OR, NOR and Diode get on/off terrain textures here.
		ModLoader.addOverride ("/terrain.png", "/MoareAI/Blocks/LGNOTOn.png", TextureNOTOn);
		ModLoader.addOverride ("/terrain.png", "/MoareAI/Blocks/LGNOTOff.png", TextureNOTOff);
		ModLoader.addOverride ("/terrain.png", "/MoareAI/Blocks/LGOROn.png", TextureOROn);
		ModLoader.addOverride ("/terrain.png", "/MoareAI/Blocks/LGOROff.png", TextureOROff);
		ModLoader.addOverride ("/terrain.png", "/MoareAI/Blocks/LGNOROn.png", TextureNOROn);
		ModLoader.addOverride ("/terrain.png", "/MoareAI/Blocks/LGNOROff.png", TextureNOROff);
		ModLoader.addOverride ("/terrain.png", "/MoareAI/Blocks/LGDiodeOn.png", TextureDiodeOn);
		ModLoader.addOverride ("/terrain.png", "/MoareAI/Blocks/LGDiodeOff.png", TextureDiodeOff);
		
		// Item icons are painted for all eight gates, into the item-atlas slots reserved in the
		// static block.
		ModLoader.addOverride ("/gui/items.png", "/MoareAI/Items/LGNOT.png", IconNOT);
		ModLoader.addOverride ("/gui/items.png", "/MoareAI/Items/LGOR.png", IconOR);
		ModLoader.addOverride ("/gui/items.png", "/MoareAI/Items/LGAND.png", IconAND);
		ModLoader.addOverride ("/gui/items.png", "/MoareAI/Items/LGXOR.png", IconXOR);
		ModLoader.addOverride ("/gui/items.png", "/MoareAI/Items/LGNOR.png", IconNOR);
		ModLoader.addOverride ("/gui/items.png", "/MoareAI/Items/LGNAND.png", IconNAND);
		ModLoader.addOverride ("/gui/items.png", "/MoareAI/Items/LGXNOR.png", IconXNOR);
		ModLoader.addOverride ("/gui/items.png", "/MoareAI/Items/LGDiode.png", IconDiode);
		
		ModLoader.AddName (ItemNOT, "NOT Gate");
		ModLoader.AddName (ItemOR, "OR Gate");
		ModLoader.AddName (ItemAND, "AND Gate");
		ModLoader.AddName (ItemXOR, "XOR Gate");
		ModLoader.AddName (ItemNOR, "NOR Gate");
		ModLoader.AddName (ItemNAND, "NAND Gate");
		ModLoader.AddName (ItemXNOR, "XNOR Gate");
		ModLoader.AddName (ItemDiode, "Diode");
		
		// Shaped recipe: the strings are grid rows, followed by pairs mapping each character to an
		// ingredient, and a space is an empty cell; one row of redstone, stone, redstone yields
		// six diodes.
		ModLoader.AddRecipe (new ItemStack (ItemDiode, 6), new Object [] {"#X#", '#', Item.redstone, 'X', BaseBlock.stone});
		// One row of redstone, stone and redstone torch yields six NOT gates.
		ModLoader.AddRecipe (new ItemStack (ItemNOT, 6), new Object [] {"#XY", '#', Item.redstone, 'X', BaseBlock.stone, 'Y', BaseBlock.redstoneTorch});

		/* NOR = A or B then not, OR = NOR then not */
		ModLoader.AddRecipe (new ItemStack (ItemOR, 4), new Object [] {"# ", "X#", "# ", '#', Item.redstone, 'X', BaseBlock.stone});
		// One NOR followed by one NOT in a single row turns back into one OR gate.
		ModLoader.AddRecipe (new ItemStack (ItemOR, 1), new Object [] {"#X", '#', ItemNOR, 'X', ItemNOT});

		/* AND = NAND then not */
		ModLoader.AddRecipe (new ItemStack (ItemAND, 4), new Object [] {"#Y ", " X#", "#Y ", '#', Item.redstone, 'X', BaseBlock.stone, 'Y', BaseBlock.redstoneTorch});
		// One NAND followed by one NOT in a single row gives one AND gate.
		ModLoader.AddRecipe (new ItemStack (ItemAND, 1), new Object [] {"#X", '#', ItemNAND, 'X', ItemNOT});

		// Five ingredients: NOT gates at the left of rows one and three, the '#' gate beside each,
		// and the 'X' gate alone at the right of row two; out comes one XOR.
		ModLoader.AddRecipe (new ItemStack (ItemXOR, 1), new Object [] {"Y# ", "  X", "Y# ", '#', ItemOR, 'X', ItemNAND, 'Y', ItemNOT});
		// Same layout as the previous XOR recipe, with AND gates beside the NOTs and an OR at the
		// right.
		ModLoader.AddRecipe (new ItemStack (ItemXOR, 1), new Object [] {"Y# ", "  X", "Y# ", '#', ItemAND, 'X', ItemOR, 'Y', ItemNOT});
		/* XOR is not XNOR */
		ModLoader.AddRecipe (new ItemStack (ItemXOR, 1), new Object [] {"#X", '#', ItemXNOR, 'X', ItemNOT});

		/* NOR = not (A+B) */
		ModLoader.AddRecipe (new ItemStack (ItemNOR, 1), new Object [] {"#X", '#', ItemOR, 'X', ItemNOT});
		// Redstone at the top and bottom of column one, stone and torch in the middle row; yields
		// four NOR gates.
		ModLoader.AddRecipe (new ItemStack (ItemNOR, 4), new Object [] {"# ", "XY", "# ", '#', Item.redstone, 'X', BaseBlock.stone, 'Y', BaseBlock.redstoneTorch});
		// NOT gates top-left and bottom-left with an AND in the middle of column two, following De
		// Morgan: NOT A AND NOT B equals NOR.
		ModLoader.AddRecipe (new ItemStack (ItemNOR, 1), new Object [] {"X ", " #", "X ", '#', ItemAND, 'X', ItemNOT});

		/* NAND = not (AB) */
		ModLoader.AddRecipe (new ItemStack (ItemNAND, 1), new Object [] {"#X", '#', ItemAND, 'X', ItemNOT});
		// Redstone at the top and bottom of column one, a torch in column two of every row and
		// stone in the middle; yields four NAND gates.
		ModLoader.AddRecipe (new ItemStack (ItemNAND, 4), new Object [] {"#Y ", " XY", "#Y ", '#', Item.redstone, 'X', BaseBlock.stone, 'Y', BaseBlock.redstoneTorch});
		// Two NOT gates feeding an OR, following De Morgan: NOT A OR NOT B equals NAND.
		ModLoader.AddRecipe (new ItemStack (ItemNAND, 1), new Object [] {"X ", " #", "X ", '#', ItemOR, 'X', ItemNOT});
		
		// Same five-cell layout as the XOR recipes, with OR beside the NOTs and AND at the right.
		ModLoader.AddRecipe (new ItemStack (ItemXNOR, 1), new Object [] {"Y# ", "  X", "Y# ", '#', ItemOR, 'X', ItemAND, 'Y', ItemNOT});
		ModLoader.AddRecipe (new ItemStack (ItemXNOR, 1), new Object [] {"Y# ", "  X", "Y# ", '#', ItemAND, 'X', ItemNOR, 'Y', ItemNOT});
		/* XNOR = not XOR */
		ModLoader.AddRecipe (new ItemStack (ItemXNOR, 1), new Object [] {"#X", '#', ItemXOR, 'X', ItemNOT});

	}

	/**
	 * Returns a fixed version string to the mod loader.
	 */
	@Override
	public String Version ()
	{
		return "1.5_01";
	}

	public static int RenderGate = 200;

	/**
	 * Must be declared above the static block: static initializers run in text order, and
	 * LoadProperties reads this field from inside that block.
	 */
	private static Properties properties = new Properties ();

	/**
	 * parseBoolean accepts "true" in any letter case; any other text, or a missing key, leaves
	 * this false.
	 */
	public static boolean PropNewID;

	/**
	 * Filled by LoadProperties before the blocks are built; if the properties resource is absent,
	 * the fixed table applies.
	 */
	public static int BlockNOTID;
	public static int BlockORID;
	public static int BlockANDID;
	public static int BlockXORID;
	public static int BlockNORID;
	public static int BlockNANDID;
	public static int BlockXNORID;
	public static int BlockDiodeID;
	
	public static int ItemNOTID;
	public static int ItemORID;
	public static int ItemANDID;
	public static int ItemXORID;
	public static int ItemNORID;
	public static int ItemNANDID;
	public static int ItemXNORID;
	public static int ItemDiodeID;

	/**
	 * Terrain-atlas slot indices, reserved in the static block and painted by the constructor's
	 * addOverride calls.
	 */
	public static int TextureNOTOn;
	public static int TextureNOTOff;
	public static int TextureOROn;
	public static int TextureOROff;
	public static int TextureNOROn;
	public static int TextureNOROff;
	public static int TextureDiodeOn;
	public static int TextureDiodeOff;

	/**
	 * Item-atlas slot indices, reserved in the static block and passed to setIconIndex when each
	 * item is built.
	 */
	public static int IconNOT;
	public static int IconOR;
	public static int IconAND;
	public static int IconXOR;
	public static int IconNOR;
	public static int IconNAND;
	public static int IconXNOR;
	public static int IconDiode;

	public static Item ItemNOT;
	public static Item ItemOR;
	public static Item ItemAND;
	public static Item ItemXOR;
	public static Item ItemNOR;
	public static Item ItemNAND;
	public static Item ItemXNOR;
	public static Item ItemDiode;
	
	/**
	 * Set once in the constructor; RenderWorldBlock compares each incoming modelID with it.
	 */
	int RenderId;

	static
	{
		// Must run first: the block and item constructors below read the ID fields it fills.
		LoadProperties ();

		// Each call reserves a distinct slot in the named atlas; the constructor later paints
		// these same slots, so the reservations must come first.
		TextureNOTOn = ModLoader.getUniqueSpriteIndex ("/terrain.png");
		TextureNOTOff = ModLoader.getUniqueSpriteIndex ("/terrain.png");
		TextureOROn = ModLoader.getUniqueSpriteIndex ("/terrain.png");
		TextureOROff = ModLoader.getUniqueSpriteIndex ("/terrain.png");
		TextureNOROn = ModLoader.getUniqueSpriteIndex ("/terrain.png");
		TextureNOROff = ModLoader.getUniqueSpriteIndex ("/terrain.png");
		TextureDiodeOn = ModLoader.getUniqueSpriteIndex ("/terrain.png");
		TextureDiodeOff = ModLoader.getUniqueSpriteIndex ("/terrain.png");

		IconNOT = ModLoader.getUniqueSpriteIndex ("/gui/items.png");
		IconOR = ModLoader.getUniqueSpriteIndex ("/gui/items.png");
		IconAND = ModLoader.getUniqueSpriteIndex ("/gui/items.png");
		IconXOR = ModLoader.getUniqueSpriteIndex ("/gui/items.png");
		IconNOR = ModLoader.getUniqueSpriteIndex ("/gui/items.png");
		IconNAND = ModLoader.getUniqueSpriteIndex ("/gui/items.png");
		IconXNOR = ModLoader.getUniqueSpriteIndex ("/gui/items.png");
		IconDiode = ModLoader.getUniqueSpriteIndex ("/gui/items.png");

		/* Creates all objects */
		BlockNOT = (new BlockGateNOT (BlockNOTID, 147)).setHardness (0.0F).setBlockName ("NOT");
		BlockOR = (new BlockGateOR (BlockORID, 147)).setHardness (0.0F).setBlockName ("OR");
		BlockAND = (new BlockGateAND (BlockANDID, 147)).setHardness (0.0F).setBlockName ("AND");
		BlockXOR = (new BlockGateXOR (BlockXORID, 147)).setHardness (0.0F).setBlockName ("XOR");
		BlockNOR = (new BlockGateNOR (BlockNORID, 147)).setHardness (0.0F).setBlockName ("NOR");
		BlockNAND = (new BlockGateNAND (BlockNANDID, 147)).setHardness (0.0F).setBlockName ("NAND");
		BlockXNOR = (new BlockGateXNOR (BlockXNORID, 147)).setHardness (0.0F).setBlockName ("XNOR");
		BlockDiode = (new BlockGateDiode (BlockDiodeID, 147)).setHardness (0.0F).setBlockName ("LGDiode");
		
		// Each item is built from its ID and the block object created just above, so the block
		// lines must run before these.
		ItemNOT = (new BlockItem (ItemNOTID, BlockNOT)).setIconIndex (IconNOT).setItemName ("NOT");
		ItemOR = (new BlockItem (ItemORID, BlockOR)).setIconIndex (IconOR).setItemName ("OR");
		ItemAND = (new BlockItem (ItemANDID, BlockAND)).setIconIndex (IconAND).setItemName ("AND");
		ItemXOR = (new BlockItem (ItemXORID, BlockXOR)).setIconIndex (IconXOR).setItemName ("XOR");
		ItemNOR = (new BlockItem (ItemNORID, BlockNOR)).setIconIndex (IconNOR).setItemName ("NOR");
		ItemNAND = (new BlockItem (ItemNANDID, BlockNAND)).setIconIndex (IconNAND).setItemName ("NAND");
		ItemXNOR = (new BlockItem (ItemXNORID, BlockXNOR)).setIconIndex (IconXNOR).setItemName ("XNOR");
		ItemDiode = (new BlockItem (ItemDiodeID, BlockDiode)).setIconIndex (IconDiode).setItemName ("LGDiode");
	}

	/**
	 * Reads MoareAI/LogicalGates.properties from the class path and fills the sixteen ID fields. A
	 * missing resource reads as an empty file, so the fixed table applies; an IOException during
	 * load prints a message before any ID is assigned, so IDs stay 0.
	 */
	public static void LoadProperties ()
	{
		InputStream loadFrom = mod_LogicalGates.class.getClassLoader ().getResourceAsStream("MoareAI/LogicalGates.properties");
		try (loadFrom)
		{
			if (loadFrom != null)
			{
				properties.load (loadFrom);

				System.out.println ("Succesfully loaded Proterties for MoareAI's Logical Gates");
			}

			// getProperty returns null for a missing key and parseBoolean(null) is false, so a
			// file without ChangeIDs selects the fixed table.
			PropNewID = Boolean.parseBoolean (properties.getProperty ("ChangeIDs"));

			System.out.println ("Change IDs: " + properties.getProperty ("ChangeIDs"));

			if (PropNewID)
			{
				// Every key must be present and numeric: Integer.parseInt throws
				// NumberFormatException on null or bad text, the IOException handler does not
				// catch it, and it escapes the static initializer as
				// ExceptionInInitializerError.
				BlockNOTID = Integer.parseInt (properties.getProperty ("BlockNOTGate"));
				BlockORID = Integer.parseInt (properties.getProperty ("BlockORGate"));
				BlockANDID = Integer.parseInt (properties.getProperty ("BlockANDGate"));
				BlockXORID = Integer.parseInt (properties.getProperty ("BlockXORGate"));
				BlockNORID = Integer.parseInt (properties.getProperty ("BlockNORGate"));
				BlockNANDID = Integer.parseInt (properties.getProperty ("BlockNANDGate"));
				BlockXNORID = Integer.parseInt (properties.getProperty ("BlockXNORGate"));
				BlockDiodeID = Integer.parseInt (properties.getProperty ("BlockDiode"));
				
				ItemNOTID = Integer.parseInt (properties.getProperty ("ItemNOTGate"));
				ItemORID = Integer.parseInt (properties.getProperty ("ItemORGate"));
				ItemANDID = Integer.parseInt (properties.getProperty ("ItemANDGate"));
				ItemXORID = Integer.parseInt (properties.getProperty ("ItemXORGate"));
				ItemNORID = Integer.parseInt (properties.getProperty ("ItemNORGate"));
				ItemNANDID = Integer.parseInt (properties.getProperty ("ItemNANDGate"));
				ItemXNORID = Integer.parseInt (properties.getProperty ("ItemXNORGate"));
				ItemDiodeID = Integer.parseInt (properties.getProperty ("ItemDiode"));
			}
			else
			{
				System.out.println ("Old ID standard used");
				
				// NOT and Diode take two adjacent block IDs; the other gates are spaced two
				// apart, from 227 up to 237.
				BlockNOTID = 225;
				BlockDiodeID = 226;
			
				BlockORID = 227;
				BlockANDID = 229;
				BlockNORID = 231;
				BlockNANDID = 233;
			
				BlockXORID = 235;
				BlockXNORID = 237;

				ItemDiodeID = 224;

				ItemNOTID = 225;
				ItemORID = 226;
				ItemANDID = 227;
				ItemNORID = 228;
				ItemNANDID = 229;
				ItemXORID = 230;
				ItemXNORID = 231;
			}

			// Printed after either branch, so the console shows the IDs actually in effect.
			System.out.println ("Block: NOT Gate ID: " + BlockNOTID);
			System.out.println ("Block: OR Gate ID: " + BlockORID);
			System.out.println ("Block: AND Gate ID: " + BlockANDID);
			System.out.println ("Block: XOR Gate ID: " + BlockXORID);
			System.out.println ("Block: NOR Gate ID: " + BlockNORID);
			System.out.println ("Block: NAND Gate ID: " + BlockNANDID);
			System.out.println ("Block: XNOR Gate ID: " + BlockXNORID);
			System.out.println ("Block: Diode ID: " + BlockDiodeID);

			System.out.println ("Item: NOT Gate ID: " + ItemNOTID);
			System.out.println ("Item: OR Gate ID: " + ItemORID);
			System.out.println ("Item: AND Gate ID: " + ItemANDID);
			System.out.println ("Item: XOR Gate ID: " + ItemXORID);
			System.out.println ("Item: NOR Gate ID: " + ItemNORID);
			System.out.println ("Item: NAND Gate ID: " + ItemNANDID);
			System.out.println ("Item: XNOR Gate ID: " + ItemXNORID);
			System.out.println ("Item: Diode ID: " + ItemDiodeID);
		}
		catch (IOException ex)
		{
			System.out.println ("Failed to load Properties for MoareAI's Logical Gates");
		}
	}
	
	/**
	 * Appends quads for one gate at block position (i, j, k) and returns true; returns false for
	 * any other model ID so the caller draws that block itself. Each call draws a black panel, a
	 * lit top face, and one pair of side faces chosen by metadata parity.
	 */
	public boolean RenderWorldBlock (RenderBlocks renderBlocks, IBlockAccess iBlockAccess, int i, int j, int k, BaseBlock block, int modelID)
	{
		if (modelID == RenderId)
		{
			// Vertices are appended to the shared Tessellator's current batch; no draw call is
			// made here.
			Tessellator ts = Tessellator.instance;
			int meta = iBlockAccess.getBlockMetadata (i, j, k);
			// The direction chooses how each texture is rotated, while the raw metadata parity
			// chooses which pair of sides is drawn further down.
			int direction = BlockDirectional.getDirection (meta);

			/* 黑色的背景面板 */
			// The panel's four vertices are emitted while this black color is active, so the panel
			// stays black whatever the light level.
			ts.setColorOpaque (0.0F, 0.0F, 0.0F);
			int panelTexture = block.getBlockTexture (iBlockAccess, i, j, k, 0);
			// Atlas indices form a 16 by 16 grid of 16-pixel tiles in a 256-pixel image: for index
			// 35, 35 & 15 = 3 gives x 48 and 35 & 240 = 32 gives y 32, so u runs from 0.1875 and v
			// from 0.125.
			int k1 = (panelTexture & 15) << 4;
			int l1 = panelTexture & 240;
			double d = k1 / 256F;
			// The 0.01 pixel inset keeps the far edge inside the tile, so the neighboring tile
			// never bleeds in; here u ends at (48 + 15.99) / 256.
			double d1 = (k1 + 16F - 0.01D) / 256D;
			double d2 = l1 / 256F;
			double d3 = (l1 + 16F - 0.01D) / 256D;
			double d8 = d;
			double d9 = d1;
			double d4 = d2;
			double d5 = d3;
			double d10 = d;
			double d11 = d1;
			double d6 = d2;
			double d7 = d3;
			
			// Odd and even directions assign the four tile corners to the quad's corners shifted
			// by one position, a quarter turn apart.
			if (direction % 2 == 1)
			{
				d8 = d1;
				d4 = d3;
				d10 = d1;
				d6 = d2;
				
				d9 = d;
				d5 = d3;
				d11 = d;
				d7 = d2;
			}
			else if (direction % 2 == 0)
			{
				d8 = d1;
				d5 = d3;
				d11 = d;
				d6 = d2;
			}
			
			double d12 = i + block.minX;
			double d13 = i + block.maxX;
			// The panel is raised 1/8 above the block's lower bound rather than lying on it.
			double d14 = j + block.minY + 1.0D / 8D;
			double d15 = k + block.minZ;
			double d16 = k + block.maxZ;
			
			// Corner order minX/maxZ, minX/minZ, maxX/minZ, maxX/maxZ is the reverse winding of
			// the top face below, so the two quads face opposite ways.
			ts.addVertexWithUV (d12, d14, d16, d10, d6);
			ts.addVertexWithUV (d12, d14, d15, d8, d4);
			ts.addVertexWithUV (d13, d14, d15, d9, d5);
			ts.addVertexWithUV (d13, d14, d16, d11, d7);
			
			/* 面板上的图案 */
			/* 顶面负责亮度 */
			float brightness = block.getBlockBrightness (iBlockAccess, i, j + 1, k);
			ts.setColorOpaque (brightness, brightness, brightness);
			
			// The top face uses texture side 1, normally the gate pattern; the panel used side 0.
			int texture = block.getBlockTexture (iBlockAccess, i, j, k, 1);

			int texture_xx3 = (texture & 15) << 4;
			double texture_yy3 = texture & 240;
			
			d = texture_xx3 / 256F;
			d1 = (texture_xx3 + 16F - 0.01D) / 256D;
			d2 = texture_yy3 / 256D;
			d3 = (texture_yy3 + 16D - 0.01D) / 256D;

			// These defaults apply to direction 1 and to any value outside 0 to 3; directions 0, 2
			// and 3 remap corners below.
			d8 = d;
			d9 = d1;
			d4 = d2;
			d5 = d2;
			d10 = d;
			d11 = d1;
			d6 = d3;
			d7 = d3;

			if (direction == 0)
			{
				d9 = d;
				d4 = d3;
				d10 = d1;
				d7 = d2;
			}
			else if (direction == 2)
			{
				d8 = d1;
				d5 = d3;
				d11 = d;
				d6 = d2;
			}
			else if (direction == 3)
			{
				// Direction 3 applies both the direction 2 changes and the direction 0 changes, a
				// half turn from the default.
				d8 = d1;
				d5 = d3;
				d11 = d;
				d6 = d2;

				d9 = d;
				d4 = d3;
				d10 = d1;
				d7 = d2;
			}
			
			d12 = i + block.minX;
			d13 = i + block.maxX;
			d14 = j + block.maxY;
			d15 = k + block.minZ;
			d16 = k + block.maxZ;

			// Wound opposite to the panel quad above.
			ts.addVertexWithUV (d13, d14, d16, d10, d6);
			ts.addVertexWithUV (d13, d14, d15, d8, d4);
			ts.addVertexWithUV (d12, d14, d15, d9, d5);
			ts.addVertexWithUV (d12, d14, d16, d11, d7);
			
			/* LEFT */
			if (meta % 2 == 1)
			{
				// For nonnegative metadata exactly one parity test holds, so a call draws either
				// the minZ/maxZ pair or the minX/maxX pair, never both.
				k1 = (block.getBlockTexture (iBlockAccess, i, j, k, 2) & 15) << 4;
				l1 = block.getBlockTexture (iBlockAccess, i, j, k, 2) & 240;

				// Only the part of the tile matching the block bounds is sampled: with l1 = 32,
				// minY 0 and maxY 0.5, v runs from 0.125 to (32 + 8 - 0.01) / 256.
				double dd1 = (k1 + block.minX * 16D) / 256D;
				double dd2 = (k1 + block.maxX * 16D - 0.01D) / 256D;
				double dd3 = (l1 + block.minY * 16D) / 256D;
				double dd4 = (l1 + block.maxY * 16D - 0.01D) / 256D;
				
				double dd5 = i + block.minX;
				double dd6 = i + block.maxX;
				double dd7 = j + block.minY;
				double dd8 = j + block.maxY;
				double dd9 = k + block.minZ;
				
				ts.addVertexWithUV (dd5, dd8, dd9, dd2, dd3);
				ts.addVertexWithUV (dd6, dd8, dd9, dd1, dd3);
				ts.addVertexWithUV (dd6, dd7, dd9, dd1, dd4);
				ts.addVertexWithUV (dd5, dd7, dd9, dd2, dd4);
			}
			
			/* RIGHT */
			if (meta % 2 == 1)
			{
				k1 = (block.getBlockTexture (iBlockAccess, i, j, k, 3) & 15) << 4;
				l1 = block.getBlockTexture (iBlockAccess, i, j, k, 3) & 240;

				double dd1 = (k1 + block.minX * 16D) / 256D;
				double dd2 = (k1 + block.maxX * 16D - 0.01D) / 256D;
				double dd3 = (l1 + block.minY * 16D) / 256D;
				double dd4 = (l1 + block.maxY * 16D - 0.01D) / 256D;
				
				double dd5 = i + block.minX;
				double dd6 = i + block.maxX;
				double dd7 = j + block.minY;
				double dd8 = j + block.maxY;
				// Same quad at maxZ with the vertex order reversed, so it faces outward on the
				// opposite side.
				double dd9 = k + block.maxZ;
				
				ts.addVertexWithUV (dd5, dd8, dd9, dd1, dd3);
				ts.addVertexWithUV (dd5, dd7, dd9, dd1, dd4);
				ts.addVertexWithUV (dd6, dd7, dd9, dd2, dd4);
				ts.addVertexWithUV (dd6, dd8, dd9, dd2, dd3);
			}
			
			/* FRONT */
			if (meta % 2 == 0)
			{
				k1 = (block.getBlockTexture (iBlockAccess, i, j, k, 4) & 15) << 4;
				l1 = block.getBlockTexture (iBlockAccess, i, j, k, 4) & 240;

				// Faces at constant x run along z, so the z bounds set u here instead of the x
				// bounds.
				double dd1 = (k1 + block.minZ * 16D) / 256D;
				double dd2 = (k1 + block.maxZ * 16D - 0.01D) / 256D;
				double dd3 = (l1 + block.minY * 16D) / 256D;
				double dd4 = (l1 + block.maxY * 16D - 0.01D) / 256D;
				
				double dd5 = i + block.minX;
				double dd6 = j + block.minY;
				double dd7 = j + block.maxY;
				double dd8 = k + block.minZ;
				double dd9 = k + block.maxZ;

				ts.addVertexWithUV (dd5, dd7, dd9, dd2, dd3);
				ts.addVertexWithUV (dd5, dd7, dd8, dd1, dd3);
				ts.addVertexWithUV (dd5, dd6, dd8, dd1, dd4);
				ts.addVertexWithUV (dd5, dd6, dd9, dd2, dd4);
			}
			
			/* BACK */
			if (meta % 2 == 0)
			{
				k1 = (block.getBlockTexture (iBlockAccess, i, j, k, 5) & 15) << 4;
				l1 = block.getBlockTexture (iBlockAccess, i, j, k, 5) & 240;

				double dd1 = (k1 + block.minZ * 16D) / 256D;
				double dd2 = (k1 + block.maxZ * 16D - 0.01D) / 256D;
				double dd3 = (l1 + block.minY * 16D) / 256D;
				double dd4 = (l1 + block.maxY * 16D - 0.01D) / 256D;
				
				// Same face at maxX, wound the other way from the minX face.
				double dd5 = i + block.maxX;
				double dd6 = j + block.minY;
				double dd7 = j + block.maxY;
				double dd8 = k + block.minZ;
				double dd9 = k + block.maxZ;

				ts.addVertexWithUV (dd5, dd6, dd9, dd1, dd4);
				ts.addVertexWithUV (dd5, dd6, dd8, dd2, dd4);
				ts.addVertexWithUV (dd5, dd7, dd8, dd2, dd3);
				ts.addVertexWithUV (dd5, dd7, dd9, dd1, dd3);
			}
			
			// Tells the caller that this block's geometry has been drawn.
			return true;
		}

		return false;
	}
}
