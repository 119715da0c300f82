/*
 * A container for one content view plus its own spinner. Each gesture passes through
 * onInterceptTouchEvent and onTouchEvent. startPull picks an edge once the finger passes the touch
 * slop away from an edge the content can no longer scroll toward. showPull then drags the content
 * and spinner, and on release finishPull starts a refresh or load, or cancelPull restores the
 * views. While refreshing, all touches go to the content until the caller calls
 * setRefreshing(false).
 */
package com.belravia.ykxc.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Holds one scrolling child. Pulling it down at the top refreshes, pulling it up at the bottom
 * loads more; a spinner shows at that edge until setRefreshing(false).
 */
public class SwipyRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoad(int index);
    }

    private final ProgressBar mSpinner;
    private final int mSpinnerSize;
    /**
     * Both sizes are dp scaled by density: at density 2 the spinner is 80 px, and a pull must pass
     * 128 px beyond the touch slop to fire.
     */
    private final int mTriggerDistance;
    private final int mTouchSlop;
    private OnRefreshListener mListener;
    /**
     * While true, both touch handlers return false at once, so no new pull can start.
     */
    private boolean mRefreshing;
    /**
     * Chooses the side where onLayout places the spinner. showPull and finishPull set it; only
     * setRefreshing(false) resets it.
     */
    private boolean mSpinnerAtBottom;
    private SwipyRefreshLayoutDirection mPull; // edge being pulled, null when not pulling
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; every dy is measured from it.
     */
    private float mDownY;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mSpinnerSize = (int) (40 * density);
        mTriggerDistance = (int) (64 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinner = new ProgressBar(context);
        mSpinner.setIndeterminate(true);
        mSpinner.setVisibility(GONE);
        // The spinner is a child of this layout, added first and GONE until a pull or refresh
        // shows it.
        addView(mSpinner);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != mSpinner && mSpinner != null) {
            mSpinner.bringToFront(); // draw the spinner over the content
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            // Turning refresh off puts the spinner back on the top side. Turning it on keeps the
            // side, which is why finishPull sets the side afterwards.
            mSpinnerAtBottom = false;
        }
        mRefreshing = refreshing;
        mSpinner.setTranslationY(0);
        mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
        // A changed side only takes effect in the next layout pass.
        requestLayout();
    }

    /** The scroll target: the first child that is not the spinner. */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mSpinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View target = getTarget();
        // Only the target is measured and laid out, filling the padded area exactly; any further
        // children are ignored.
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int spinnerSpec = MeasureSpec.makeMeasureSpec(mSpinnerSize, MeasureSpec.EXACTLY);
        mSpinner.measure(spinnerSpec, spinnerSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        }
        // On the top side, the spinner's top sits half a spinner below the top padding. On the
        // bottom side, its bottom sits half a spinner above the bottom padding. With height 1000,
        // no padding and an 80 px spinner, that gives 40 to 120 or 880 to 960.
        int left = (width - mSpinnerSize) / 2;
        int top = mSpinnerAtBottom ? height - getPaddingBottom() - mSpinnerSize * 3 / 2
                : getPaddingTop() + mSpinnerSize / 2;
        mSpinner.layout(left, top, left + mSpinnerSize, top + mSpinnerSize);
    }

    /**
     * super is not called, so the request does not reach this layout's parent either.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Ignored, so that a child scrolling on its own cannot hide an edge pull from this layout.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = null;
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(ev.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPull = null;
                break;
        }
        // Once an edge is chosen, the gesture is taken from the child, and its remaining events
        // arrive in onTouchEvent.
        return mPull != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || getTarget() == null) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = null;
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(dy);
                if (mPull != null) {
                    showPull(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The slop is subtracted before comparing. With a 16 px slop and a 128 px trigger,
                // a 150 px pull gives 134 and fires, while a 140 px pull gives 124 and springs
                // back.
                if (mPull != null && Math.abs(dy) - mTouchSlop > mTriggerDistance) {
                    finishPull(mPull);
                } else {
                    cancelPull();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelPull();
                break;
        }
        // Returning true keeps the remaining events of the gesture coming here.
        return true;
    }

    private void startPull(float dy) {
        // The edge is fixed once per gesture; later moves in the other direction do not switch it.
        if (mPull != null) {
            return;
        }
        View target = getTarget();
        // Direction -1 asks whether the content can scroll toward its top. A pull down only counts
        // when it cannot, and likewise +1 for a pull up at the bottom.
        if (dy > mTouchSlop && !canScroll(target, -1)) {
            mPull = SwipyRefreshLayoutDirection.TOP;
        } else if (dy < -mTouchSlop && !canScroll(target, 1)) {
            mPull = SwipyRefreshLayoutDirection.BOTTOM;
        }
    }

    /** Whether the view, or a shown view inside it (a list beside its empty view), can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Hidden children are skipped, and any shown descendant that can still scroll that
                // way blocks the pull.
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Moves the content with half the finger's distance and shows the spinner at the pulled edge. */
    private void showPull(float dy) {
        boolean fromTop = mPull == SwipyRefreshLayoutDirection.TOP;
        // The content moves by half the finger distance, held to the pulled side and capped at the
        // trigger. With a 128 px trigger, a 100 px pull down gives 50 and a 300 px pull gives 128.
        float offset = fromTop ? Math.max(0, Math.min(dy / 2, mTriggerDistance))
                : Math.min(0, Math.max(dy / 2, -mTriggerDistance));
        // Moves the spinner to the pulled side when it was laid out on the other side.
        if (mSpinnerAtBottom == fromTop) {
            mSpinnerAtBottom = !fromTop;
            requestLayout();
        }
        getTarget().setTranslationY(offset);
        mSpinner.setVisibility(offset == 0 ? GONE : VISIBLE);
        // The spinner starts one spinner height outside its laid-out place and follows the content
        // in. For a top pull at offset 50 with an 80 px spinner, its translation is -30.
        mSpinner.setTranslationY(fromTop ? offset - mSpinnerSize : offset + mSpinnerSize);
    }

    private void finishPull(SwipyRefreshLayoutDirection direction) {
        mPull = null;
        getTarget().setTranslationY(0);
        setRefreshing(true);
        // Set after setRefreshing(true), which leaves the flag alone and only requests a layout,
        // so the next layout pass places the spinner at the pulled edge.
        mSpinnerAtBottom = direction == SwipyRefreshLayoutDirection.BOTTOM;
        if (mListener != null) {
            // ordinal() equals the enum's own int value (TOP 0, BOTTOM 1).
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                mListener.onRefresh(direction.ordinal());
            } else {
                mListener.onLoad(direction.ordinal());
            }
        }
    }

    private void cancelPull() {
        mPull = null;
        getTarget().setTranslationY(0);
        mSpinner.setTranslationY(0);
        // A cancelled pull leaves the spinner of a running refresh visible.
        mSpinner.setVisibility(mRefreshing ? VISIBLE : GONE);
    }
}
