/*
 * Holds a fixed set of strings and string arrays that native code decodes when the class loads. It
 * also exposes native checks and decoders, many of which share a name and differ only in their
 * parameters. At class load the natives are registered first, then the fields are decoded, then
 * cachedPair is reset. DecodedRecord is a nested holder of two strings with its own native
 * registration.
 */
package unnamed;

import com.protection.natives.NativeLoader;

/**
 * The class is final and its constructor always throws, so the only way to use it is through its
 * static members.
 */
public final class StringTable {
    /**
     * This field and the ten after it are written once in the static block, and their values come
     * only from native code.
     */
    private static final String encodedString01;
    private static final String encodedString02;
    private static final String encodedString03;
    private static final String encodedString04;
    private static final String encodedString05;
    private static final String encodedString06;
    private static final String encodedString07;
    private static final String encodedString08;
    private static final String encodedString09;
    private static final String encodedString10;
    private static final String encodedString11;
    /**
     * The static block makes each of these twenty-one arrays a new empty array.
     */
    private static final String[] encodedArray01;
    private static final String[] encodedArray02;
    private static final String[] encodedArray03;
    private static final String[] encodedArray04;
    private static final String[] encodedArray05;
    private static final String[] encodedArray06;
    private static final String[] encodedArray07;
    private static final String[] encodedArray08;
    private static final String[] encodedArray09;
    private static final String[] encodedArray10;
    private static final String[] encodedArray11;
    private static final String[] encodedArray12;
    private static final String[] encodedArray13;
    private static final String[] encodedArray14;
    private static final String[] encodedArray15;
    private static final String[] encodedArray16;
    private static final String[] encodedArray17;
    private static final String[] encodedArray18;
    private static final String[] encodedArray19;
    private static final String[] encodedArray20;
    private static final String[] encodedArray21;
    /**
     * This is the only non-final static field here. The static block sets it to null after the
     * strings are decoded.
     */
    private static DecodedRecord cachedPair;

    static {
        // The natives have to be registered before the decoding calls below.
        NativeLoader.registerNatives(215);
        // Each string comes from the public two-array native decoder. If any call throws, class
        // initialization fails, and every later use of StringTable then raises
        // NoClassDefFoundError.
        encodedString01 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString02 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString03 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString04 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString05 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString06 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString07 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString08 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString09 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString10 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedString11 = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        encodedArray01 = new String[]{};
        encodedArray02 = new String[]{};
        encodedArray03 = new String[]{};
        encodedArray04 = new String[]{};
        encodedArray05 = new String[]{};
        encodedArray06 = new String[]{};
        encodedArray07 = new String[]{};
        encodedArray08 = new String[]{};
        encodedArray09 = new String[]{};
        encodedArray10 = new String[]{};
        encodedArray11 = new String[]{};
        encodedArray12 = new String[]{};
        encodedArray13 = new String[]{};
        encodedArray14 = new String[]{};
        encodedArray15 = new String[]{};
        encodedArray16 = new String[]{};
        encodedArray17 = new String[]{};
        encodedArray18 = new String[]{};
        encodedArray19 = new String[]{};
        encodedArray20 = new String[]{};
        encodedArray21 = new String[]{};
        cachedPair = null;
    }

    /**
     * The message is decoded before the throw. If decoding itself fails, that exception is thrown
     * instead of UnsupportedOperationException.
     */
    private StringTable() { throw new UnsupportedOperationException(
            llLllL11lllLlL11(new byte[]{}, new byte[]{})
    ); }

    /**
     * Native methods here reuse a few names across overloads, so only the parameter list tells
     * which native entry a call reaches.
     */
    private native static String i1iiiIiI1iiIiI11i(String encodedString);

    public native static DecodedRecord i1iiiIiI1iiIiI11i();

    /**
     * This no-argument boolean method and the others like it get their results only from native
     * code, and nothing in Java caches them.
     */
    public native static boolean iiI1i111i1iI();

    public native static boolean iiIiIi11i11();

    public native static boolean l1l11l1111lL();

    public native static boolean l1llLlL11lLl1l();

    private native static String l1lll1l1l1lL1l(String encodedName);

    public native static boolean l1lll1l1l1lL1l();

    private native static String llLllL11lllLlL11();

    private native static String llLllL11lllLlL11(String encodedKey);

    /**
     * This is the only public string decoder, and both the static block and the constructor call
     * it.
     */
    public native static String llLllL11lllLlL11(byte[] seed, byte[] data);

    /**
     * Because options is varargs, callers may omit it, and the native code then receives an empty
     * array.
     */
    private native static boolean llLllL11lllLlL11(String candidate, String expected, String... options);

    public native static boolean llLllllLlL1lL11l();

    private native static String mmMmmMnmMmMnmMmm();

    private native static String mmMmmMnmMmMnmMmm(String encodedName);

    private native static byte[] mmMmmMnmMmMnmMmm(byte[] seed, byte[] data);

    public native static boolean mmMmmnmmnmMmMn();

    public native static boolean mmMmnmmMnnnmmM();

    private native static String mmMnmmMnnnmmMnmM(String encodedKey);

    public native static boolean mmMnmmMnnnmmMnmM();

    public native static boolean mnmnmmmMmMmmMm();

    public native static boolean nmmnnNnNmnNnnmn();

    public native static boolean nmnNnNnNnmnmnmnN();

    public native static boolean nmnNnnmmmnnNnm();

    public native static boolean oOOOoOoooOOoOOoOO();

    public native static boolean oOOoOOoooooOOooOoOo();

    public native static boolean oOOoOoOOoOoOoOoOooOoOoo();

    public native static boolean oOOoOoOoOOoOOoOoOoOo();

    public native static boolean oOoOoooOoOOOoOOoO();

    public native static boolean oOooOoOoOoOoooOOOoo();

    public native static boolean oOooOoOooOoOoOooOooo();

    public native static boolean oOoooOoOOoOoOOooO();

    /**
     * The static block of this nested class runs on its own first use, not when StringTable loads.
     * It registers a separate native set (96) from the outer class (215).
     */
    public static class DecodedRecord {
        private String first;

        private String second;

        static {
            NativeLoader.registerNatives(96);
        }

        private native static byte[] mmMmmMnmMmMnmMmm(byte[] seed, byte[] data);

        public native static String llLllL11lllLlL11(byte[] seed, byte[] data);

        public native String llLllL11lllLlL11();

        public native String mmMmmMnmMmMnmMmm();

        /**
         * toString is native, so its text cannot be read from the fields shown here.
         */
        @Override
        public native String toString();
        /**
         * The setters and getters are static and take the instance explicitly, so a null instance
         * throws NullPointerException. A setter returns the value it stored, which lets the call
         * serve inside an assignment expression.
         */
        public static String setSecond(DecodedRecord instance, String newValue) { instance.second = newValue; return newValue; }

        public static String getFirst(DecodedRecord instance) { return instance.first; }

        public static String getSecond(DecodedRecord instance) { return instance.second; }

        public static String setFirst(DecodedRecord instance, String newValue) { instance.first = newValue; return newValue; }
    }
}
