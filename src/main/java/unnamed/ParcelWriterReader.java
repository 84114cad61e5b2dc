/*
 * Reads and writes versioned fields on an android.os.Parcel, where each field is a record made of
 * a size int, the field id int and the field's data. writeField first closes the previous record
 * with finishField. It then notes in positions where the new record starts and writes a zero size
 * plus the id, and finishField later goes back and patches the real size in. Reading walks these
 * records with skipToField, using each size to hop from header to header between startPosition and
 * endPosition. createSubParcel starts a nested reader or writer on the same Parcel and caches,
 * bounded by the current field.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;


public final class ParcelWriterReader extends VersionedParcel {

    /**
     * Shared with every sub-parcel created from this one, so all reads and writes move this one
     * data position.
     */
    public final Parcel dataParcel;
    /**
     * Parcel offset where the region that skipToField may walk begins; a reader built from a bare
     * Parcel starts at the Parcel's position at construction.
     */
    public final int startPosition;
    /**
     * Offset where that region ends; skipToField stops once position reaches it.
     */
    public final int endPosition;
    /**
     * Grows by two spaces with each createSubParcel level.
     */
    public final String prefix;
    /**
     * Maps each written field id to the offset of its size slot so finishField can patch it;
     * writing the same id twice keeps only the latest offset.
     */
    public final SparseIntArray positions;

    /**
     * Offset of the next record header skipToField will read; after a match it is the end of the
     * matched field.
     */
    public int position;
    /**
     * Id of the field being written, or -1 before the first writeField, in which case finishField
     * does nothing.
     */
    public int lastKey;
    /**
     * Id from the last header skipToField read, or -1 before any header has been read.
     */
    public int lastValue;


    /**
     * The child starts at the Parcel's current position. Once a field has been found (position
     * moved past startPosition), the child ends where that field ends; otherwise it keeps this
     * reader's end. Example: start 0 and a matched record at 0 of size 40 leave position at 40, so
     * the child covers up to offset 40.
     */
    @Override
    public final VersionedParcel createSubParcel() {
        Parcel parcel = dataParcel;
        return new ParcelWriterReader(
                parcel,
                parcel.dataPosition(),
                position == startPosition ? endPosition : position,
                StringConcat.build(new StringBuilder(), prefix, "  "),
                readCache,
                writeCache,
                helperCache
        );
    }

    /**
     * Covers everything from the Parcel's current position to its data size, with no prefix and
     * fresh caches.
     */
    public ParcelWriterReader(Parcel parcel) {
        this(parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new FieldCache(),
                new FieldCache(),
                new FieldCache());
    }

    public ParcelWriterReader(
            Parcel parcel,
            int startPosition,
            int endPosition,
            String info,
            FieldCache readCache,
            FieldCache writeCache,
            FieldCache helperCache
    ) {
        super(readCache, writeCache, helperCache);
        positions = new SparseIntArray();
        lastKey = -1;
        lastValue = -1;
        dataParcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = info;
    }

    @Override
    public final boolean readBoolean() {
        if (dataParcel == null) {
            new ViewHelper().getScaleX();
            return false;
        }
        // Any nonzero int counts as true, matching the 1 and 0 that writeBoolean writes.
        return dataParcel.readInt() != 0;
    }

    @Override
    public final void writeField(int order) {
        // The previous field is closed first, so its size is measured before the new header is
        // written after it.
        finishField();
        lastKey = order;
        SparseIntArray positions = this.positions;
        Parcel parcel = dataParcel;
        if (parcel == null) {
            new ByteBufferUtils().reportError();
            return;
        }
        // Offset of the new record's size slot, taken before any part of the record is written.
        int position = parcel.dataPosition();
        if (positions == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        positions.put(order, position);
        if (this == null) {
            new PathAnimator().setFillAlpha(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        // Placeholder for the field size, filled in by finishField()
        writeInt(0);
        if (this == null) {
            new ViewHelper().getPivotY();
            return;
        }
        // The id follows the size, so every record header is 8 bytes: size, then id.
        writeInt(order);
    }

    @Override
    public final int readInt() {
        if (dataParcel == null) {
            new PathAnimator().getTrimPathOffset();
            return 1;
        }
        return dataParcel.readInt();
    }

    @Override
    public final byte[] readByteArray() {
        if (dataParcel == null) {
            new LinearLayoutManager()._̺͊ͩ(new LayoutState2());
            return new byte[4];
        }
        int byteArraySize = dataParcel.readInt();
        // A negative length is the null marker that writeByteArray writes as -1.
        if (byteArraySize < 0) {
            return null;
        }
        // Rejects a length larger than the bytes left before allocating the array.
        if (byteArraySize > dataParcel.dataAvail()) {
            throw new RuntimeException("bad array lengths");
        }
        byte[] byteArray = new byte[byteArraySize];
        if (dataParcel == null) {
            new PathAnimator().getTrimPathOffset();
            return new byte[7];
        }
        // Parcel.readByteArray reads its own length prefix and checks it against the array, which
        // matches the second length that writeByteArray emits.
        dataParcel.readByteArray(byteArray);
        return byteArray;
    }

    /**
     * Returns whether a field with the given id is found, leaving the Parcel positioned at that
     * field's data. Each pass reads one header at position, first the size and then the id into
     * lastValue, and moves position by the size to the next header. It stops when the id matches,
     * when the region end is reached, or when the text of lastValue sorts after the text of order.
     */
    @Override
    public final boolean skipToField(int order) {
        while (true) {

            if (position >= endPosition) {
                return lastValue == order;
            }

            if (lastValue == order) {
                return true;
            }

            // Field ids are compared by their decimal text
            String firstText = String.valueOf(lastValue);
            String secondText = String.valueOf(order);
            if (firstText == null) {
                new DrawableController().refresh();
                return true;
            }
            // Example: with lastValue -1 and order 3, "-1" sorts before "3", so a header is read;
            // if that header holds id 3, the next pass returns true.
            if ((firstText.compareTo(secondText) <= 0)) {
                Parcel parcel = dataParcel;
                int savedPosition = position;
                if (parcel == null) {
                    new ErrorReporter2().logCode(3);
                    return true;
                }
                // Seeks back to the saved header offset, since reads of earlier field data may
                // have left the Parcel elsewhere.
                parcel.setDataPosition(savedPosition);
                if (dataParcel == null) {
                    new LinearLayoutManager()._̳̅̕(new LayoutState2());
                    return false;
                }
                int size = dataParcel.readInt();
                if (dataParcel == null) {
                    new ErrorReporter().report();
                    return true;
                }
                lastValue = dataParcel.readInt();
                // The size counts from the start of the size int, so adding it lands exactly on
                // the next header.
                position += size;
                continue;
            }
            return false;
        }
    }

    @Override
    public final CharSequence readCharSequence() {
        // Uses the platform's CharSequence creator, the counterpart of TextUtils.writeToParcel in
        // writeCharSequence.
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(dataParcel);
    }

    @Override
    public final void writeByteArray(byte[] value) {
        if (value != null) {
            if (dataParcel == null) {
                new LuaNullChecker().check();
                return;
            }
            // The length is written here and again inside Parcel.writeByteArray, so readByteArray
            // must read both.
            dataParcel.writeInt(value.length);
            if (dataParcel == null) {
                new BaseEffect2().finalize();
                return;
            }
            dataParcel.writeByteArray(value);
            return;
        }
        if (dataParcel == null) {
            new ByteBufferUtils().reportError();
            return;
        }
        // -1 marks a null array; readByteArray turns any negative length back into null.
        dataParcel.writeInt(-1);
    }

    @Override
    public final void writeBoolean(boolean value) {
        if (dataParcel == null) {
            Activity activity = new Activity();
            new ActivityCallbacks().onActivityStopped(activity);
            return;
        }
        dataParcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, dataParcel, 0);
    }

    @Override
    public final String readString() {
        return dataParcel.readString();
    }

    @Override
    public final <E extends Parcelable> E readParcelable() {
        // Uses this class's class loader to look up the Parcelable's creator.
        return dataParcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        if (dataParcel == null) {
            Activity activity = new Activity();
            new ActivityLifecycle().onActivityPaused(activity);
            return;
        }
        dataParcel.writeParcelable(value, 0);
    }

    /**
     * Patches the size of the field opened by the last writeField; the last field's size slot
     * stays 0 until this is called after that field's data.
     */
    @Override
    public final void finishField() {
        if (lastKey >= 0) {
            SparseIntArray writeRegistry = this.positions;
            if (writeRegistry == null) {
                new LinearLayoutManager()._͖̂ͨ();
                return;
            }
            int position = writeRegistry.get(lastKey);
            if (dataParcel == null) {
                new LinearLayoutManager()._͖̂ͨ();
                return;
            }

            // Go back to the field start and write the field's size there
            int dataPosition = dataParcel.dataPosition();
            // Example: a size slot at 100 and a data position of 124 after the data give 24, which
            // covers the 8-byte header and 16 bytes of data.
            int l = dataPosition - position;
            if (dataParcel == null) {
                new ErrorReporter2().logWarning();
                return;
            }
            dataParcel.setDataPosition(position);
            if (dataParcel == null) {
                new ByteBufferUtils().getString(-5);
                return;
            }
            dataParcel.writeInt(l);
            if (dataParcel == null) {
                new ErrorReporter2().logInfo();
                return;
            }
            // Restores the write position so later writes append after the field.
            dataParcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final void writeString(String str) {
        if (dataParcel == null) {
            new ViewHelper().setPivotX(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        dataParcel.writeString(str);
    }

    @Override
    public final void writeInt(int value) {
        if (dataParcel == null) {
            Activity activity = new Activity();
            new ActivityLifecycle().onActivityPrePaused(activity);
            return;
        }
        dataParcel.writeInt(value);
    }
}
