/*
 * CenterControlDialog calls showSuccess on this callback every time it is dismissed.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.base;

public interface CenterControlDialogCallback {
    void showSuccess();
}
