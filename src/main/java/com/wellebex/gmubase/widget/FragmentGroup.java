package com.wellebex.gmubase.widget;

import android.view.View;

import com.wellebex.gmubase.bean.HybridTabBarItemInfo;

/** The tab bar group of hybrid pages; a page hands its tab bar callback to the host (IHybridPage). */
public class FragmentGroup {

    public interface ITabBarCallback {
        int getItemIndex();

        void onAddTag(HybridTabBarItemInfo tabBarItem, View view);

        void onRefresh(HybridTabBarItemInfo tabBarItem, View view);

        void onPushNewPage(PageBaseFragment fragment, View view);
    }
}
