package unnamed;

/** Stand-in: com.google.android.exoplayer2.source.chunk.Chunk under the renamed name the code uses; no members are called. */
public abstract class Chunk {
}
