package unnamed;

/**
 * Loads a cut-in picture (cutin\name.bmp in the interface folder, a folder name of the app's own) into its window, unless the
 * window has moved on to another picture meanwhile. A missing file is logged.
 */
public final class ImageLoadTask implements Runnable {
    public final ImageWindow window;
    public final String name;

    public ImageLoadTask(ImageWindow window, String name) {
        this.window = window;
        this.name = name;
    }

    @Override
    public void run() {
        if (!name.equals(window.imageName)) {
            return;
        }
        try {
            window.imageView.setImageDrawable(ImageLoader2.load("cutin\\" + name + ".bmp"));
        } catch (ResourceException e) {
            ErrorLogger.log("Cut-in picture not found: " + name);
        }
    }
}
