package com.wellebex.winner.application.hsactivity.info.model;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.tools.ForwardUtils;

/**
 * Opens the page for one info service, the same way InfoServiceMainView does for a clicked
 * item: a service with child services opens the service list ("1-18-1"), any other service its
 * title list ("1-18-3").
 */
public class InfoDeatailTools {

    private InfoDeatailTools() {
    }

    public static void createInfoJump(InfoServiceData service, Activity activity) {
        if (service == null || activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("activity_title_key", service.getName());
        if (service.getChildService() != null && service.getChildService().size() > 0) {
            intent.putExtra("info_service_data", service.getChildService());
            ForwardUtils.forward(activity, "1-18-1", intent);
        } else {
            intent.putExtra("info_service", service.getServiceNo());
            ForwardUtils.forward(activity, "1-18-3", intent);
        }
    }
}
