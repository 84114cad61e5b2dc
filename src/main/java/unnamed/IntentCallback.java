package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Takes a bundle, a URI and flags, and builds the content from them.
 */
public interface IntentCallback
{
	void setExtras (Bundle bundle);
	void setData (Uri uri);
	void setFlags (int flags);
	IntentWrapper createIntent();
}
