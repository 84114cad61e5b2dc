package unnamed;

import java.util.ArrayList;

/** Collects numbers in the order they are pushed. */
public final class NumberSink {
    public final ArrayList<Integer> values = new ArrayList<>();

    public void push(int value) {
        values.add(value);
    }

    public void clear() {
        values.clear();
    }
}
