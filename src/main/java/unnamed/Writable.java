package unnamed;

import java.nio.ByteBuffer;

/**
 * A packet that goes out on the connection: RarUtils.write lays it out as its id, an optional
 * 2-byte length slot, then its body.
 *
 * <p>The packet classes name these three parts in several ways (getId, getOpcode, getValue, ...
 * for the id; writeTo, writeFields, ... for the body; isVariableLength, isFlag, ... for the length
 * slot). Each of those names is declared here and hands on to the next one, so a class that
 * overrides any one of them answers for all of its part.
 */
public interface Writable {

    /** The packet id, written first. */
    default short readShort() {
        return getId();
    }

    default short getId() {
        return getOpcode();
    }

    default short getOpcode() {
        return getValue();
    }

    default short getValue() {
        return getTypeId();
    }

    default short getTypeId() {
        return opcode();
    }

    default short opcode() {
        return getType();
    }

    default short getType() {
        return getTypeCode();
    }

    default short getTypeCode() {
        return 0;
    }

    /** Whether a 2-byte length slot follows the id, for packets whose body size varies. */
    default boolean hasExtra() {
        return isVariableLength();
    }

    default boolean isVariableLength() {
        return isFlag();
    }

    default boolean isFlag() {
        return hasHeader();
    }

    default boolean hasHeader() {
        return isAck();
    }

    default boolean isAck() {
        return isAsync();
    }

    default boolean isAsync() {
        return isLegacy();
    }

    default boolean isLegacy() {
        return isCompressed();
    }

    default boolean isCompressed() {
        return hasContent();
    }

    default boolean hasContent() {
        return !isFixedSize();
    }

    default boolean isFixedSize() {
        return true;
    }

    /** Writes the body, the part after the id and the length slot. */
    default void writeBody(ByteBuffer buffer) {
        writeTo(buffer);
    }

    default void writeTo(ByteBuffer buffer) {
        writeSections(buffer);
    }

    default void writeSections(ByteBuffer buffer) {
        writeFields(buffer);
    }

    default void writeFields(ByteBuffer buffer) {
        writeEntries(buffer);
    }

    default void writeEntries(ByteBuffer buffer) {
    }

    /** Writes the whole packet: id, length slot and body. */
    default void write(ByteBuffer buffer) {
        RarUtils.write(this, buffer);
    }

    default void encode(ByteBuffer buffer) {
        RarUtils.write(this, buffer);
    }

    default void writeEncoded(ByteBuffer buffer) {
        RarUtils.write(this, buffer);
    }
}
