/*
 * A frame layout that inflates answer_toast_view into itself and sets up two looping frame
 * animations on its ImageViews. Both animations start when the view is constructed, so the
 * blinking begins without any call from outside.
 */
package com.wellebex.anychat.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellebex.anychat.R;

/**
 * 提示应答视频
 */
public class AnswerToastView extends FrameLayout {

    private Context context;
    private ImageView toastSmallView;
    private ImageView toastBigView;

    public AnswerToastView(Context context) {
        this(context, null);
    }

    public AnswerToastView(Context context, AttributeSet atts) {
        super(context, atts);
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.answer_toast_view, this);
        initView(inflate);
    }

    private void initView(View inflate) {
        toastSmallView = (ImageView) inflate.findViewById(R.id.toast_small_view);
        toastBigView = (ImageView) inflate.findViewById(R.id.toast_big_view);

        // The small view's cycle is 800 ms: ico_voice_big for 600 ms, then bg_trans for 200 ms,
        // repeating because one-shot is off.
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(getResources().getDrawable(R.drawable.ico_voice_big), 600);
        anim.addFrame(getResources().getDrawable(R.drawable.bg_trans), 200);
        anim.setOneShot(false);
        toastSmallView.setImageDrawable(anim);
        //初始化完之后进行动画的开始
        anim.start();

        // This is also an 800 ms cycle and starts right after the small one, so the two stay in
        // step. Here ico_voice_big shows only from 200 to 600 ms, inside the small view's 0 to 600
        // ms.
        AnimationDrawable anim2 = new AnimationDrawable();
        anim2.addFrame(getResources().getDrawable(R.drawable.bg_trans), 200);
        anim2.addFrame(getResources().getDrawable(R.drawable.ico_voice_big), 400);
        anim2.addFrame(getResources().getDrawable(R.drawable.bg_trans), 200);
        anim2.setOneShot(false);
        toastBigView.setImageDrawable(anim2);
        //初始化完之后进行动画的开始
        anim2.start();
    }
}
