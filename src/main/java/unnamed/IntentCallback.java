package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Receives a bundle, a URI or an int result, and exposes a result handler.
 */
public interface IntentCallback
{
	void onBundle (Bundle bundle);
	void onUri (Uri uri);
	void onResult (int result);
	ResultHandler getResultHandler();
}
