/*
 * Detects horizontal flings and reports their direction to a listener. Touch events reach the
 * wrapped GestureDetector in one of two ways: through onTouch once setGestureTouchView has
 * registered this object on a view, or through dispatchEvent from a caller's own touch handling.
 * The detector then calls onFling, which filters by speed, vertical travel and horizontal travel
 * before invoking the listener.
 */
package com.melsaria.gxs.app.device;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.xinhuamm.xinhuasdk.utils.UiUtils;

/**
 * 描述：页面通用处理事件
 * 识别左右滑动并回调滑动方向
 */
public class PageGestureEvent extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private int verticalMinDistance = 200;    //最小滑动距离
    private int minVelocity = 30;            //x轴滑动最小速度
    private GestureDetector gestureDetector;
    private GestureOrientationListener orientationListener;

    /**
     * 构造函数
     *
     * @param context
     */
    public PageGestureEvent(Context context) {
        // Both thresholds are replaced here, so the field initial values never take effect.
        // Velocity uses the system minimum fling speed and distance becomes 20 dp in pixels.
        gestureDetector = new GestureDetector(this);
        minVelocity = ViewConfiguration.getMinimumFlingVelocity();
        verticalMinDistance = UiUtils.dip2px(context, 20);
    }

    public void dispatchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A missing start or end event ends handling with false, so the fling is not consumed.
        if (e1 == null || e2 == null) {
            return false;
        }
        // Slow flings are still consumed by returning true, but no callback fires.
        if (Math.abs(velocityX) < minVelocity) {    // 速度太小，不作处理
            return true;
        }
        // Vertical travel is tested first: beyond the threshold the fling is consumed silently
        // even if horizontal travel is also large. With a 60 px threshold, a fling of 100 px right
        // and 80 px down reports nothing.
        if (Math.abs(e2.getRawY() - e1.getRawY()) > verticalMinDistance) {
            return true;
        } else if (e2.getRawX() - e1.getRawX() > verticalMinDistance) { // 向右滑动的距离必须大于verticalMinDistance
            if (orientationListener != null) {
                orientationListener.orientation(true);
            }
            return true;
        } else if (e1.getRawX() - e2.getRawX() > verticalMinDistance) { // 向左滑动的距离必须大于verticalMinDistance
            if (orientationListener != null) {
                orientationListener.orientation(false);
            }
            return true;
        }
        //超过水平滑动的范围无返回事件
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    public void setGestureOrientationListener(GestureOrientationListener orientationListener) {
        this.orientationListener = orientationListener;
    }

    /**
     * 滑动方向回调
     */
    public interface GestureOrientationListener {
        void orientation(boolean isLeftToRight);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = gestureDetector.onTouchEvent(event);
        return result;
    }

    public void setGestureTouchView(View view, GestureOrientationListener orientationListener) {
        this.orientationListener = orientationListener;
        view.setOnTouchListener(this);
        // Being long-clickable lets the view consume the down event, so the rest of the gesture
        // keeps reaching this listener.
        view.setLongClickable(true);
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onShowPress(MotionEvent e) {

    }
}
