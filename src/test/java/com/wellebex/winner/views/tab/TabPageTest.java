/*
 * Subclasses TabPage with a counter in each lifecycle hook and runs show, hide, show to check how
 * often each hook fires. It also checks that the page reports showing after the last show and that
 * the bundle set before the first show comes back unchanged.
 */
package com.wellebex.winner.views.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A trade tab page builds its views on its first show only and loads its data on every show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabPageTest {

    static class CountingPage extends TabPage {
        int built;
        int loaded;
        int hidden;

        CountingPage() {
            // The controller is passed as null, so this test needs show and hide to work without
            // one.
            super(RuntimeEnvironment.getApplication(), (TabViewPagerController) null);
        }

        @Override
        protected void initViews() {
            built++;
        }

        @Override
        protected void loadData() {
            loaded++;
        }

        @Override
        protected void onPageHide() {
            // Calls the base first so TabPage's own hide handling still runs, and the counter only
            // adds to it.
            super.onPageHide();
            hidden++;
        }
    }

    @Test
    public void buildsOnceAndLoadsOnEveryShow() {
        CountingPage page = new CountingPage();
        Bundle b = new Bundle();
        b.putString("stock_code", "600570");
        page.setBundle(b);
        page.show();
        page.hide();
        page.show();
        assertEquals(1, page.built);
        assertEquals(2, page.loaded);
        assertEquals(1, page.hidden);
        assertTrue(page.isShowing());
        assertEquals("600570", page.getBundle().getString("stock_code"));
    }
}
