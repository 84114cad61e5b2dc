package unnamed;

/**
 * Runs when the login connection that LoginResponseHandler opens fails: it hands on to the
 * launcher's logout task, as the other connections do.
 */
public final class ConnectCallback implements Runnable {
    @Override
    public void run() {
        LogoutTask task = GameLauncher.logoutTask;
        if (task != null) {
            task.run();
        }
    }
}
