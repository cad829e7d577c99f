package com.wellebex.winner.application.hsactivity.register;

import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.draw;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.mine;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.newUser;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.open;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.register;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.http.UserCentre;

/**
 * A registered user binds his account from the total-assets page's 去绑定: the wealth counter knows him by name and
 * id, his number gets the SMS code, and his futures account is bound at the user centre (TotalAssetJobsTest goes on
 * to his assets); a name the counter doesn't hold is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = AppUserSteps.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountBindingTest {

    @Rule
    public StubApp stubs = new StubApp();

    /** The customer of the wealth counter (wealth_counter.json) registers with his number and goes to the bind page. */
    public static BindingActivity bindPage(StubApp stubs) throws Exception {
        LightUserLoginActivity login = newUser(stubs);
        register(stubs, login, "13900000021", "pass123");
        HsMainActivity main = StubApp.next(login);
        View mine = mine(main);
        Activity assets = open(main, mine, R.id.all_monney);
        return open(assets, assets.getWindow().getDecorView(), R.id.myasset_bind_btn);
    }

    /** Fills the bind form as the customer, with the code his number got, and confirms it. */
    public static void bind(StubApp stubs, BindingActivity page, String name) throws Exception {
        type(page, R.id.phone_name, name);
        type(page, R.id.id_no, "110101199003074258");
        type(page, R.id.id_password, "pass123");
        page.findViewById(R.id.postSafety).performClick();
        StubApp.settle();
        type(page, R.id.safety_number, stubs.http.service(UserCentre.class).lastCode("13900000021"));
        page.findViewById(R.id.main_view).findViewById(R.id.submit).performClick();
        FutureTradeDialog.getInstance().getConfirmButton().performClick(); // 是否绑定
        for (int i = 0; i < 10; i++) {
            StubApp.settle();
        }
    }

    @Test
    public void aNameTheCounterDoesNotHoldIsRefused() throws Exception {
        BindingActivity page = bindPage(stubs);
        draw(page, "accounts-binding");
        bind(stubs, page, "别人");
        assertTrue(StubApp.texts(page.getWindow().getDecorView()).contains("抱歉！您的信息核对有误！\n请联系客服电话 400-555-0100"));
        assertTrue(!WinnerApplication.getInstance().getRuntimeConfig().isAccountBound());
    }

    @Test
    public void anAccountBoundAgainIsRefused() throws Exception {
        LightUserLoginActivity login = newUser(stubs);
        register(stubs, login, "13900000021", "pass123");
        HsMainActivity main = StubApp.next(login);
        Activity assets = open(main, mine(main), R.id.all_monney);
        BindingActivity page = open(assets, assets.getWindow().getDecorView(), R.id.myasset_bind_btn);
        bind(stubs, page, "测试客户一");
        page.findViewById(R.id.main_view).findViewById(R.id.submit).performClick(); // 进入

        // back on 总资产, which still offers 去绑定: the user centre answers that the account is bound already
        page = open(assets, assets.getWindow().getDecorView(), R.id.myasset_bind_btn);
        bind(stubs, page, "测试客户一");
        assertEquals("绑定失败", FutureTradeDialog.getInstance().getMessageView().getText().toString());
        assertTrue(StubApp.texts(page.getWindow().getDecorView()).contains("抱歉！您的信息核对有误！\n请联系客服电话 400-555-0100"));
    }
}
