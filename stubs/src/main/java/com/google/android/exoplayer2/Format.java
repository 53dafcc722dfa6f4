package com.google.android.exoplayer2;

/** Stand-in: ExoPlayer 2.x's Format (the members the code reads: mime type, DRM init data, subsample offset); no served ExoPlayer release fits the 2.11-era code. */
public final class Format {
    public final String sampleMimeType;
    public final Object drmInitData;
    public final long subsampleOffsetUs;

    public Format(String sampleMimeType, Object drmInitData, long subsampleOffsetUs) {
        this.sampleMimeType = sampleMimeType;
        this.drmInitData = drmInitData;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
