/*
 * Immutable record pairing a chunk with an error, a payload and an extra value; the constructor
 * stores all four unchecked, so any may be null.
 */
package unnamed;

public final class ChunkResult {

    public final Chunk chunk;
    public final Throwable error;
    public final Object payload;

    public final Object extra;

    public ChunkResult(Chunk chunk, Throwable error, Object payload, Object extra) {
        super();
        this.chunk = chunk;
        this.error = error;
        this.payload = payload;
        this.extra = extra;
    }

}
