package unnamed;

import java.util.Objects;

/**
 * The in-world ping tick (FrameUpdateTask, every 10 s): the time request (PacketWriter(2), the
 * client's time), whose answer (0x007F, PacketDecoder4(28)) sets the server clock's offset from
 * the time the request went out.
 */
public final class Message implements Runnable {
    @Override
    public final void run() {
        // Throws NullPointerException if GameLauncher.instance is not set yet.
        Objects.requireNonNull(GameLauncher.instance);
        Clock.startMillis = System.currentTimeMillis();
        GameLauncher.dispatcher.dispatch(new PacketWriter(2));
    }
}
