/*
 * Looks up the name of the item at the hotkey's id in the shared bitmap cache and wraps it in a
 * FrameSpec with flags false and true. It then posts a FetchCallback, holding this runnable and
 * that spec, to the shared dispatcher.
 */
package unnamed;


public final class FetchItemRunnable implements Runnable {

    public final HotkeyItem hotkey;


    @Override
    public final void run () {

        BitmapCache pManager = GameLauncher.bitmapCache;
        int index = hotkey.id;
        if(pManager == null) {
            new PaintHelper().getTrimPathOffset();
            return;
        }

        String pString = pManager.getItem(index).name;
        FrameSpec spec = new FrameSpec(pString, false, true);
        Dispatcher dispatcher = GameLauncher.dispatcher;
        FetchCallback callback = new FetchCallback(this, spec);
        if(dispatcher == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
        }
        dispatcher.post(callback);
    }

    public FetchItemRunnable(HotkeyItem hotkey) {
        this.hotkey = hotkey;
    }
}
