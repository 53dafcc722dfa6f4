package unnamed;

/** Stand-in: the controller interface of an unidentified SDK under the renamed name the code uses; no members are called. */
public interface Controller {
}
