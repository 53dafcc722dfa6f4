package unnamed;

/** Stand-in: java.io.Serializable under the renamed name the code uses. */
public interface Serializable2 extends java.io.Serializable {
}
