package com.mitator.signstandardsdk.base.view;

/**
 * A screen that can show a waiting dialog and messages.
 */
public interface IBaseLoadingDialogView {
    void showWaitDialog(String msg);

    void hideWaitDialog();

    void showToastMsg(String msg);
}
