/*
 * Stand-in for the host mod loader's mod base class, not the loader itself: the loader creates
 * each mod_ class and asks it for its version.
 */
public abstract class BaseMod {

	public abstract String Version();
}
