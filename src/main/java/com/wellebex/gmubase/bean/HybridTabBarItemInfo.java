package com.wellebex.gmubase.bean;

/** One item of a hybrid page's tab bar; preloadPissPB is set once its page has been preloaded. */
public class HybridTabBarItemInfo {
    public boolean preloadPissPB;
}
