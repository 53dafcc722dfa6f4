package unnamed;

import com.google.android.exoplayer2.Format;

/** Stand-in: com.google.android.exoplayer2.extractor.TrackOutput under the name the code uses. */
public interface TrackOutput {
    void format(Format format);

    void sampleData(ParsableByteArray data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    /** Stand-in: TrackOutput.CryptoData. */
    interface CryptoData {
    }
}
