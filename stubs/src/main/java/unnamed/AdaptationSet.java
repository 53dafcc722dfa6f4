package unnamed;

/** Stand-in: the stream key of a DASH download (com.google.android.exoplayer2.offline.StreamKey kind) under the renamed name the code uses; no members are called. */
public final class AdaptationSet {
}
