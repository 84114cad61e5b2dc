/*
 * Reloads the current map, keeps cached sprite entries that still have users by swapping in
 * freshly built ones, reloads pending pixel data and flushes FileCache. Results go back through
 * the two single-slot arrays given to the constructor: the map goes into maps[0], and flags[0]
 * turns true only after every step has finished. Each shared registry is walked while holding its
 * own lock.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** Reloads the current map, re-creates cache entries that are still in use and flushes {@link FileCache}. */
public final class CacheSyncTask implements Runnable
{
    /**
     * Single-slot holder that receives the reloaded map.
     */
    public final RswMap[] maps;
    /**
     * Single-slot completion flag, set last in run.
     */
    public final boolean[] flags;

    @Override public final void run() {
        // Load map data
        maps[0] = new RswMap(GameLauncher.dispatcher.imageLoader.mapPath, true);

        // Re-create sprite entries that are still in use
        Objects.requireNonNull(GameLauncher.dispatcher);
        // requireNonNull above makes a missing dispatcher fail with NullPointerException before
        // this lock is taken.
        synchronized (ResourceRegistry.entries) {
            for(Map.Entry<String, FrameSpec> entry : ResourceRegistry.entries.entrySet()) {
                String filename = entry.getKey ();
                FrameSpec spec = entry.getValue   ();

                if (spec == null) {
                    throw new NullPointerException("filename=" + filename);
                }

                // Check if sprite is actually being used
                boolean inUse = false;
                // Elements of primaryFrames are dereferenced without a null check, so every slot
                // must be filled, while secondaryFrames may hold null slots.
                SpriteFrame[] frames = spec.primaryFrames;
                if(frames != null) {
                    for(SpriteFrame frame : frames) {
                        if(frame.useCount > 0 || frame.refCount > 0) {
                            inUse = true;
                            break;
                        }
                    }
                }
                if(!inUse) {
                    SpriteFrame[] extraFrames = spec.secondaryFrames;
                    if(extraFrames != null) {
                        for(SpriteFrame frame : extraFrames) {
                            if(frame != null && (frame.useCount > 0 || frame.refCount > 0)) {
                                inUse = true;
                                break;
                            }
                        }
                    }
                }

                // Replace cache entry if needed
                if(inUse) {
                    // Copy or reload sprite from storage
                    FrameSpec replacement;
                    // Only the exact class matches, so a subclass of AnimatedUnitSprite takes the
                    // filename path below.
                    if(spec.getClass() == AnimatedUnitSprite.class) {
                        AnimatedUnitSprite animatedSprite = (AnimatedUnitSprite) spec;
                        replacement = new AnimatedUnitSprite(animatedSprite.width, animatedSprite.height, spec.isCompressed(), true);
                    }
                    else {
                        String[] attributes = filename.split(":");
                        String path = attributes[0];
                        // The index is (length - 1) & 1. For "a.spr:x" the split gives 2 parts and
                        // picks index 1 ("x"). A name with no colon gives 1 part and picks index
                        // 0, the path itself.
                        String encoding = attributes[attributes.length - 1 & 1];

                        replacement = new FrameSpec(path, encoding, spec.source == null, spec.isCompressed(), true, false, 0, 0);
                    }

                    spec.replaceWith(replacement);
                }
            }
        }

        // Load pending map data into memory
        Objects.requireNonNull(GameLauncher.dispatcher);
        synchronized (ResourceRegistry.pixels) {
            for(PixelData pixelData : ResourceRegistry.pixels.values()) {
                // Only entries with a positive pending count are reloaded, and the count is reset
                // so a later run skips them.
                if(pixelData.pending > 0) {
                    pixelData.data = GameLauncher.dispatcher.getMapData(pixelData.path, true, true, false).data;
                    pixelData.pending = 0;
                }
            }
        }

        FileCache.flush();

        // Signal completion
        flags[0] = true;
    }

    public CacheSyncTask(RswMap[] maps, boolean[] flags) {
        this.maps  = maps;
        this.flags = flags;
    }
}
