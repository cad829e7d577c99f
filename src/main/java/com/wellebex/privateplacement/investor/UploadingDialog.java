/*
 * A title-less dialog with a tips line and two arrow views that slide upward in a loop while it is
 * visible. The content views are bound in onCreate, show starts the animation after the window
 * appears, and dismiss stops it before closing.
 */
package com.wellebex.privateplacement.investor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.wellebex.privateplacement.R;

public class UploadingDialog extends AppCompatDialog {

    private View ivArrowA;
    private View ivArrowB;

    private Animation moveUpAnimation;


    /**
     * Keeps the dialog's default cancelable setting and sets no cancel listener.
     */
    public UploadingDialog(Context context) {
        super(context, R.style.PrivatePlacementDialog);
    }

    public UploadingDialog(Context context, boolean cancelable) {
        this(context, cancelable, null);
    }

    /**
     * cancelListener may be null, as the two-argument constructor passes.
     */
    public UploadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.PrivatePlacementDialog);

        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContent();
    }

    @Override
    public void show() {
        // super.show runs first because on the first show it triggers onCreate, which binds the
        // arrow views that startAnimation uses.
        super.show();

        startAnimation();
    }

    @Override
    public void dismiss() {
        // The null checks in stopAnimation cover a dismiss that happens before the dialog was ever
        // shown.
        stopAnimation();
        super.dismiss();
    }

    private void installContent() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_uploading);

        ivArrowA = findViewById(R.id.first);
        ivArrowB = findViewById(R.id.second);
    }

    /**
     * The tips view exists only once onCreate has installed the layout, so call this after the
     * dialog has been shown.
     */
    public void setTips(String tips) {
        ((TextView) findViewById(R.id.icon_uploading_tips)).setText(tips);
    }

    private void startAnimation() {
        Resources resources = getContext().getResources();
        float dp = resources.getDisplayMetrics().density;
        // The arrows move from 0 up to -34 dp converted to pixels; at density 2 that is -68 px,
        // repeated forever over 1000 ms at constant speed.
        moveUpAnimation = new TranslateAnimation(0, 0, 0, 0 - 34 * dp);
        moveUpAnimation.setDuration(1000);
        moveUpAnimation.setRepeatCount(Animation.INFINITE);
        moveUpAnimation.setInterpolator(new LinearInterpolator());
        // Both arrows share one Animation instance, so they move in step.
        ivArrowA.startAnimation(moveUpAnimation);
        ivArrowB.startAnimation(moveUpAnimation);
    }

    private void stopAnimation() {
        if (ivArrowA != null) {
            ivArrowA.clearAnimation();
        }

        if (ivArrowB != null) {
            ivArrowB.clearAnimation();
        }

        if (moveUpAnimation != null) {
            moveUpAnimation.cancel();
        }
    }
}
