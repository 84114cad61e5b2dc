/*
 * tick and advance add to frame only while running holds; after stop they change nothing.
 */
package unnamed;

/** Counts frames while it runs. */
public final class FrameTimer {
    public int frame;
    public boolean running = true;

    public void tick() {
        advance(1);
    }

    /**
     * frames is added as given, so a negative count moves frame back.
     */
    public void advance(int frames) {
        if (running) {
            frame += frames;
        }
    }

    public void stop() {
        running = false;
    }
}
