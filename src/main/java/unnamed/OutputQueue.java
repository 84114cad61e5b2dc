package unnamed;

import java.util.ArrayDeque;

/** Packets waiting to be written on the connection, in order; flush drops them. */
public final class OutputQueue extends ArrayDeque<Writable> {

    public synchronized void flush() {
        clear();
    }
}
