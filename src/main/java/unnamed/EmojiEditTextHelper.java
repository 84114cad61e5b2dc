/*
 * In the emoji role, the helper wraps the EditText's input connections and key listeners in
 * emoji-aware versions, and toggles processing through the controller's watcher. In the table
 * role, writeTo passes the object to RecordWriter, and writeEntries writes one fixed-size record
 * per entry. Both fields are typed Object, so each method casts them to what its role needs, and a
 * call from the other role fails with ClassCastException.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.nio.ByteBuffer;
import java.util.Objects;

// Serves either as the emoji helper of an EditText, or as a writer for a table of entries
// (editText holding the entries, controller holding their sizes).
public final class EmojiEditTextHelper implements Writable {

	/**
	 * An EditText in the emoji role, or a SectionTable[] in the table role.
	 */
	public Object editText;
	/**
	 * An EmojiEditTextController in the emoji role, or an int[] of sizes parallel to the entries
	 * in the table role.
	 */
	public Object controller;

	public EmojiEditTextHelper(final Object editText, final Object controller) {
		this.editText = editText;
		this.controller = controller;
	}

	public EmojiEditTextHelper(final EditText editText) {
		this.editText = editText;
		this.controller = new EmojiEditTextController(editText);
	}

	/**
	 * Returns null for a null connection; an already emoji-aware connection is returned as is, so
	 * repeated calls don't nest wrappers.
	 */
	public InputConnection onCreateInputConnection(InputConnection conn, EditorInfo info) {
		final EmojiEditTextController emojiController = (EmojiEditTextController) controller;
		Objects.requireNonNull(emojiController);
		if (conn == null)
			return null;
		final EditTextBinder support = emojiController.support;
		Objects.requireNonNull(support);
		if (!(conn instanceof EmojiAwareInputConnection))
			conn = new EmojiAwareInputConnection(support.editText, conn, info);
		return conn;
	}

	public void setEnabled(final boolean enabled) {
		final EmojiInputWatcher watcher = ((EmojiEditTextController) controller).support.watcher;
		// Acts only on an actual change. The watcher's init callback is first removed from the
		// holder's list under the write lock, and enabling then reprocesses the current text with
		// the current load state.
		if (watcher.enabled != enabled) {
			if (watcher.initCallback != null) {
				final EmojiCompatHolder processor = EmojiCompatHolder.getInstance();
				final EmojiCompat.InitCallback callback = watcher.initCallback;
				Objects.requireNonNull(processor);
				StringTable.checkNotNull(callback, "initCallback cannot be null");
				processor.lock.writeLock().lock();
				try {
					processor.initCallbacks.remove(callback);
				} finally {
					processor.lock.writeLock().unlock();
				}
			}
			watcher.enabled = enabled;
			if (enabled) {
				EmojiInputWatcher.processText(watcher.editText, EmojiCompatHolder.getInstance().getLoadState());
			}
		}
	}

	public void loadAttributes(final AttributeSet attrs, final int defStyle) {
		final TypedArray attrArray = ((EditText) editText).getContext().obtainStyledAttributes(
				attrs, ResourceTable.TEXT_HELPER_ATTRS, defStyle, 0
		);
		final boolean enabled;
		try {
			// Index into ResourceTable.TEXT_HELPER_ATTRS; if the attribute is absent, emoji stays
			// enabled.
			final int index = 14;
			enabled =
					attrArray.hasValue(index) ? attrArray.getBoolean(index, true) : true;
		} finally {
			// Runs before setEnabled, so the TypedArray is released even when reading throws.
			attrArray.recycle();
		}
		setEnabled(enabled);
	}

	public KeyListener wrapKeyListener(KeyListener keyListener) {
		// Number key listeners and null pass through unchanged; any other listener is wrapped only
		// once.
		if (!(keyListener instanceof NumberKeyListener)) {
			Objects.requireNonNull(((EmojiEditTextController) controller).support);
			if (!(keyListener instanceof EmojiAwareKeyListener) && keyListener != null) {
				keyListener = new EmojiAwareKeyListener(keyListener);
			}
		}
		return keyListener;
	}

	@Override
	public void writeEntries(ByteBuffer buffer) {
		// Each record takes 14 bytes: int id, int index, the size cut to a short, then int count.
		// controller needs at least as many sizes as there are entries.
		for (int i = 0; i < ((SectionTable[]) editText).length; i++) {
			final SectionTable entry = ((SectionTable[]) editText)[i];
			buffer.putInt(entry.id);
			buffer.putInt(entry.index);
			buffer.putShort((short) ((int[]) controller)[i]);
			buffer.putInt(entry.count);
		}
	}

	@Override
	public void writeTo(ByteBuffer buffer) {
		RecordWriter.write(this, buffer);
	}

	@Override
	public boolean hasContent() {
		return true;
	}

	@Override
	public short getTypeCode() {
		return 2831;
	}
}
