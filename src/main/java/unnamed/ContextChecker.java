package unnamed;

import android.content.Context;

import java.util.Objects;

/** Checks the context a view is built with. */
public final class ContextChecker {

    private ContextChecker() {
    }

    /** A view needs a context: null throws. */
    public static void check(Context context) {
        Objects.requireNonNull(context, "context");
    }
}
