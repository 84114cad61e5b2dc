package unnamed;

/** One action of a sprite: its frames and how long each frame shows. */
public final class Instruction {
    public AnimFrame[] frames;
    public float duration;
}
