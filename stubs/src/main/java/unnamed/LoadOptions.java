package unnamed;

/** Stand-in: com.bumptech.glide.load.Options (decode options) under the renamed name the code uses; no members are called. */
public final class LoadOptions {
}
