/*
 * Opens a clicked item of InfoSerialsActivity, using the same app_type test loadData uses. For the
 * InfoIndexQuery layout it checks that a query was loaded and that the lock extra is "1", points
 * the query at the clicked row and forwards that position's array values. Otherwise it opens the
 * content popup at that position.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

class InfoSerialsItemClickListener implements AdapterView.OnItemClickListener {
    final InfoSerialsActivity activity;

    InfoSerialsItemClickListener(InfoSerialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long l) {
        String headKey = WinnerApplication.getInstance().getParamConfig().getConfig("app_type");
        if (headKey.equals("xnzq")) {
            // A null view passes as well as the matching row view type, and rows of any other view
            // type are ignored.
            if (view == null || view instanceof ExpandInfoTitleView) {
                if (activity.infoIndexQuery == null) {
                    return;
                }
                if (!"1".equals(activity.lock)) {
                    Tool.showMessage(activity, "权限不足！");
                    return;
                }
                // Moves the query to the clicked row so getIndexNo and getAttachNum read the same
                // row the arrays were copied from.
                activity.infoIndexQuery.setRowIndex(position);
                ForwardUtils.forwardInfoDetail(
                        activity,
                        activity.summarys[position],
                        activity.titles[position],
                        activity.dates[position],
                        activity.serials[position],
                        activity.infoIndexQuery.getIndexNo(),
                        activity.infoIndexQuery.getAttachNum());
            }
        } else {
            if (view == null || view instanceof ColligateInfoTitleView) {
                activity.mNum = position;
                activity.showContent(activity.serials, activity.dates, activity.titles, activity.totalNum, activity.mNum);
            }
        }
    }
}
