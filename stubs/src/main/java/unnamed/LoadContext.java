package unnamed;

/** Stand-in: com.google.android.exoplayer2.offline.DownloaderConstructorHelper under the renamed name the code uses; no members are called. */
public final class LoadContext {
}
