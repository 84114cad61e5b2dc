package unnamed;

/**
 * Activity lifecycle callbacks that do nothing, under another name: ActivityCallbacks2 holds them.
 */
public class ResumeTracker extends ActivityCallbacks2 {
}
