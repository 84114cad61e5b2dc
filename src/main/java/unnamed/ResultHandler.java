package unnamed;

import java.util.ArrayList;

/**
 * Keeps the results handed to it until they are flushed.
 */
public final class ResultHandler {
    public final ArrayList<ResultEntry> entries = new ArrayList<>();

    public void handle(ResultEntry entry) {
        entries.add(entry);
    }

    public void flush() {
        entries.clear();
    }
}
