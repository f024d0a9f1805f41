/*
 * Stand-in for the host game's living entity, not the game itself: only the yaw a placer faces,
 * kept under both names the gate files read.
 */
public class EntityLiving {

	public float rotationYaw;
	public float aQ;

	public EntityLiving(float yaw) {
		this.rotationYaw = this.aQ = yaw;
	}
}
