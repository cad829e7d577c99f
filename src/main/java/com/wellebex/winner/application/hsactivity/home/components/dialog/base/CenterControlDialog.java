/*
 * Abstract base for full-screen popup dialogs driven by a control-center activity item. The
 * constructors store the context, plus the item and the close callback when given. onCreate drops
 * the title bar and then asks the subclass to build its content through initView. show does
 * nothing when the owning Activity is finishing; otherwise it shows the dialog with a custom
 * animation and stretches the window to fill the screen. Each dismiss then reports to the
 * callback.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutModel;

public abstract class CenterControlDialog extends Dialog {
    /**
     * This field stays null when one of the first two constructors is used, so initView must not
     * assume it is set.
     */
    public CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityBean;
    protected CenterControlDialogCallback callback;
    public Context context;

    public CenterControlDialog(@NonNull Context context) {
        super(context, R.style.WinnerDialog);
        this.context = context;

    }

    public CenterControlDialog(@NonNull Context context, CenterControlDialogCallback callback) {
        super(context, R.style.WinnerDialog);
        this.context = context;
        this.callback = callback;
    }

    /**
     * 控制中心弹框
     * @param context
     * @param activityBean 展示数据
     * @param callback 弹框关闭后的回调
     */
    public CenterControlDialog(@NonNull Context context,
                               @NonNull CenterControlPopupAboutModel.ActivityBean.ActivityListBean activityBean,
                               CenterControlDialogCallback callback) {
        super(context, R.style.WinnerDialog);
        this.context = context;
        this.activityBean = activityBean;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before any content is set, which is why it comes
        // before initView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    /**
     * 初始化dialog内容
     */
    public abstract void initView();

    @Override
    public void show() {
        // The check applies only when the context is an Activity, and showing on a finishing
        // Activity is skipped.
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing()){
                return;
            }
        }
        super.show();
        // The animation and the match-parent size are applied to the window after super.show().
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.showdialog);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // showSuccess fires on every dismiss call, after the dialog has closed.
        notifyCallback();
    }

    public void onDismissHook() {

    }


    /**
     * When no callback was supplied this does nothing.
     */
    public void notifyCallback() {
        if (callback != null) {
            callback.showSuccess();
        }
    }
}
