/*
 * Turns touches on a fast scroller into scroll positions. On down or move it converts the raw
 * screen coordinate into a fraction of the track and moves both the handle and the list to that
 * fraction. On down with a title provider set, it first tells each present behavior that the
 * handle was grabbed. On up it clears the drag flag and, with a title provider set, resets and
 * starts each present behavior's release fade.
 */
package fastscroll.touch;

import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import fastscroll.touch.animation.AnimatedFade;
import fastscroll.touch.animation.ScrollerAnimators;

public class FastScrollerTouchListener implements View.OnTouchListener {

  public final FastScroller scroller;

  public FastScrollerTouchListener(FastScroller fastScroller) {
    this.scroller = fastScroller;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Runs for every action, including ones this method then ignores.
    scroller.requestDisallowInterceptTouchEvent(true);
    if (event.getAction() == MotionEvent.ACTION_DOWN
        || event.getAction() == MotionEvent.ACTION_MOVE) {
      if (scroller.titleProvider != null && event.getAction() == MotionEvent.ACTION_DOWN) {
        ScrollerAnimators animators = scroller.viewProvider;
        if (animators.getPrimaryBehavior() != null) {
          animators.getPrimaryBehavior().onHandleGrabbed();
        }
        if (animators.getSecondaryBehavior() != null) {
          animators.getSecondaryBehavior().onHandleGrabbed();
        }
      }
      // Stays true through later moves until ACTION_UP clears it.
      scroller.manuallyChangingPosition = true;
      float relativePos;
      // The touch axis follows scroller.isVertical(): raw Y with height, or raw X with width.
      if (scroller.isVertical()) {
        float currentPos = event.getRawY();
        relativePos =
            getRelativeTouchPosition(true, currentPos, scroller.handle, scroller.getHeight(),
                scroller.handle.getHeight());
      } else {
        float currentPos = event.getRawX();
        relativePos =
            getRelativeTouchPosition(false, currentPos, scroller.handle, scroller.getWidth(),
                scroller.handle.getWidth());
      }
      // The handle and then the list are moved to the same fraction.
      scroller.setScrollerPosition(relativePos);
      scroller.setRecyclerViewPosition(relativePos);
      return true;
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      scroller.manuallyChangingPosition = false;
      if (scroller.titleProvider != null) {
        ScrollerAnimators animators = scroller.viewProvider;
        if (animators.getPrimaryBehavior() != null) {
          AnimatedFade fade = animators.getPrimaryBehavior().fade;
          fade.reset();
          fade.releaseAnimator.start();
        }
        if (animators.getSecondaryBehavior() != null) {
          AnimatedFade fade = animators.getSecondaryBehavior().fade;
          fade.reset();
          fade.releaseAnimator.start();
        }
      }
      return true;
    }
    // Any other action, such as ACTION_CANCEL, returns false and leaves manuallyChangingPosition
    // unchanged, so it can remain true.
    return false;
  }

  /**
   * @param vertical      whether the scroller is vertical
   * @param touchPosition y or x position of touch event
   * @param handle        handle view
   * @param scrollerSize  height or width of scroller
   * @param handleSize    height or width of handle
   * @return relative position
   */
  private static float getRelativeTouchPosition(boolean vertical, float touchPosition, View handle,
      int scrollerSize, int handleSize) {
    // getLocationInWindow fills both slots with the parent's window coordinates, and the chosen
    // axis is subtracted from the raw touch. Dividing by the space left for the handle's travel
    // gives the fraction. Example: parent at y=100, touch at y=350, scroller 500 and handle 100
    // give (350-100)/400 = 0.625. The result is not clamped, so touches outside the track give
    // values below 0 or above 1, and equal sizes divide by zero, giving infinity or NaN.
    int[] scrollerPosition = vertical
        ? new int[] {0, (int) handle.getY()}
        : new int[] {(int) handle.getX(), 0};
    ((View) handle.getParent()).getLocationInWindow(scrollerPosition);
    touchPosition -= vertical ? scrollerPosition[1] : scrollerPosition[0];
    return touchPosition / (scrollerSize - handleSize);
  }
}
