package unnamed;

import java.util.ArrayList;

/** Draw steps waiting for the next frame; clear drops them. */
public final class DrawQueue extends ArrayList<Runnable> {
}
