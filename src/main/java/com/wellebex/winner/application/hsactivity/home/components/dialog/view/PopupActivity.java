/*
 * Shows an image popup for an activity item. Tapping the image converts the item with
 * CenterDataUtils, jumps to its target through CenterControlUtils and then closes the dialog,
 * while the close button only dismisses it.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.home.components.CenterControlUtils;
import com.wellebex.winner.application.hsactivity.home.components.ControlToolUtils;
import com.wellebex.winner.application.hsactivity.home.components.dialog.base.CenterControlDialog;
import com.wellebex.winner.application.hsactivity.home.components.dialog.base.CenterControlDialogCallback;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.winner.application.hsactivity.home.components.dialog.utils.CenterDataUtils;
import com.wellebex.winner.tools.Tool;

public class PopupActivity extends CenterControlDialog {

    private ImageView imageView;

    private int maxWidth;
    private int maxHeight;

    public PopupActivity(Context context, CenterControlPopupAboutModel.ActivityBean.ActivityListBean data, CenterControlDialogCallback callback) {
        super(context, data, callback);
        // The limits are sized against the screen; for example, a 1080 px wide screen at density 3
        // gives 1080 - 180 = 900 px of width.
        this.maxWidth = Tool.getScreenWidth(context) - Tool.dip2px(60.0F);
        this.maxHeight = Tool.getScreenHeight(context) - Tool.dip2px(98.0F);

    }

    @Override
    public void initView() {
        setContentView(R.layout.center_control_popup_activity);

        imageView = findViewById(R.id.activity_iv);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activityBean and context held by the CenterControlDialog base, and
                // jumps before dismissing.
                CenterControlUtils.jump(CenterDataUtils.toCenterControlData(activityBean), context);
                dismiss();
            }
        });

        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The image loads only after both click listeners are set.
        ControlToolUtils.loadImage(activityBean.getImage_path(), imageView, context);
    }
}
