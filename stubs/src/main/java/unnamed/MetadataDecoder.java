package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

/** Stand-in: com.google.android.exoplayer2.metadata.MetadataDecoder (the decoder exception is NativeException here). */
public interface MetadataDecoder {
    Metadata decode(LongValue buffer) throws NativeException;
}
