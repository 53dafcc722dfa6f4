package com.google.android.exoplayer2.source;

/** Stand-in: ExoPlayer 2.x's TrackGroupArray (the track groups a media period exposes; here their count). */
public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }
}
