package com.wellebex.winner.application.hsactivity.quote.option;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.application.items.StockInfoNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 应用's 期权 (1-35) → an option's row → its T-report (1-35-1): the expiries, and calls and puts by strike. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockOptionTReportTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void optionRowOpensItsTReportWithExpiriesAndStrikes() throws Exception {
        QuoteSteps.homeFunction(app.start(), "期权");
        Activity options = WinnerApplication.getCurrentActivity();
        ListView list = StubApp.find(options.getWindow().getDecorView(), ListView.class);
        // the rows come by change, which moves with the day; all six show
        int row = 0;
        while (!StubApp.texts(list.getChildAt(row)).contains("50ETF购1月2650")) {
            assertTrue("50ETF购1月2650 isn't listed", ++row < list.getChildCount());
        }
        list.performItemClick(list.getChildAt(row), row, row);
        StubApp.settle();
        Activity page = StubApp.next(options);
        assertTrue(String.valueOf(page), page instanceof StockOptionDetailListActivity);
        View screen = page.getWindow().getDecorView();

        // the expiries of 50ETF's options (the stand-in's 5017), the first tab's rows (5016) by strike
        assertTrue(waitFor(() -> StubApp.texts(screen).contains("2.700")));
        List<String> texts = StubApp.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("50ETF购1月2650", "20270127", "20270224")));
        assertTrue(texts.toString(), texts.indexOf("2.650") < texts.indexOf("2.700"));
        // a row: the call's bid and ask, the strike, the put's bid and ask
        List<String> first = StubApp.texts(((ListView) page.findViewById(R.id.trade_treport_list)).getChildAt(0));
        assertEquals(first.toString(), "2.650", first.get(4));
        for (int k : new int[] {0, 2, 5, 7}) {
            assertTrue(first.toString(), first.get(k).matches("0\\.\\d{3}"));
        }
        assertTrue(first.toString(), Double.parseDouble(first.get(0)) < Double.parseDouble(first.get(2)));
        QuoteSteps.draw(page, "option-t-report");
        // the rows' options are the codes whose pushes are asked for
        List<String> pushed = new ArrayList<String>();
        for (StockInfoNew code : ((StockOptionDetailListActivity) page).getCodeInfos()) {
            pushed.add(code.getCode());
        }
        assertTrue(pushed.toString(), pushed.containsAll(Arrays.asList("10007001", "10007002", "10007003", "10007004")));

        // the call's side opens that option's detail, whose 分时 draws its chart
        ((ListView) page.findViewById(R.id.trade_treport_list)).getChildAt(0)
                .findViewById(R.id.quote_treport_list_item_c).performClick();
        StubApp.settle();
        Activity detail = StubApp.next(page);
        assertTrue(waitFor(() -> StubApp.texts(detail.getWindow().getDecorView()).contains("50ETF购1月2650")));
        // its head: the price and its change with the option's three decimals
        TextView price = detail.findViewById(R.id.TV_price_current);
        TextView change = detail.findViewById(R.id.TV_up_down_value);
        boolean shown = waitFor(() -> price.getText().toString().matches("0\\.\\d{3}") && change.getText().toString().matches("-?0\\.\\d{3}"));
        assertTrue(StubApp.texts(detail.findViewById(R.id.quote_colligate_head_view)).toString(), shown);
        QuoteSteps.draw(detail, "option-detail");
        detail.finish();
        QuoteSteps.backTo(page);

        // the second expiry has the one strike of 2月
        RadioButton february = page.findViewById(R.id.trade_treport_tab_next_month);
        february.performClick();
        assertTrue(waitFor(() -> !StubApp.texts(screen).contains("2.700") && StubApp.texts(screen).contains("2.650")));
        assertFalse(page.<RadioButton>findViewById(R.id.trade_treport_tab_cur_month).isChecked());
    }
}
