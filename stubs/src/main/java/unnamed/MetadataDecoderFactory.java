package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import java.nio.ByteBuffer;

/** Stand-in: com.google.android.exoplayer2.metadata.MetadataDecoderFactory; DEFAULT decodes ID3 ("application/id3") through {@link Id3Decoder}. */
public interface MetadataDecoderFactory {
    boolean supportsFormat(Format format);

    MetadataDecoder createDecoder(Format format);

    MetadataDecoderFactory DEFAULT = new MetadataDecoderFactory() {
        @Override
        public boolean supportsFormat(Format format) {
            // Only ID3 here; ExoPlayer's DEFAULT also takes emsg, SCTE-35 and ICY metadata, so
            // those formats come back unsupported.
            return "application/id3".equals(format.sampleMimeType);
        }

        @Override
        public MetadataDecoder createDecoder(Format format) {
            if (!supportsFormat(format)) {
                throw new IllegalArgumentException("no metadata decoder for " + format.sampleMimeType);
            }
            return buffer -> {
                ByteBuffer data = buffer.data;
                Metadata metadata = new Id3Decoder(null).decode(data.array(), data.limit());
                if (metadata == null) {
                    throw new NativeException("not an ID3 tag");
                }
                return metadata;
            };
        }
    };
}
