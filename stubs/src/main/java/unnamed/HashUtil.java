package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/** Stand-in: blankj utilcode's EncryptUtils (MD5 hex of a string) under a renamed name. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
