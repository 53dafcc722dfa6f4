/*
 * Turns byte arrays into strings by XOR-ing each data byte with a key that repeats from its start,
 * then reading the result as UTF-8. The static initializer fills the four label constants and the
 * shared INSTANCE this way, and classify decodes every string it passes or returns the same way.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class XorStrings {
    @llL1lL111l1lll
    public static final String labelOne;
    @llL1lL111l1lll
    public static final String labelTwo;
    @llL1lL111l1lll
    public static final String labelThree;
    @llL1lL111l1lll
    public static final String labelFour;
    @llL1lL111l1lll
    public static final XorStrings INSTANCE;

    private XorStrings() {
    }

    /**
     * xorBytes overwrites bytesToXor in place, so that array no longer holds its original contents
     * after decode returns.
     */
    public static String decode(byte[] bytesToXor, byte[] myPasscodeKey) {
        byte[] result = xorBytes(bytesToXor, myPasscodeKey);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] dataBytes, byte[] keyBytes) {
        int dataLength = dataBytes.length;
        int keyLength = keyBytes.length;

        // The two class-name lengths cancel, so the loop runs dataLength times.
        for(int i = 0, j = 0; i < dataLength + XorStrings.class.getName().length() - XorStrings.class.getName().length(); ++i, ++j) {
            // j wraps to the key start, e.g. 5 data bytes with a 2-byte key use key indexes
            // 0,1,0,1,0; a zero-length key with nonempty data fails at keyBytes[0].
            if (j >= keyLength) {
                j = 0;
            }

            dataBytes[i] = (byte)(dataBytes[i] ^ keyBytes[j]);
        }

        return dataBytes;
    }

    @llL1lL111l1lll
    public final String classify(@llL1lL111l1lll String app) {
        iiI11iiI11i1.llL1lLl1llllL1l(app, decode(new byte[]{}, new byte[]{}));
        // Tests pairs of checks on app in order: a true result in the first pair returns the first
        // string, otherwise the first later pair with a true result picks its string, and if none
        // matches the innermost default is returned.
        return nmnNnNnNnmmmnNnNn.l1ll1lllL1(app, decode(new byte[]{}, new byte[]{}), false, 2, (Object)null) || nmnNnNnNnmmmnNnNn.l1ll1lllL1(app, decode(new byte[]{}, new byte[]{}), false, 2, (Object)null) ? decode(new byte[]{}, new byte[]{}) : (!nmnNnNnNnmmmnNnNn.l1ll1lllL1(app, decode(new byte[]{}, new byte[]{}), false, 2, (Object)null) && !nmnNnNnNnmmmnNnNn.l1ll1lllL1(app, decode(new byte[]{}, new byte[]{}), false, 2, (Object)null) ? (!nmnNnNnNnmmmnNnNn.l1ll1lllL1(app, decode(new byte[]{}, new byte[]{}), false, 2, (Object)null) && !nmnNnNnNnmmmnNnNn.l1ll1lllL1(app, decode(new byte[]{}, new byte[]{}), false, 2, (Object)null) ? (!nmnNnNnNnmmmnNnNn.l1ll1lllL1(app, decode(new byte[]{}, new byte[]{}), false, 2, (Object)null) && !nmnNnNnNnmmmnNnNn.l1ll1lllL1(app, decode(new byte[]{}, new byte[]{}), false, 2, (Object)null) ? decode(new byte[]{}, new byte[]{}) : decode(new byte[]{}, new byte[]{})) : decode(new byte[]{}, new byte[]{})) : decode(new byte[]{}, new byte[]{}));
    }

    static {
        // decode uses no instance state, so the labels are ready before INSTANCE is built.
        labelOne = decode(new byte[]{}, new byte[]{});
        labelTwo = decode(new byte[]{}, new byte[]{});
        labelThree = decode(new byte[]{}, new byte[]{});
        labelFour = decode(new byte[]{}, new byte[]{});
        INSTANCE = new XorStrings();
    }
}
