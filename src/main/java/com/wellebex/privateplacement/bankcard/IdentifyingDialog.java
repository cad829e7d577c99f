/*
 * Shows a non-titled wait dialog with a continuously spinning icon and an optional tip line. A tip
 * can be set before or after the layout exists. show starts the rotation and dismiss resets it.
 */
package com.wellebex.privateplacement.bankcard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.wellebex.privateplacement.R;

public class IdentifyingDialog extends AppCompatDialog {
    private View mIconIdentifying;
    private TextView mIconIdentifyingTips;
    /**
     * Keeps a tip that was set before onCreate, so it can be applied once the layout is inflated.
     */
    private CharSequence mTips;
    private Animation mRotateAnimation;

    public IdentifyingDialog(Context context) {
        super(context, R.style.PrivatePlacementDialog);
    }

    public IdentifyingDialog(Context context, boolean cancelable) {
        this(context, cancelable, null);
    }

    public IdentifyingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.PrivatePlacementDialog);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.installContent();
    }

    @Override
    public void show() {
        startAnimation();
        super.show();
    }

    @Override
    public void dismiss() {
        stopAnimation();
        super.dismiss();
    }

    /**
     * Stores the tip, and applies it at once if the view already exists.
     */
    public void setTips(CharSequence tips) {
        this.mTips = tips;
        if (mIconIdentifyingTips != null) {
            mIconIdentifyingTips.setText(tips);
        }

    }

    private void installContent() {
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_identifying);
        mIconIdentifying = findViewById(R.id.icon_identifying);
        mIconIdentifyingTips = (TextView) findViewById(R.id.icon_identifying_tips);
        if (!TextUtils.isEmpty(this.mTips)) {
            mIconIdentifyingTips.setText(mTips);
        }
        createAnimation();

    }

    private void createAnimation() {
        // The pivot is 25 dp from the icon's top-left corner on both axes, converted to pixels, so
        // density 2 gives 50 px.
        float fl = 25 * getContext().getResources().getDisplayMetrics().density;
        mRotateAnimation = new RotateAnimation(0f, 360f, fl, fl);
        // Makes one full turn every 2000 ms, repeating without end at an even 180 degrees per
        // second.
        mRotateAnimation.setDuration(2000);
        mRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        if (mIconIdentifying != null) {
            mIconIdentifying.setAnimation(mRotateAnimation);

        }

    }

    private void startAnimation() {
        if (mRotateAnimation != null) {
            mRotateAnimation.start();
        } else {
            createAnimation();
            mRotateAnimation.start();
        }
    }

    private void stopAnimation() {
        if (mRotateAnimation != null) {
            // reset returns the animation to its start, so the next show spins from zero.
            mRotateAnimation.reset();
        }
    }
}
