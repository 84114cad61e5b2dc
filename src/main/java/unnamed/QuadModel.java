package unnamed;

/** A model made of textured quads, kept by the scene controller; nothing reads one from it yet. */
public final class QuadModel {
}
