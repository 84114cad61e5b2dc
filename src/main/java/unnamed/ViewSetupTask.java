package unnamed;

/**
 * Runs on the UI thread with the login layout that LayoutLoader2 loaded from the client data:
 * registers it for the loader's layout id, so that XmlLayout.inflate uses it from then on. A
 * layout that did not load leaves the packaged one in use. Then shows it and binds the login
 * screen to it.
 */
public final class ViewSetupTask implements Runnable {
    public final LayoutLoader2 loader;
    public final XmlLayout layout;

    public ViewSetupTask(LayoutLoader2 loader, XmlLayout layout) {
        this.loader = loader;
        this.layout = layout;
    }

    @Override
    public final void run() {
        if (layout != null && layout.node != null) {
            XmlLayout.instances.put(loader.layoutRes, layout);
        }
        Dispatcher dispatcher = GameLauncher.dispatcher;
        dispatcher.setContentView(XmlLayout.inflate(dispatcher, loader.layoutRes));
        App.refreshView();
    }
}
