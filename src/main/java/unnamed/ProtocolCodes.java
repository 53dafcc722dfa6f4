/*
 * Groups protocol codes as compile-time int constants, each named after its own value. Javac
 * inlines such values into every class that uses them, so a changed value only reaches callers
 * after they are recompiled. Some names share a value.
 */
package unnamed;

public interface ProtocolCodes {

    public static final int CODE_1 = 1;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_9 = 9;

    /**
     * CODE_10_BASE and CODE_10_ALT are equal, so a comparison against one also matches the other,
     * and one switch cannot list both as case labels.
     */
    public static final int CODE_10_BASE = 10;
    public static final int CODE_10_ALT = 10;

    public static final int CODE_11 = 11;
    public static final int CODE_14 = 14;
    public static final int CODE_16 = 16;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_32 = 32;

    /**
     * Equal to CODE_1, with the same effect on comparisons and switch labels as the two names for
     * 10 above.
     */
    public static final int CODE_1_ALT = 1;

    public static final int CODE_49 = 49;
    public static final int CODE_54 = 54;
    public static final int CODE_55 = 55;
    public static final int CODE_56 = 56;
    public static final int CODE_57 = 57;
    public static final int CODE_58 = 58;
    public static final int CODE_79 = 79;
    public static final int CODE_87 = 87;
    public static final int CODE_89 = 89;

    public static final int CODE_96 = 96;

    public static final int CODE_126 = 126;
    public static final int CODE_128 = 128;
    public static final int CODE_148 = 148;
    public static final int CODE_149 = 149;
    public static final int CODE_151 = 151;
    public static final int CODE_153 = 153;
    public static final int CODE_154 = 154;
    public static final int CODE_158 = 158;
    public static final int CODE_159 = 159;
    public static final int CODE_160 = 160;
    public static final int CODE_161 = 161;
    public static final int CODE_162 = 162;
    public static final int CODE_163 = 163;
    public static final int CODE_165 = 165;
    public static final int CODE_166 = 166;
    public static final int CODE_167 = 167;
    public static final int CODE_169 = 169;

    public static final int CODE_176 = 176;
    public static final int CODE_177 = 177;
    public static final int CODE_178 = 178;
    public static final int CODE_180 = 180;
    public static final int CODE_182 = 182;
    public static final int CODE_183 = 183;
    public static final int CODE_184 = 184;
    public static final int CODE_185 = 185;
    public static final int CODE_187 = 187;
    public static final int CODE_188 = 188;

    /**
     * Listed after CODE_188 rather than in numeric order, so declaration order is not value order.
     */
    public static final int CODE_181 = 181;
    public static final int CODE_192 = 192;
    public static final int CODE_193 = 193;
    public static final int CODE_198 = 198;
    public static final int CODE_199 = 199;
    public static final int CODE_200 = 200;
}
