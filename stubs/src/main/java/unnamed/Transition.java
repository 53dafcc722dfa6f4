package unnamed;

import android.view.View;

/** Stand-in: com.bumptech.glide.request.transition.Transition under the name the code uses (its view adapter is called ViewHolder here). */
public interface Transition<R> {
    boolean transition(R current, ViewHolder adapter);

    /** Stand-in: Glide's Transition.ViewAdapter. */
    interface ViewHolder {
        View getView();
    }
}
