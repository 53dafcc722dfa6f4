/*
 * Holds five string constants that the nested Keys class decodes during its static initialization.
 * Each is decoded by XOR of a byte array with a repeating key, followed by UTF-8 decoding.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * 字符串常量类
 * <p>
 * 集中存放经编码的字符串常量。
 * </p>
 */
public class StringKeys {

    /**
     * 内部静态键值类
     * <p>
     * 各常量在类加载时解码，只被初始化一次。
     * </p>
     */
    public static class Keys {

        /**
         * The constants are set in declaration order when Keys is first loaded, so decode runs
         * once for each.
         */
        public static final String FIRST_KEY = decode(new byte[]{}, new byte[]{});

        public static final String SECOND_KEY = decode(new byte[]{}, new byte[]{});

        public static final String THIRD_KEY = decode(new byte[]{}, new byte[]{});

        public static final String FOURTH_KEY = decode(new byte[]{}, new byte[]{});

        public static final String FIFTH_KEY = decode(new byte[]{}, new byte[]{});

        public static String decode(byte[] data, byte[] key) {
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        /**
         * Overwrites data in place and returns the same array. The loop stops at data.length
         * because the two class-name lengths cancel, and j resets at key.length so the key
         * repeats.
         */
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int i = 0, j = 0;
            int dataLen = data.length;
            int keyLen = key.length;
            while(i < dataLen + Keys.class.getName().length() - Keys.class.getName().length()) {
                if(j >= keyLen) j = 0;
                data[i] ^= key[j];
                i++;
                j++;
            }
            return data;
        }
    }
}
