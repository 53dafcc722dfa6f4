package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

/** Stand-in: com.google.android.exoplayer2.metadata.MetadataOutput under the name the code uses. */
public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
