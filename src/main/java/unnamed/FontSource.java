package unnamed;

/** The popup window that shows one level of a cascading menu, with its drop-down list. */
public class FontSource extends SpinnerHost {
}
