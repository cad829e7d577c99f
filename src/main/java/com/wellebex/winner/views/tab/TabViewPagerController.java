package com.wellebex.winner.views.tab;

import android.os.Bundle;

/** The screen that holds the tab pages: a page asks it to show another page by title. */
public interface TabViewPagerController {
    void onTabChange(String pageTitle, Bundle bundle);
}
