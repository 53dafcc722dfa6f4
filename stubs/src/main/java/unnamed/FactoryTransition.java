package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/** Stand-in: com.bumptech.glide.request.transition.ViewTransition (starts an animation its factory builds) under the renamed name the code uses. */
public class FactoryTransition<R> implements Transition<R> {
    private final Factory factory;

    public FactoryTransition(Factory factory) {
        this.factory = factory;
    }

    @Override
    public boolean transition(R current, Transition.ViewHolder adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(factory.build(view.getContext()));
        }
        return false;
    }

    /** Stand-in: Glide's ViewTransition.ViewTransitionAnimationFactory. */
    public interface Factory {
        Animation build(Context context);
    }
}
