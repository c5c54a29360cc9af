/*
 * Gives a horizontal scroller a rubber-band edge: when the scroll position is at the left or right
 * end, finger movement also shifts the single child by a sixth of the distance, and lifting the
 * finger puts it back. onTouchEvent passes each event to handleTouch before normal scrolling.
 * handleTouch asks prepareDrag whether an edge drag applies and records the child's resting bounds
 * on the first shifted move. On release, resetPosition restores those bounds and clears the
 * per-gesture state, while flings are slowed to half speed.
 */
package com.quasanex.app.huov7.comment.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

/**
 * 为HorizontalScrollView增加拖动阻尼效果，减缓滑动速度，松手后自动回弹
 */
public class HorizontalFeatureScrollView extends HorizontalScrollView {

    /**
     * Resting bounds of the child, captured once per edge drag; empty means nothing needs
     * restoring.
     */
    private Rect originalBounds = new Rect();
    private boolean moved = false;
    private int lastOffset;
    private boolean dragging = false;
    private float mLastTouchX;
    private View contextView;
    private int offsetY;

    private View content;

    public HorizontalFeatureScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    public void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                //获取屏幕在x轴移动了多少
                int offsetX = (int) (event.getX() - mLastTouchX);

                // The first move after a reset would compare against a stale or zero last X, so
                // its offset is forced to 0.
                if (!moved) {
                    //如果未滑动则不移动
                    offsetX = 0;
                }
                //判断是否可以拖动
                prepareDrag();

                if (dragging) {
                    // Integer division by 6 damps the shift below: a 30 px finger move shifts the
                    // child 5 px, and moves under 6 px shift nothing.
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(content.getLeft(), content.getTop(),
                                content.getRight(), content.getBottom());
                    }

                    //按偏移量重新布局子view
                    content.layout(content.getLeft() + offsetX / 6, content.getTop(),
                            content.getRight() + offsetX / 6, content.getBottom());

                    offsetY += (offsetX / 12);

                }
                moved = true;
                mLastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_UP:

                dragging = false;

                // Only a drag that recorded bounds needs restoring; an ordinary scroll away from
                // the ends releases without touching the child.
                if (hasOffset()) {
                    resetPosition();
                }
                break;
        }
    }

    /**
     * 子view是否需要恢复位置
     */
    public boolean hasOffset() {
        return !originalBounds.isEmpty();
    }


    /**
     * 判断是是否可拖动
     */
    public void prepareDrag() {
        //当ScrollView滚动到左端或右端 初始化Drag
        if (getScrollX() == 0 || getScrollX() >= content.getWidth() - getWidth()) {
            // The right end is content width minus view width, so content 1000 px wide in a 400 px
            // view triggers at scrollX 600 or more; dragging then stays true until ACTION_UP.
            dragging = true;
        }

    }


    /**
     * Asking on every event keeps an enclosing scrolling container from taking over the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //让父级布局禁止拦截此滑动事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Halves the fling, so 4000 px/s becomes 2000 px/s.
     */
    @Override
    public void fling(int velocityX) {
        //使其减慢滑动
        super.fling(velocityX / 2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            this.content = getChildAt(0);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // handleTouch runs before super, so normal scrolling still happens alongside the child
        // shift; with no child, content is null and only normal scrolling runs.
        if (content != null) {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }


    public void setContextView(View view) {
        contextView = view;
    }


    /**
     * 恢复初始位置
     */
    public void resetPosition() {
        TranslateAnimation ta = new TranslateAnimation(0, 0, offsetY + 50, 50 + lastOffset);
        ta.setDuration(50);
        ta = new TranslateAnimation(content.getLeft(), originalBounds.left, 0, 0);

        ta.setDuration(50);
        content.startAnimation(ta);
        content.layout(originalBounds.left, originalBounds.top,
                originalBounds.right, originalBounds.bottom);


        // Clearing the bounds makes hasOffset false and lets the next drag record fresh ones, and
        // moved is cleared so that drag's first move is ignored.
        originalBounds.setEmpty();

        moved = false;
        mLastTouchX = 0;
    }

}
