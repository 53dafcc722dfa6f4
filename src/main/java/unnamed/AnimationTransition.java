/*
 * Plays a freshly built Animation on the holder's view as a transition; the factory gets the
 * view's context on each call, and transition returns false whether or not a view exists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements Transition<R> {
    public final AnimationFactory animationFactory;

    public AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean transition(R current, Transition.ViewHolder adapter) {
        View view = adapter.getView();
        if (view != null) {
            // Clearing first makes the new animation replace any running one instead of
            // overlapping it.
            view.clearAnimation();
            view.startAnimation(this.animationFactory.build(view.getContext()));
            return false;
        }
        return false;
    }

    public interface AnimationFactory {
        Animation build(Context context);
    }
}
