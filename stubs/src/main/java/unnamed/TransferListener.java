package unnamed;

/** Stand-in: com.google.android.exoplayer2.upstream.TransferListener (2.x, typed by its source) under the name the code uses. */
public interface TransferListener<S> {
    void onTransferStart(S source, DataSpec dataSpec);

    void onBytesTransferred(S source, int bytesTransferred);

    void onTransferEnd(S source);
}
