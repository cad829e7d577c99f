/*
 * Base for views that host embedded activities. init inflates the layout, finds the main linear
 * container and creates a LocalActivityManager bound to the context, which must be an Activity.
 * startActivityView then starts an activity under the given id and returns its decor view for the
 * subclass to place. Subclasses define how the first and second title views are shown.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;

public abstract class AbstractDoubleTitleView extends BaseView {

    /** No views of its own to create up front: subclasses set rootView in init() or override this. */
    @Override
    protected void initViews() {
    }


    protected LocalActivityManager activityManager;
    protected LinearLayout mainLayout;

    public AbstractDoubleTitleView(Context context, String viewId, Bundle bundle) {
        super(context, viewId, bundle);
    }

    public abstract void showSecondTitleView();

    public abstract void showFirstTitleView();

    /**
     * 初始化视图内容
     */
    @Override
    public void init() {

        this.rootView = (LinearLayout) this.inflater.inflate(R.layout.product_main_activity, null);
        this.mainLayout = (LinearLayout) findView(R.id.finance_main_linear);
        activityManager = new LocalActivityManager((Activity) this.context, true);
    }

    /**
     * 加入新的activity内容
     */
    protected View startActivityView(String id, Intent intent) {
        // Returns null until init has created the manager.
        if (this.activityManager == null) {
            return null;
        }
        View view = this.activityManager.startActivity(id, intent).getDecorView();
        return view;
    }
}
