package com.mitator.signstandardsdk.ui.listener;

/**
 * Told when scrolling should hide or show the floating controls.
 */
public interface HideScrollListener {
    void onHide();

    void onShow();
}
