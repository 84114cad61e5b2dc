package unnamed;

import android.app.Fragment;

/**
 * The fragment that an activity carries below API 29 to report its lifecycle, found by its tag;
 * processOwner is whom it reports to.
 */
public final class ReportFragment extends Fragment {
    public static int sCount;
    public Object processOwner;
}
