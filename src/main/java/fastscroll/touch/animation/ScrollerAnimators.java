package fastscroll.touch.animation;

import android.view.View;

/**
 * The fast scroller's view provider: the behaviour of its handle. There is no second view (such
 * as a title bubble), so the secondary behaviour is null.
 */
public class ScrollerAnimators {
    public final HandleBehavior primaryBehavior;

    public ScrollerAnimators(View handle) {
        primaryBehavior = new HandleBehavior(new AnimatedFade(handle));
    }

    public HandleBehavior getPrimaryBehavior() {
        return primaryBehavior;
    }

    public HandleBehavior getSecondaryBehavior() {
        return null;
    }

    public static class HandleBehavior {
        public final AnimatedFade fade;

        public HandleBehavior(AnimatedFade fade) {
            this.fade = fade;
        }

        public void onHandleGrabbed() {
            fade.reset();
            fade.grabAnimator.start();
        }
    }
}
