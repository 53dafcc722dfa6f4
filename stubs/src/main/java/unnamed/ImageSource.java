package unnamed;

/** Stand-in: the image source a bitmap provider loads from; no members are called. */
public interface ImageSource {
}
