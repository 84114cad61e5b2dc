package unnamed;

/**
 * An action of the interface with no target object, sent as PacketRecord sends one: the type
 * names it (id PacketRecord.NO_FIELDS + type, no fields).
 */
public final class UiEvent extends AbstractShortHolder {
    public UiEvent(int type, Object none) {
        value = (short) (PacketRecord.NO_FIELDS + type);
    }
}
