package crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The shared MD5 digest; null when the platform has none. */
public final class Md5Util {
    public static final MessageDigest digest = create();

    private static MessageDigest create() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
