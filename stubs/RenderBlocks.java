/*
 * Stand-in for the host game's block renderer, not the renderer itself: the mod's RenderWorldBlock
 * is handed one and draws through Tessellator.instance instead.
 */
public class RenderBlocks {
}
