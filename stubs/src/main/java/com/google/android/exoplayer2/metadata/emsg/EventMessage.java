package com.google.android.exoplayer2.metadata.emsg;

/** Stand-in: ExoPlayer 2.x's EventMessage (the 2.11 form the code reads, with presentationTimeUs); no served ExoPlayer release has that form. */
public final class EventMessage {
    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;
    public final long presentationTimeUs;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData, long presentationTimeUs) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
        this.presentationTimeUs = presentationTimeUs;
    }
}
