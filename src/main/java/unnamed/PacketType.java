package unnamed;

/**
 * Opcodes of the client-info, resource and crash-report packets. The files read each opcode as
 * code, value, opcode or id; all four hold the same number. The numbers are this build's own,
 * shared by the app and the stand-in server.
 */
public enum PacketType {
    BC_CLIENTINFO(0x1000),
    BC_CLIENTINFO_FAILED(0x1001),
    BC_RESOURCECHUNK(0x1002),
    BC_RESOURCECHUNK_500KB(0x1003),
    BC_RESOURCEACK2(0x1004),
    CB_CLIENTCHECKSUMREQ(0x1005),
    CB_RESOURCEREQ2(0x1006),
    CB_CRASHREPORT4(0x1007);

    public final short code;
    public final short value;
    public final short opcode;
    public final short id;

    PacketType(int opcode) {
        this.code = this.value = this.opcode = this.id = (short) opcode;
    }
}
