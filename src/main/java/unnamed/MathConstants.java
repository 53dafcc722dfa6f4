/*
 * Holds double constants for pi and e, extending BaseNumbers.
 */
package unnamed;

public final class MathConstants extends BaseNumbers {
    public static final double PI = 3.141592653589793;
    public static final double E = 2.718281828459045;
}
