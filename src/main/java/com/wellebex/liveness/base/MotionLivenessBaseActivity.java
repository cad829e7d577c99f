package com.wellebex.liveness.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the liveness screens: the back key goes to {@link #onBackClick()} first.
 */
public class MotionLivenessBaseActivity extends AppCompatActivity {

    /**
     * @return true when the screen handled the back click itself
     */
    public boolean onBackClick() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!onBackClick()) {
            super.onBackPressed();
        }
    }
}
