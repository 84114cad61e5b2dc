package unnamed;

/** One keyframe of an RSM model; the model reads past them and keeps nothing of them. */
public final class FrameNode {
}
