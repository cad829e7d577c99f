/*
 * Builds an AlertDialog from a type string and optional title, content and tips: the private
 * switches give each known type its default title, message and confirm text, confirm maps the type
 * to one callback method, and show puts them together, adding a cancel button except for types "3"
 * and "5". Title, content and tips are read when show runs, so they must be set before it; the
 * callback is read again at each tap.
 */
package com.wellebex.winner.application.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The wealth pages' prompt dialog. Its type picks the text and what the confirm button does:
 * "0" bind an account first, "1" take the suitability test, "2" reserve the product, "3" reserve
 * succeeded, "8" update the e-mail, "5" an explanation (title and content given), "6" choose an
 * assistant.
 */
public class DialogView {

    /** What the buttons lead to. */
    public interface DialogClickCallBack {
        /**
         * Called by the confirm button for type "1"; the other methods each answer one type as
         * mapped in confirm, and cancleUpdateEmail answers the cancel button of type "8".
         */
        void makeProperties();

        void bindAccount();

        void orderBuy();

        void orderBuySuccess();

        void cancleUpdateEmail();

        void forwardUpdateEmail();

        void selectedAssistant();
    }

    private final Context context;
    private final String type;
    private String title;
    private String content;
    private String tips;
    private DialogClickCallBack callBack;
    private AlertDialog dialog;

    public DialogView(Context context, String type) {
        this(context, type, null, null);
    }

    public DialogView(Context context, String type, String title, String content) {
        this.context = context;
        // A null type becomes empty so the string switches below, which would throw on null, reach
        // their default branches.
        this.type = type == null ? "" : type;
        this.title = title;
        this.content = content;
    }

    public void setClickCallBack(DialogClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Same effect as setClickCallBack; both set the one callback field.
     */
    public void setDialogClickCallBack(DialogClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Used only when no title was given; type "5" and unknown types get the generic title.
     */
    private String defaultTitle() {
        switch (type) {
            case "0":
                return "绑定账户";
            case "1":
                return "风险测评";
            case "2":
                return "预约";
            case "3":
                return "预约成功";
            case "8":
                return "更新邮箱";
            case "6":
                return "选择投顾";
            default:
                return "提示";
        }
    }

    /**
     * Type "5" has no default, so without content its message is empty apart from any tips.
     */
    private String defaultContent() {
        switch (type) {
            case "0":
                return "您尚未绑定账户，请先绑定账户";
            case "1":
                return "您尚未完成风险测评，请先完成测评";
            case "2":
                return "确认预约该产品？";
            case "3":
                return "预约成功，工作人员将尽快与您联系";
            case "8":
                return "您的邮箱信息需要更新";
            case "6":
                return "请先选择您的投资顾问";
            default:
                return "";
        }
    }

    private String confirmText() {
        switch (type) {
            case "0":
                return "去绑定";
            case "1":
                return "去测评";
            case "2":
                return "确认预约";
            case "8":
                return "去更新";
            case "6":
                return "去选择";
            default:
                return "知道了";
        }
    }

    private void confirm() {
        if (callBack == null) {
            return;
        }
        // Types "5" and unknown ones call nothing, so their confirm button only closes the dialog.
        switch (type) {
            case "0":
                callBack.bindAccount();
                break;
            case "1":
                callBack.makeProperties();
                break;
            case "2":
                callBack.orderBuy();
                break;
            case "3":
                callBack.orderBuySuccess();
                break;
            case "8":
                callBack.forwardUpdateEmail();
                break;
            case "6":
                callBack.selectedAssistant();
                break;
            default:
                break;
        }
    }

    public void show() {
        // Any given content, even an empty one, replaces the default; with type "8" and tips "T"
        // the message is the default update-email text, a newline, then T.
        String message = content == null ? defaultContent() : content;
        if (tips != null) {
            message = message + "\n" + tips;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(title == null ? defaultTitle() : title)
                .setMessage(message)
                .setPositiveButton(confirmText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        confirm();
                    }
                });
        // For the types that get a cancel button, only type "8" calls back on cancel; the rest
        // just close.
        if (!"3".equals(type) && !"5".equals(type)) {
            b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if ("8".equals(type) && callBack != null) {
                        callBack.cancleUpdateEmail();
                    }
                }
            });
        }
        // Kept so dismiss can close it; before show, dismiss does nothing.
        dialog = b.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
