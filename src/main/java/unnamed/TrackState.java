/*
 * Holds a scene object event, fixed at construction, with mutable effect, flags, index range, slot
 * and time.
 */
package unnamed;

public final class TrackState {
	public ShaderEffect effect;
	public int flags;
	public int[] indices;
	public int slot;
	public float time;
	public final SceneObjectEvent event;
	public int startIndex;
	public int endIndex;

	public TrackState(SceneObjectEvent oe) {
		this.event = oe;
	}
}
