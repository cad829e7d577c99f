package com.wellebex.winner.application.hsactivity.quote;

import com.wellebex.winner.StubApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.tools.MyStockTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * My stocks: the detail's "more" menu puts the contract in the my-stocks group, and the 自选 tab
 * lists it with its price from the stub (removal: MyStockViewDeleteTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class QuoteMyStockTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void addedFromTheDetailIsListedInMyStocks() throws Exception {
        HsMainActivity main = app.start();
        Activity detail = StubApp.openFirstRow(main, StubApp.openMarket(0x4201, "上期所"));

        detail.findViewById(R.id.more_button).performClick();
        PopupWindow more = ReflectionHelpers.getField(detail, "popupWindow");
        more.getContentView().findViewById(R.id.add_to_group_layout).performClick();
        AlertDialog groups = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView choices = groups.getListView();
        int mine = -1;
        for (int i = 0; i < choices.getCount(); i++) {
            if (MyStockTool.RESERVED_GROUP_NAME.equals(choices.getItemAtPosition(i))) {
                mine = i;
            }
        }
        choices.performItemClick(choices.getChildAt(mine), mine, mine);
        StubApp.settle();
        assertEquals(1, MyStockTool.getMyStocks().size());

        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_down_layout);
        StubApp.text(bar, "自选").performClick();
        StubApp.settle();
        List<String> page = StubApp.texts(UiManager.getInstance().getCurrentView().getView());
        String code = MyStockTool.getMyStocks().get(0).getCode();
        assertTrue(page.toString(), page.contains(MyStockTool.getMyStocks().get(0).getStockName()));
        // the row's price came with the stub's answer (5009 over the my-stocks codes)
        assertTrue(page.toString(), Double.parseDouble(page.get(page.indexOf(code) + 1)) > 0);
    }
}
