/*
 * Registers a user and opens the profile page from the Mine tab through profile, which
 * PasswordChangeTest reuses. The nick name and the address are edited through the same centre
 * dialog: its edit text is filled, OK is clicked, and waitFor polls the page's text view until the
 * saved value appears. The address test then clears the view and calls postData, so the value has
 * to come back from a fresh read. The unbind test points uc_server_url at a local HttpServer that
 * answers every path with a 500 and a plain-text body, and checks that the profile page and the
 * person centre page each report the failure.
 */
package com.wellebex.winner.application.hsactivity.setting;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.draw;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.mine;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.newUser;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.open;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

/** 个人信息 from Mine: the user's profile, a nick name saved at the user centre, the avatar's photo choices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = AppUserSteps.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInformationJobsTest {

    @Rule
    public StubApp stubs = new StubApp();

    /** A new user registered with the number, on his profile page opened from Mine. */
    static NewPersonalInformationActivity profile(StubApp stubs, String phone, String password) throws Exception {
        // newUser gives a login page for a user without an account, and register signs up with the
        // given phone and password. StubApp.next then takes the main activity the login page moved
        // on to.
        LightUserLoginActivity login = newUser(stubs);
        register(stubs, login, phone, password);
        HsMainActivity main = StubApp.next(login);
        // open clicks my_person inside Mine's view and returns the page that the click opens.
        return open(main, mine(main), R.id.my_person);
    }

    @Test
    public void profileShowsSavesANickNameAndOffersPhotos() throws Exception {
        NewPersonalInformationActivity page = profile(stubs, "13900000041", "pass123");
        draw(page, "accounts-profile");

        page.findViewById(R.id.usernamelayout).performClick();
        // The latest dialog is the one the click just opened, as long as nothing else showed a
        // dialog after it.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.center_dialog_edit)).setText("小明");
        edit.findViewById(R.id.center_dialog_ok).performClick();
        TextView nick = (TextView) page.findViewById(R.id.username);
        // The view changes only after the user centre answers, so the test polls it. The
        // application's nick name is checked after that, once the save has been applied.
        assertTrue(waitFor(() -> "小明".equals(nick.getText().toString())));
        assertEquals("小明", WinnerApplication.getInstance().getNickName());

        page.findViewById(R.id.userimglayout).performClick();
        // texts lists the dialog's labels in view order, so comparing the joined list checks both
        // the labels and their order.
        List<String> choices = StubApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("[拍照, 从相册选择, 取消]", choices.toString());
    }

    @Test
    public void anEditedAddressIsSavedAtTheUserCentre() throws Exception {
        NewPersonalInformationActivity page = profile(stubs, "13900000042", "pass123");
        page.findViewById(R.id.userinlayout).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.center_dialog_edit)).setText("北京市西城区金融大街1号");
        edit.findViewById(R.id.center_dialog_ok).performClick();
        TextView address = (TextView) page.findViewById(R.id.userin);
        assertTrue(waitFor(() -> "北京市西城区金融大街1号".equals(address.getText().toString())));
        // the profile read again from the user centre shows it too
        address.setText("");
        // Clearing the view first means only the reload by postData can fill it again, so a match
        // shows the value was read back and not left over from the edit.
        page.postData();
        assertTrue(waitFor(() -> "北京市西城区金融大街1号".equals(address.getText().toString())));
    }

    @Test
    public void anUnbindRejectedWithAPlainTextPageShowsTheFailure() throws Exception {
        NewPersonalInformationActivity page = profile(stubs, "13900000043", "pass123");
        // the user centre rejects the unbind with a plain-text error page
        HttpServer centre = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port, which is read back through getAddress for the
        // URL. Every path gets status 500 and a 5-byte body, which matches the length declared in
        // the headers.
        centre.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, 5);
            exchange.getResponseBody().write("oops!".getBytes());
            exchange.close();
        });
        centre.start();
        // The URL is changed only after the profile has loaded, so only the unbind calls that
        // follow reach this server.
        WinnerApplication.getInstance().getParamConfig().setConfig("uc_server_url", "http://127.0.0.1:" + centre.getAddress().getPort());
        try {
            // The failure on this page appears as a dialog, which is found by its text.
            page.removeBinding();
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && StubApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("解绑失败,请重试")));
            // A person centre activity is built but not set up, then asked to unbind against the
            // same server. It reports the failure as a toast instead of a dialog.
            Robolectric.buildActivity(NewPersonCentreActivity.class).get().removeBinding();
            assertTrue(waitFor(() -> ShadowToast.showedToast("解绑失败!")));
        } finally {
            // Stopping in finally frees the port even when an assertion fails. The delay of 0
            // stops the server at once.
            centre.stop(0);
        }
    }
}
