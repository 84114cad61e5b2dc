package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The one instance of the emoji support: its load state, the glyph checker it hands to the emoji
 * processor, and the callbacks waiting for loading to end. The states are EmojiCompat's
 * LOAD_STATE_ constants.
 */
public class EmojiCompatHolder {
    public static volatile EmojiCompatHolder instance;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** Callbacks told once loading succeeds or fails; guarded by lock. */
    public final Collection<EmojiCompat.InitCallback> initCallbacks = new ArrayList<>();
    public EmojiCompat.GlyphChecker source = new GlyphSupportChecker();
    public volatile int loadState = EmojiCompat.LOAD_STATE_DEFAULT;

    /** The instance, made on the first call. */
    public static EmojiCompatHolder getInstance() {
        if (instance == null) {
            synchronized (EmojiCompatHolder.class) {
                if (instance == null) {
                    instance = new EmojiCompatHolder();
                }
            }
        }
        return instance;
    }

    /** Whether the instance has been made. */
    public static boolean isEnabled() {
        return instance != null;
    }

    public static boolean isLoaded() {
        return instance != null && instance.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED;
    }

    public int getLoadState() {
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }

    /** Marks loading as started, unless it is already running or done. */
    public void init() {
        lock.writeLock().lock();
        try {
            if (loadState == EmojiCompat.LOAD_STATE_DEFAULT) {
                loadState = EmojiCompat.LOAD_STATE_LOADING;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /** Loading succeeded: every waiting callback gets onInitialized. */
    public void start() {
        for (EmojiCompat.InitCallback callback : finish(EmojiCompat.LOAD_STATE_SUCCEEDED)) {
            callback.onInitialized();
        }
    }

    /** Loading failed: every waiting callback gets onFailed with the cause. */
    public void fail(Throwable cause) {
        for (EmojiCompat.InitCallback callback : finish(EmojiCompat.LOAD_STATE_FAILED)) {
            callback.onFailed(cause);
        }
    }

    /** Sets the final state and takes the waiting callbacks out of the list. */
    private Collection<EmojiCompat.InitCallback> finish(int state) {
        lock.writeLock().lock();
        try {
            loadState = state;
            Collection<EmojiCompat.InitCallback> waiting = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
            return waiting;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
