package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The server list's ping thread: takes each row that MainScreenController queued, times a
 * connection to its login server (the best of tries attempts) and has PingUpdater show it in the
 * row. It runs until the thread is interrupted.
 */
public final class PingRunnable implements Runnable {
    public final MainScreenController controller;
    public final int tries;

    public PingRunnable(MainScreenController controller, int tries) {
        this.controller = controller;
        this.tries = tries;
    }

    @Override
    public final void run() {
        while (!Thread.currentThread().isInterrupted()) {
            ListItemViewHolder item;
            synchronized (controller.pendingItems) {
                item = controller.pendingItems.poll();
            }
            if (item == null) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            long best = -1;
            for (int i = 0; i < tries; i++) {
                long time = connectTime(item.loginSession);
                if (time >= 0 && (best < 0 || time < best)) {
                    best = time;
                }
            }
            item.ping = (int) best;
            controller.host.runOnUiThread(new PingUpdater(item));
        }
    }

    /** Milliseconds to open a connection to the server's login port, or -1 when it fails. */
    public static long connectTime(LoginSession session) {
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(session.host, session.loginPort), 3000);
            return System.currentTimeMillis() - start;
        } catch (IOException | IllegalArgumentException e) {
            return -1;
        }
    }
}
