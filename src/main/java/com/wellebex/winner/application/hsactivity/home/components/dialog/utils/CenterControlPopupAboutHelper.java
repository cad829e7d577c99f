/*
 * Decides whether to show one of two center-control popups, and keeps one static slot for the
 * dialog last shown and one for the packet that supplied its data. Each show method builds a
 * CenterControlPopupAboutPacket for a type code and reads its item with getShowData. When the
 * dialog reports a successful show, its callback calls updateCache on whichever packet is current
 * at that moment. refresh and requestPopupData call requestData for several type codes only when
 * isOperationEnabled is true; otherwise requestPopupData clears the packet cache.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.utils;

import android.app.Activity;
import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.ControlToolUtils;
import com.wellebex.winner.application.hsactivity.home.components.dialog.base.CenterControlDialog;
import com.wellebex.winner.application.hsactivity.home.components.dialog.base.CenterControlDialogCallback;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutPacket;
import com.wellebex.winner.application.hsactivity.home.components.dialog.view.PopupActivity;
import com.wellebex.winner.application.hsactivity.home.components.dialog.view.PopupAffiche;
import com.wellebex.winner.tools.Tool;

public class CenterControlPopupAboutHelper {

    /**
     * Holds the last dialog built by either show method so refresh can call onDismissHook on it;
     * nothing here sets it back to null.
     */
    private static CenterControlDialog currentDialog = null;
    /**
     * Both callbacks read this field when they fire, not when their dialog was built, so a later
     * show call changes which packet gets updateCache.
     */
    static CenterControlPopupAboutPacket currentPacket;
    public static long lastShownTime = 0;

    public static void showActivityPopup(Context context) {

        currentPacket = new CenterControlPopupAboutPacket("11");
        CenterControlPopupAboutModel.ActivityBean.ActivityListBean data = currentPacket.getShowData();
        // Nothing is shown when the packet has no item or ControlToolUtils.isImageAvailable
        // rejects its image path, and currentDialog keeps its previous value.
        if (data == null || !ControlToolUtils.isImageAvailable(data.getImage_path()))
            return;

        currentDialog = new PopupActivity(context, data, new CenterControlDialogCallback() {
            @Override
            public void showSuccess() {
                if (currentPacket != null) {
                    currentPacket.updateCache();
                }
            }
        });
        currentDialog.show();

    }

    public static void showAffichePopup(Activity context) {

        CenterControlDialogCallback callback = new CenterControlDialogCallback() {
            @Override
            public void showSuccess() {
                if (currentPacket != null) {
                    currentPacket.updateCache();
                }
            }
        };

        currentPacket = new CenterControlPopupAboutPacket("13");
        currentPacket.getShowData();
        CenterControlPopupAboutModel.ActivityBean.ActivityListBean data = currentPacket.getShowData();
        // A content form is required because PopupAffiche reads its content type and body from it.
        if (data == null || data.getContent_form() == null)

            return;


        boolean switchStatus = WinnerApplication.getInstance().getRuntimeConfig().getBoolean("is_common_notice_switch_open");
        String popupStatus = data.getForced_flag();

        // The notice shows when the forced flag is exactly "1" or the runtime switch is on; for
        // example, flag "0" with the switch off shows nothing, though currentPacket has already
        // been replaced.
        if ((!Tool.isEmpty(popupStatus) && popupStatus.equals("1")) || switchStatus) {
            currentDialog = new PopupAffiche(context, data, callback);
            currentDialog.show();
        }
    }

    /**
     * 刷新数据
     */
    public static void refresh() {
        if (isOperationEnabled()) {
            new CenterControlPopupAboutPacket("1").requestData(null);
            new CenterControlPopupAboutPacket("11").requestData(null);
        }
        // This runs even when operations are disabled, so any dialog already held still gets
        // onDismissHook.
        if (currentDialog != null) {
            currentDialog.onDismissHook();
        }
    }

    /**
     * 拉取资源
     */
    public static void requestPopupData() {
        if (isOperationEnabled()) {
            new CenterControlPopupAboutPacket("1").requestData(null);
            new CenterControlPopupAboutPacket("11").requestData(null);
            new CenterControlPopupAboutPacket("13").requestData(null);
            new CenterControlPopupAboutPacket("14").requestData(null);
        } else {
            // With operations off, no request is sent and the packet cache is cleared instead.
            CenterControlPopupAboutPacket.clearCache();
        }
    }

    public static boolean isOperationEnabled() {
        // This flag comes from the param config, not from the runtime config that holds the notice
        // switch.
        return WinnerApplication.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter");
    }
}
