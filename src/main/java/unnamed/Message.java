package unnamed;

import java.util.Objects;

public final class Message implements Runnable {
    @Override
    public final void run() {
        // Throws NullPointerException if GameLauncher.instance is not set yet.
        Objects.requireNonNull(GameLauncher.instance);
    }
}
