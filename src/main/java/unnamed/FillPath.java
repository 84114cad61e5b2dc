package unnamed;

/** A filled path's paint values, as PaintHelper keeps them. */
public final class FillPath extends PaintHelper {
}
