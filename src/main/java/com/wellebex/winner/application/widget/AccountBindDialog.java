/*
 * Wraps a one-button AlertDialog whose title depends on whether type is exactly "1" and whose
 * message is the result text; show builds and displays it, the button runs the callback, and
 * dismiss closes the last dialog shown.
 */
package com.wellebex.winner.application.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The result of binding an account: type "1" success, "0" failure, with the server's text. */
public class AccountBindDialog {

    public interface DialogClickCallBack {
        void bindAccount();
    }

    private final Context context;
    private final String type;
    private final String result;
    private DialogClickCallBack callBack;
    private AlertDialog dialog;

    public AccountBindDialog(Context context, String type, String result) {
        this.context = context;
        this.type = type;
        this.result = result;
    }

    public void setCallBack(DialogClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void show() {
        // Not cancelable, so the button is the only way out; any type but "1", null included, gets
        // the failure title.
        dialog = new AlertDialog.Builder(context)
                .setTitle("1".equals(type) ? "绑定成功" : "绑定失败")
                .setMessage(result)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // callBack is read at tap time, so one set after show still runs.
                        if (callBack != null) {
                            callBack.bindAccount();
                        }
                    }
                }).show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
