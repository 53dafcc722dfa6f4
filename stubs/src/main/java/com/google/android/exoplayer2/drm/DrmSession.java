package com.google.android.exoplayer2.drm;

import java.util.Map;

/** Stand-in: ExoPlayer 2.x's DrmSession (the generic form of 2.11 and before, which the code uses), with the member it calls. */
public interface DrmSession<T> {
    Map<String, String> queryKeyStatus();
}
