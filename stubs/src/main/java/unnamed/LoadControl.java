package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** Stand-in: com.google.android.exoplayer2.trackselection.TrackSelector (selectTracks) under the renamed name the code uses. */
public interface LoadControl {
    TrackSelectorResult selectTracks(Renderer[] renderers, TrackGroupArray trackGroups) throws ExoPlaybackException;
}
