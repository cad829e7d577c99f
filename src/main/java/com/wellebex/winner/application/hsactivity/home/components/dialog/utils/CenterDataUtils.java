/*
 * Converts a popup item into the CenterControlData used for navigation, taking the jump event from
 * the Android jump address, the title, and the activity name as an extra intent value.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.utils;

import com.wellebex.winner.application.hsactivity.home.components.CenterControlData;
import com.wellebex.winner.application.hsactivity.home.components.dialog.data.CenterControlPopupAboutModel;
import com.wellebex.winner.tools.Tool;

public class CenterDataUtils {

    public static CenterControlData toCenterControlData(CenterControlPopupAboutModel.ActivityBean.ActivityListBean bean) {
        CenterControlData centerControlData = new CenterControlData();
        // Without an item or a jump address, the result is an empty CenterControlData, not null.
        if (bean != null && bean.getJump_address_android() != null) {

            centerControlData.setEvt(bean.getJump_address_android().getClient_jump_url());

            centerControlData.setTitle(bean.getTitle());

            String name = bean.getActivity_name();
            if (!Tool.isEmpty(name)) {
                // The name fills the title only when the item's own title is empty; for example,
                // title "" with name "Sale" gives title "Sale". A non-empty name is added as
                // control_web_title in either case.
                if (Tool.isEmpty(centerControlData.getTitle()))
                    centerControlData.setTitle(name);

                centerControlData.addIntent("control_web_title", name);
            }
        }
        return centerControlData;
    }
}
