/*
 * Logs a user in through MessageCenterTest.logIn, switches the main screen to tab 2-50, clicks the
 * system settings entry of the current view and takes the settings activity that the click opened.
 * Each test then opens one row through row, which fires that preference's click listener and
 * returns the next activity. The test checks what the page shows and the value each choice writes
 * to the runtime config. The settings field holds the settings page so that row can reach it. A
 * test must set that field from openSettings before its first call to row.
 */
package com.wellebex.winner.application.hsactivity.setting;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.messagecenter.MessageCenterTest;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The settings pages reached from Mine's 系统设置: the quote settings and About. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    @Rule
    public final StubApp app = new StubApp();

    /**
     * Null until a test assigns it from openSettings. row reads it for both the preference lookup
     * and the next activity.
     */
    private PreferenceActivity settings;

    private PreferenceActivity openSettings() throws Exception {
        // a user of the user centre logged in on the login page a new user's start opens
        HsMainActivity main = MessageCenterTest.logIn(app, "13800000000");
        Screens.tab(main, "2-50");
        // The fixed pause gives the switched tab time to become the current view before
        // getCurrentView reads it.
        Thread.sleep(600);
        UiManager.getInstance().getCurrentView().getView().findViewById(R.id.system_set_up).performClick();
        return StubApp.next(main);
    }

    /**
     * Generic, so each test gets its page's own class without a cast. If the page is of a
     * different type, a ClassCastException is thrown at the assignment.
     */
    private <T extends Activity> T row(String key) throws Exception {
        Thread.sleep(600);
        Preference row = settings.findPreference(key);
        // Calls the listener directly, as a tap on the row would, without finding the row in the
        // list's layout.
        row.getOnPreferenceClickListener().onPreferenceClick(row);
        return StubApp.next(settings);
    }

    @Test
    public void chartQuoteAndIndicatorSettingsAreShownAndKept() throws Exception {
        settings = openSettings();
        Screens.draw(settings, "settings");
        TuBiaoBaoJiaActivity chart = row("tubiaobaojia");
        assertTrue(StubApp.texts(chart.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("买卖价", "最高最低价", "内外盘", "不显示")));
        StubApp.text(chart.getWindow().getDecorView(), "最高最低价").performClick();
        // The choice is stored as an index: clicking the high-low entry stores 2 under
        // tubiaobaojia.
        assertEquals(2, WinnerApplication.getInstance().getRuntimeConfig().getIntValue("tubiaobaojia"));
        Screens.draw(chart, "settings-chart-quote");
        // A second page opened from the same row reads the stored index back, so the mark shows on
        // the high-low entry.
        TuBiaoBaoJiaActivity reopened = row("tubiaobaojia");
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.high_low_image).getVisibility());

        CommonUseIndexSet indicators = row("common_use_index_set");
        View ma = indicators.findViewById(R.id.ma_iv);
        assertEquals(View.VISIBLE, ma.getVisibility());
        // The MA row starts on. One click turns it off: the mark goes GONE and "0" is stored under
        // ma.
        StubApp.text(indicators.getWindow().getDecorView(), "MA 均线").performClick();
        assertEquals(View.GONE, ma.getVisibility());
        assertEquals("0", WinnerApplication.getInstance().getRuntimeConfig().getConfig("ma"));
        Screens.draw(indicators, "settings-indicators");
    }

    @Test
    public void priceSettingsShowTheirChoicesInWordsAndMarkTheChosen() throws Exception {
        settings = openSettings();
        PriceSetActivity prices = row("fanshou_trade_price");
        View page = prices.getWindow().getDecorView();
        assertTrue(StubApp.texts(page).containsAll(java.util.Arrays.asList("排队价", "对手价", "市价", "超价", "最新价")));
        StubApp.text(page, "对手价").performClick();
        // This choice is stored as its label text under fanshou_price, not as an index.
        assertEquals("对手价", WinnerApplication.getInstance().getRuntimeConfig().getString("fanshou_price"));
        // settle lets layout run so that the mark gets a height. isShown alone could pass for a
        // view that has not been laid out and has zero height.
        StubApp.settle();
        View mark = prices.findViewById(R.id.duishoujia_image);
        assertTrue(mark.isShown() && mark.getHeight() > 0);
        Screens.draw(prices, "settings-fanshou-price");

        FunckPriceSet change = row("zhangdieprice");
        android.widget.CheckBox previousClose = (android.widget.CheckBox) change.findViewById(R.id.pre_set);
        assertTrue(previousClose.getText().toString().contains("昨收"));
        assertTrue(previousClose.isChecked());
        // The previous-close box starts checked. Clicking it stores the other label, 昨结, under
        // funck_price_compare.
        previousClose.performClick();
        assertEquals("昨结", WinnerApplication.getInstance().getRuntimeConfig().getConfig("funck_price_compare"));
        Screens.draw(change, "settings-change-price");
    }

    @Test
    public void aboutShowsTheServedVersionAndCopyright() throws Exception {
        settings = openSettings();
        About about = row("about");
        List<String> texts = StubApp.texts(about.getWindow().getDecorView());
        // Each assertion passes the page's texts as its message, so a failure shows what About
        // actually displayed.
        assertTrue(texts.toString(), texts.contains("版权所有: Winner"));
        assertTrue(texts.toString(), texts.contains("客户端版本号: 6.4.1.2"));
        // The about text is read from the parameter config, so the page has to show whatever value
        // that config holds.
        assertTrue(texts.toString(), texts.contains(WinnerApplication.getInstance().getParamConfig().getConfig("about")));
        Screens.draw(about, "settings-about");
    }

    @Test
    public void aboutShowsTheQuoteSiteTheServerNames() throws Exception {
        settings = openSettings();
        About about = row("about");
        TextView quoteSite = (TextView) about.findViewById(R.id.help_server_version_tx);
        // The site line is filled in later than the page, so it is polled. Java evaluates the
        // message argument before waitFor runs, so a failure reports the text as it was before the
        // wait.
        assertTrue(quoteSite.getText().toString(), waitFor(() -> quoteSite.getText().toString().startsWith("当前行情站点信息：本机站点")));
    }
}
