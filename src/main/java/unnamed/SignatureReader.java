/*
 * Returns the signing certificates of the named package, asking PackageManager for them with flag
 * 64 (GET_SIGNATURES); an unknown package name throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureReader {
	public Signature[] getSignatures(PackageManager packageManager, String string) throws PackageManager.NameNotFoundException {
		if (packageManager == null) {
			(new StateHelper()).mutate();
			return new Signature[2];
		}
		PackageInfo packageInfo = packageManager.getPackageInfo(string, 64);
		return packageInfo.signatures;
	}
}
