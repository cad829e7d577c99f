package com.wellebex.winner.tools;

import android.view.View;
import android.view.animation.RotateAnimation;

/** The header or footer of a PullDownScrollView: arrow, spinner, tip and last update time. */
public interface IPullDownElastic {

    View getElasticLayout();

    int getElasticHeight();

    /** "DOWN" for the header's arrow, "UP" for the footer's. */
    void setArrowImageView(String direction);

    void showArrow(int visibility);

    void showProgressBar(int visibility);

    void showBlackCycle(int visibility);

    void showRefresh(int visibility);

    void showLastUpdate(int visibility);

    void setTips(String tips);

    void setLastUpdateText(String text);

    void startAnimation(RotateAnimation animation);

    void clearAnimation();

    /** Called on each state change (pull, release, refreshing, done). */
    void changeElasticState(int state, boolean animated);
}
