package com.wellebex.gmubase.widget;

/** A host of hybrid pages that has a tab bar: the shown page gives it its tab bar callback. */
public interface IHybridPage {
    void setTabBarCallback(FragmentGroup.ITabBarCallback callback);
}
