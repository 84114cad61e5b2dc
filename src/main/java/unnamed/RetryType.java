package unnamed;

/**
 * What RetryDelayHandler schedules once the master-server has answered: RETRY reads the server
 * configuration again, as the start does.
 */
public enum RetryType implements Runnable {
    RETRY;

    @Override
    public void run() {
        GameLauncher.instance.reloadServers(true);
    }
}
