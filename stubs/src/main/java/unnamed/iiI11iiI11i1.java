package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: kotlin.jvm.internal.Intrinsics under an obfuscated name, with the obfuscated member names it is called by. */
public class iiI11iiI11i1 extends Checks {
    /** checkNotNullParameter */
    public static void llL1lLl1llllL1l(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void mnmmmMmMmMnnmMnmMm(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean mmMmMmnmMnmMmMn(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
