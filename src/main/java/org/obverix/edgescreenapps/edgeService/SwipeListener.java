/*
 * Turns raw touches into gesture callbacks: onTouch feeds each MotionEvent to a GestureDetector,
 * whose inner listener sorts taps, double taps, long presses and flings and calls the matching
 * public hook. The hooks here do nothing, and onDoubleTapEdge only returns true, so a subclass
 * overrides the ones it needs. A fling counts as a swipe only when its travel along the main axis
 * exceeds the paging touch slop and its speed on that axis lies strictly between the minimum and
 * maximum fling velocities.
 */
package org.obverix.edgescreenapps.edgeService;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public SwipeListener(NewServiceView newServiceView) {
        // The NewServiceView serves as the Context for the detector and for the touch thresholds
        // the inner listener reads.
        gestureDetector = new GestureDetector(newServiceView, new OnSwipeGestureListener(newServiceView));
        gestureDetector.setIsLongpressEnabled(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeftEdge() {
    }

    public void onSwipeRightEdge() {
    }

    public void onSwipeTopEdge() {
    }

    public void onSingleTapConfirmEdge(MotionEvent e) {
    }

    public boolean onDoubleTapEdge() {
        return true;
    }

    public void onLongPressEdge() {
    }

    public void onSwipeBottomEdge() {
    }

    private final class OnSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final int minSwipeDelta;
        private final int minSwipeVelocity;
        private final int maxSwipeVelocity;

        private OnSwipeGestureListener(NewServiceView newServiceView) {
            final ViewConfiguration configuration = ViewConfiguration.get(newServiceView);
            minSwipeDelta = configuration.getScaledPagingTouchSlop();
            minSwipeVelocity = configuration.getScaledMinimumFlingVelocity();
            maxSwipeVelocity = configuration.getScaledMaximumFlingVelocity();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onSingleTapConfirmEdge(e);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            onLongPressEdge();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return onDoubleTapEdge();
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event lets the detector keep receiving the rest of the
            // gesture, so the fling, tap and long press callbacks can fire.
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            boolean result = false;
            try {
                final float diffY = e2.getY() - e1.getY();
                final float diffX = e2.getX() - e1.getX();
                final float absVelocityX = Math.abs(velocityX);
                final float absVelocityY = Math.abs(velocityY);
                final float absDiffX = Math.abs(diffX);
                final float absDiffY = Math.abs(diffY);
                // The larger displacement picks the axis, and equal X and Y distances are tested
                // as vertical. Example: diffX = -120 and diffY = 40 give a horizontal check; if
                // 120 exceeds the slop and the X speed is in range, onSwipeLeftEdge runs.
                if (absDiffX > absDiffY) {
                    if (absDiffX > minSwipeDelta && absVelocityX > minSwipeVelocity && absVelocityX < maxSwipeVelocity) {
                        if (diffX < 0) {
                            onSwipeLeftEdge();
                        } else {
                            onSwipeRightEdge();
                        }
                    }
                } else if (absDiffY > minSwipeDelta && absVelocityY > minSwipeVelocity && absVelocityY < maxSwipeVelocity) {
                    if (diffY < 0) {
                        onSwipeTopEdge();
                    } else {
                        onSwipeBottomEdge();
                    }
                }
                // Every fling that reaches here returns true, even one too short or slow to call a
                // hook; only an exception leaves the result false.
                result = true;

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }


    }
}
