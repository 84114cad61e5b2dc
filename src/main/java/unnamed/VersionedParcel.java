package unnamed;

import android.os.Parcelable;

/**
 * Versioned fields over some storage: each field is opened by its id, written, then closed; a
 * reader skips forward to the field id it wants. The three caches are shared with sub-parcels.
 */
public abstract class VersionedParcel {
    public final FieldCache readCache;
    public final FieldCache writeCache;
    public final FieldCache helperCache;

    public VersionedParcel(FieldCache readCache, FieldCache writeCache, FieldCache helperCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.helperCache = helperCache;
    }

    /** A parcel over the same storage starting at the current position, for a nested object. */
    public abstract VersionedParcel createSubParcel();

    /** Closes the open field, if any, and opens the field with this id. */
    public abstract void writeField(int id);

    /** Closes the open field, if any. */
    public abstract void finishField();

    /** Moves to the field with this id; false when it is not there. */
    public abstract boolean skipToField(int id);

    public abstract boolean readBoolean();

    public abstract int readInt();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract String readString();

    public abstract <E extends Parcelable> E readParcelable();

    public abstract void writeBoolean(boolean value);

    public abstract void writeInt(int value);

    public abstract void writeByteArray(byte[] value);

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeString(String value);

    public abstract void writeParcelable(Parcelable value);
}
