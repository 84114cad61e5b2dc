package unnamed;

/**
 * A pager's settings: whether the user may swipe it (as ViewPager2, on by default).
 */
public class PagerConfig {
    public boolean userInputEnabled = true;
}
