/*
 * Stand-in for the host game's math helper, not the game itself. floor and b are one method under
 * the two names the gate files use.
 */
public class MathHelper {

	public static int floor(double d) {
		int i = (int) d;
		return d < i ? i - 1 : i;
	}

	public static int b(double d) {
		return floor(d);
	}
}
