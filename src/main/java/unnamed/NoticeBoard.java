package unnamed;

/** A notice that shows until it is dismissed. */
public final class NoticeBoard {
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}
