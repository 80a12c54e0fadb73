/*
 * Stand-in for the RecyclerView fast scroller library (not served by any registry): a LinearLayout
 * holding a handle view. Dragging the handle (FastScrollerTouchListener) moves it and scrolls the
 * list to the same fraction; the handle's grab and release animations are the project's own
 * ScrollerAnimators.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import fastscroll.touch.FastScrollerTouchListener;
import fastscroll.touch.animation.ScrollerAnimators;

public class FastScroller extends LinearLayout {
    public final View handle;
    public final ScrollerAnimators viewProvider;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter titleProvider;
    public boolean manuallyChangingPosition;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        handle = new View(context);
        handle.setBackgroundColor(0xFF616161);
        addView(handle, new LayoutParams((int) (12 * density), (int) (48 * density)));
        handle.setOnTouchListener(new FastScrollerTouchListener(this));
        viewProvider = new ScrollerAnimators(handle);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        titleProvider = recyclerView.getAdapter();
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    public void setScrollerPosition(float relativePos) {
        float fraction = Math.max(0f, Math.min(1f, relativePos));
        if (isVertical()) {
            handle.setY(fraction * (getHeight() - handle.getHeight()));
        } else {
            handle.setX(fraction * (getWidth() - handle.getWidth()));
        }
    }

    public void setRecyclerViewPosition(float relativePos) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int itemCount = recyclerView.getAdapter().getItemCount();
        int target = (int) Math.max(0, Math.min(itemCount - 1, relativePos * itemCount));
        recyclerView.scrollToPosition(target);
    }
}
