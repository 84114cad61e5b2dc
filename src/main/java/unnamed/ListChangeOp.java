/*
 * Value object for one pending list change: a type, a start, a count and an optional payload.
 * toString names types 1, 2, 4 and 8 as add, rm, up and mv. equals compares type, start, count and
 * payload, but treats a type 8 op whose start and count are one apart as equal to the op with
 * those two swapped. hashCode orders those two fields for type 8, so such swapped pairs hash
 * alike.
 */
package unnamed;


public final class ListChangeOp {
    public int start;
    public int type;
    public int count;
    public Object payload;

    public ListChangeOp(int type, int start, int count, Object payload) {
        this.type = type;
        this.start = start;
        this.count = count;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The prefix is the identity hash in hex, so two equal ops still print differently.
        StringBuilder prefix = builder.append(Integer.toHexString(System.identityHashCode(this))).append("[");
        String typeName;
        switch (this.type) {
            case 1:
                typeName = "add";
                break;
            case 2:
                typeName = "rm";
                break;
            case 4:
                typeName = "up";
                break;
            case 8:
                typeName = "mv";
                break;
            default:
                typeName = "??";
        }

        StringBuilder withStart = prefix.append(typeName).append(",s:").append(this.start);
        // Example: new ListChangeOp(1, 3, 2, null) prints as the hash followed by
        // "[add,s:3c:2,p:null]", with no comma before c.
        return (new StringBuilder()).append((withStart.append("c:").append(this.count).append(",p:").append(this.payload)).append("]")).toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ListChangeOp)) {
            return false;
        } else {
            // Example for type 8: (8, 3, 4) equals (8, 4, 3) because the values are one apart and
            // swapped, while (8, 3, 5) and (8, 5, 3) differ because the gap is 2.
            ListChangeOp op = (ListChangeOp) other;
            if (this.type != op.type) {
                return false;
            } else if (this.type == 8 && Math.abs(this.count - this.start) == 1 && this.count == op.start && this.start == op.count) {
                // a move by one position equals the reverse move
                return true;
            } else if (this.count != op.count) {
                return false;
            } else if (this.start != op.start) {
                return false;
            } else {
                Object ownPayload = this.payload;
                Object otherPayload = op.payload;
                // A set payload is compared with equals; an unset one matches only another null
                // payload.
                if (ownPayload != null) {
                    if (ownPayload == null) {
                        LayoutState2 state = new LayoutState2();
                        (new LinearLayoutManager())._̒́ͅ(state);
                        return false;
                    }

                    if (!ownPayload.equals(otherPayload)) {
                        return false;
                    }
                } else if (otherPayload != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For type 8 the smaller of start and count goes first, so the swapped pairs that equals
        // accepts hash alike. Example: (8, 4, 3) and (8, 3, 4) both give (8*31+3)*31+4 = 7785.
        int s = this.type == 8 ? Math.min(this.start, this.count) : this.start;
        int c = this.type == 8 ? Math.max(this.start, this.count) : this.count;
        return ((this.type * 31 + s) * 31 + c);
    }
}
