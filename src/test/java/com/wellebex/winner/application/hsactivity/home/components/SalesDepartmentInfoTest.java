/*
 * Opens 营业部 from the home tab and closes the dialog shown when no branch is set. On the second tab
 * it waits for the city spinner and the branch list. It then opens the first branch's details,
 * ticks the set-as-mine box and checks that the first tab shows that branch's name.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.widget.HsTabView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Branch information (page 1-37): the cities and branches the broker serves (50203, 20027), and the branch kept as mine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalesDepartmentInfoTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void branchesOfACityAndMyBranch() throws Exception {
        HsMainActivity main = app.start();
        Screens.tab(main, "2-30-1");
        SalesDepartmentInfoActivity page = Screens.tap(main, "营业部");
        // no branch of mine yet: the page says so and offers the search
        ShadowDialog.getLatestDialog().dismiss();
        ((HsTabView) page.findViewById(R.id.tab_view)).selectTab(1);
        Spinner cities = (Spinner) page.findViewById(R.id.spinner1);
        // The city list arrives asynchronously; the wait ends once the spinner holds three
        // entries.
        assertTrue(waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3));
        ListView branches = (ListView) page.findViewById(R.id.LV_departments);
        StubApp.settle();
        // The list may show branches of any one of the three cities, so any one of the three
        // addresses passes.
        assertTrue(StubApp.texts(branches).contains("上海市浦东新区世纪大道100号") || StubApp.texts(branches).contains("北京市西城区金融大街10号")
                || StubApp.texts(branches).contains("深圳市福田区深南大道300号"));
        Screens.draw(page, "branch-search");

        // a branch's details, set as mine, show on the first tab
        branches.performItemClick(branches.getChildAt(0), 0, 0);
        Dialog details = ShadowDialog.getLatestDialog();
        String name = StubApp.texts(details.getWindow().getDecorView()).get(0);
        ((CheckBox) details.findViewById(R.id.TB_set_my_sale_department)).setChecked(true);
        details.dismiss();
        ((HsTabView) page.findViewById(R.id.tab_view)).selectTab(0);
        StubApp.settle();
        // StubApp.text finds the view inside tab1 that shows the name; comparing its text confirms
        // the branch shows on the first tab.
        assertEquals(name, StubApp.text(page.findViewById(R.id.tab1), name).getText().toString());
        Screens.draw(page, "branch-mine");
    }
}
