package fastscroll.touch.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The handle's fade: grabbing brings it to full opacity, releasing fades it back down.
 */
public class AnimatedFade {
    public final ObjectAnimator grabAnimator;
    public final ObjectAnimator releaseAnimator;

    public AnimatedFade(View view) {
        grabAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f).setDuration(100);
        releaseAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.5f).setDuration(300);
        view.setAlpha(0.5f);
    }

    /**
     * Stops whichever animation is running, so the next one starts from the current alpha.
     */
    public void reset() {
        grabAnimator.cancel();
        releaseAnimator.cancel();
    }
}
