/*
 * Plays out a fling on a WheelView one timer tick at a time: each run shifts the wheel's total
 * scroll by a hundredth of the current velocity, moves the velocity 20 units toward zero and posts
 * message 1000 to the wheel's handler, until the speed drops to 20 or less.
 */
package com.wellebex.privateplacement.optionsPickerView.timer;

import com.wellebex.privateplacement.optionsPickerView.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {

    private final float mFirstVelocityY;

    private final WheelView mWheelView;

    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView mWheelView, float velocityY) {
        super();
        this.mWheelView = mWheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet read the starting velocity.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                // Speeds are capped at 2000 either way, e.g. a start of 5000 becomes 2000 and so
                // moves the scroll 20 units on the first tick.
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        int y = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - y);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + y;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + y;
            }

            // Hitting an edge pins the scroll there and sets the velocity to ±40, which the step
            // below turns into ±20, so the next run ends the fling.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY += 20.0F;
        } else {
            mCurrentVelocityY -= 20.0F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
