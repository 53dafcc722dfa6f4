/*
 * Declares a factory that builds player controls from Android and touch contexts, plus their
 * playback, volume and index-change callback contract.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface PlayerProvider {

    PlayerControls createPlayer(Context context, TouchContext touchContext);

    interface IndexCallback {
        void onIndexChanged(int index);
    }

    interface PlayerControls {
        void play();

        void pause();

        void setVolume(float volume);

        void setCallback(IndexCallback callback);
    }

}
