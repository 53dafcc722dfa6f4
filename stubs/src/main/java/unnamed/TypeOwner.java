package unnamed;

/** Stand-in: kotlin.reflect.KClassifier under the renamed name the code uses; no members are called. */
public interface TypeOwner {
}
