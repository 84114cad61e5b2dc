package unnamed;

/** Turns a pager to a page, such as the next one for a "next" button. */
public interface PageController {
    void setPage(int page);
}
