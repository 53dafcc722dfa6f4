package unnamed;

/** Stand-in: com.google.android.exoplayer2.decoder.DecoderCounters (counts written on the playback thread, read elsewhere). */
public final class DecoderCounters {
    /** Makes the counts written on another thread visible to this one. */
    public synchronized void ensureUpdated() {
    }
}
