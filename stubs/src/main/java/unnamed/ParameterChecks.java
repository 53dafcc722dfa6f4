package unnamed;

/** Stand-in: kotlin.jvm.internal.Intrinsics under another renamed name (see Checks). */
public class ParameterChecks extends Checks {
}
