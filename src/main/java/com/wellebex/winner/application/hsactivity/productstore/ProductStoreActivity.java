/*
 * Hosts two tabs. The left tab shows a ProductStoreViewPage with three titled pages; the right tab
 * embeds InfoServiceMainActivity as a plain view. A LocalActivityManager created in
 * onWellebexCreate runs the embedded activity. onResume, onPause and onDestroy forward each
 * lifecycle step to it, so it follows this activity's state. Switching tabs replaces the content
 * of contentLayout with the chosen tab's view.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.ProductStoreViewPage;

import java.util.ArrayList;

public class ProductStoreActivity extends AbstractDoubleTitleActivity {


    private ProductStoreViewPage investViewPage;
    private LocalActivityManager localActivityManager;
    private View infoMainView;

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        // The true flag puts the manager in single mode, so only one embedded activity is resumed
        // at a time. dispatchCreate hands it the saved-state bundle.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(bundle);
        investViewPage = new ProductStoreViewPage(this);
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("产品日历");
        titles.add("投资");
        titles.add("融资");
        investViewPage.setTitles(titles);
        contentLayout.addView(investViewPage);

    }


    private View getView(String id, Intent intent) {
        if (localActivityManager == null) {
            return null;
        }
        // Reusing the id "A" on every right-tab check lets the manager keep one embedded activity
        // per id. A null return is only possible before onWellebexCreate has run.
        return localActivityManager.startActivity(id, intent).getDecorView();
    }

    @Override
    protected void onLeftTitleChecked() {
        // Clearing first is required because a view that is still attached to a parent cannot be
        // added again.
        contentLayout.removeAllViews();
        contentLayout.addView(investViewPage);

    }

    @Override
    protected void onRightTitleChecked() {
        Intent intent = new Intent(this, InfoServiceMainActivity.class);
        // The isview extra is passed as the string "true", not as a boolean, so the receiving
        // activity must read it as a string.
        intent.putExtra("isview", "true");
        infoMainView = getView("A", intent);
        contentLayout.removeAllViews();
        contentLayout.addView(infoMainView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager is forwarded each step after this activity's own, so the embedded activity
        // is resumed only while this one is active.
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localActivityManager.dispatchDestroy(isFinishing());
    }

    @Override
    protected String getLeftTitle() {
        return "理财产品";
    }

    @Override
    protected String getRightTitle() {
        return "星辰资讯";
    }
}
