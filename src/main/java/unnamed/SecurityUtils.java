package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Names the security provider that serves the message digests. */
public final class SecurityUtils {
    public String getProviderName() {
        try {
            return MessageDigest.getInstance("MD5").getProvider().getName();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
