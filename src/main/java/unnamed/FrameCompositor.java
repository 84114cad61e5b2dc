package unnamed;

import android.graphics.Bitmap;

import java.util.Arrays;

/**
 * The layered sprites of one unit, and the cell of frames each action gets from them, built the
 * first time the action is asked for. Scheduled with an actor view and its cast bar, it is the
 * task that ends the bar when the cast is over.
 */
public class FrameCompositor implements Runnable {
    /** The sprite whose actions the cells follow. */
    public FrameSpec base;
    /** The sprites drawn over one another, bottom first. */
    public FrameSpec[] layers;
    public OverloadSet[] cells = new OverloadSet[0];
    public FrameSpec[] overlays;
    public String[] overlayKeys;
    public ActorView view;
    public CounterSprite castBar;
    public int state;
    public int layer;
    public int lastReport;

    public FrameCompositor() {
    }

    public FrameCompositor(FrameSpec base) {
        this(base, new FrameSpec[] {base});
    }

    public FrameCompositor(FrameSpec base, FrameSpec[] layers) {
        this.base = base;
        this.layers = layers;
    }

    public FrameCompositor(ActorView view, CounterSprite castBar) {
        this.view = view;
        this.castBar = castBar;
    }

    /** Takes base and layers anew, with one cell for each of base's actions, built on first use. */
    public final void applyLoadout(FrameSpec base, FrameSpec[] layers) {
        this.base = base;
        this.layers = layers;
        this.cells = new OverloadSet[base != null && base.header != null ? base.header.actions.length : 0];
    }

    /** Drops the cast bar, unless a newer cast has put up another one meanwhile. */
    @Override
    public void run() {
        if (view != null && view.counterMain == castBar) {
            view.counterMain = null;
        }
    }

    /** The cell of action i, built on first use. */
    public final OverloadSet getFrames(int i) {
        if (i >= cells.length) {
            cells = Arrays.copyOf(cells, i + 1);
        }
        buildCell(i);
        return cells[i];
    }

    /** Slot index of the cell of action, counting round when index passes its last slot. */
    public final Slot3 getFrame(int action, int index) {
        Slot3[] slots = getFrames(action).slots;
        return slots[index % slots.length];
    }

    /** Puts every layer in each frame of action i. */
    public void buildCell(int i) {
        if (cells[i] != null) {
            return;
        }
        FrameSpec[] specs = layers != null ? layers : new FrameSpec[0];
        cells[i] = new OverloadSet(this, specs, specs, (short) 0, 1, i, overlays, overlayKeys);
    }

    /** Builds the cell of action ahead of its use; a negative action builds none. */
    public final void compose(int action) {
        if (action >= 0) {
            getFrames(action);
        }
    }

    public final void composite(int action) {
        compose(action);
    }

    /**
     * One frame of the layers as width by height ARGB pixels, row by row, centred on originY;
     * palettes[0] recolours the base layer and palettes[1] the head. Drawing sprite frames is the
     * renderer's, so this gives BitmapCache's placeholder figure.
     */
    public final int[] compose(int[][] palettes, int action, int frame, int width, int height, int originY) {
        int[] pixels = new int[width * height];
        Bitmap figure = BitmapCache.placeholder(base, null);
        int w = Math.min(width, figure.getWidth());
        int h = Math.min(height, figure.getHeight());
        int left = (width - w) / 2;
        int top = Math.max(0, Math.min(height - h, originY - h / 2));
        figure.getPixels(pixels, top * width + left, width, 0, 0, w, h);
        return pixels;
    }

    public final void selectLayer(int layer) {
        this.layer = layer;
    }

    public final void setState(int state) {
        this.state = state;
    }

    /** Records code as the last thing reported on these sprites. */
    public final void report(int code) {
        lastReport = code;
    }
}
