package unnamed;

/** Stand-in: com.google.android.exoplayer2.upstream.Allocator under the name the code uses; no members are called. */
public interface Allocator {
}
