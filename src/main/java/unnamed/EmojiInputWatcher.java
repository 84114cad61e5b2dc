package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Watches an EditText's text, so emoji typed into it are processed once emoji support has loaded.
 */
public class EmojiInputWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    /** Waits for loading to end while text arrives before it; null when not waiting. */
    public EmojiCompat.InitCallback initCallback;

    public EmojiInputWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Processes the emoji in the text of editText when loadState is LOAD_STATE_SUCCEEDED. androidx's
     * EmojiCompat does the processing, when the app has set it up.
     */
    public static void processText(EditText editText, int loadState) {
        if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED || editText == null || !EmojiCompat.isConfigured()) {
            return;
        }
        Editable text = editText.getEditableText();
        if (text != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (enabled && !editText.isInEditMode()) {
            EmojiCompatHolder holder = EmojiCompatHolder.getInstance();
            int loadState = holder.getLoadState();
            processText(editText, loadState);
            if (loadState == EmojiCompat.LOAD_STATE_LOADING || loadState == EmojiCompat.LOAD_STATE_DEFAULT) {
                if (initCallback == null) {
                    initCallback = new EmojiCompat.InitCallback() {
                        @Override
                        public void onInitialized() {
                            initCallback = null;
                            if (enabled) {
                                processText(editText, EmojiCompat.LOAD_STATE_SUCCEEDED);
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            initCallback = null;
                        }
                    };
                }
                // The holder's start and fail tell the waiting callbacks; setEnabled takes this one
                // out of the list again.
                holder.lock.writeLock().lock();
                try {
                    if (!holder.initCallbacks.contains(initCallback)) {
                        holder.initCallbacks.add(initCallback);
                    }
                } finally {
                    holder.lock.writeLock().unlock();
                }
            }
        }
    }
}
