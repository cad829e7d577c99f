package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.tools.CodeFileHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

/**
 * The broker stub as the other end of the trade screens, reached the way the app reaches its server: the start
 * (StubApp: the first address, the parameters, the balance addresses (1008) that give the trade channel's TLS
 * address, the counters' contract tables (65089)), then a futures login on the trade login screen (1-21-1).
 */
public final class BrokerStubLink {

    /** Starts the app against the stand-ins and logs account 10001 in to futures trading: the futures trade page is open. */
    public static Session loginFutures(StubApp stubs) throws Exception {
        final WinnerApplication app = WinnerApplication.getInstance();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the contract tables are kept
        stubs.start();
        assertTrue("no contract table", waitFor(() -> CodeFileHelper.getCodeMap("UFX") != null));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<TradeType> types = app.getTradeManager().getTradeTypes();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getTypeId() == TradeType.TYPE_FUTURES) {
                ((Spinner) login.findViewById(R.id.trade_type_spinner)).setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) login.findViewById(R.id.account_edit)).setText("10001");
        ((TextView) login.findViewById(R.id.password_edit)).setText("111111");
        login.findViewById(R.id.login_btn).performClick();
        assertTrue("no futures login", waitFor(() -> app.getTradeInfoConfig().isTradeLogin()
                && !app.getTradeInfoConfig().getCurrentSession().getFuturesAccounts().isEmpty()));
        return app.getTradeInfoConfig().getCurrentSession();
    }

    /** The text of the trade dialog (FutureTradeDialog) once it starts with start. */
    public static String dialogText(String start) throws Exception {
        assertTrue(start, waitFor(() -> dialogMessage().startsWith(start)));
        return dialogMessage();
    }

    private static String dialogMessage() {
        TextView message = FutureTradeDialog.getInstance().getMessageView();
        return message == null ? "" : message.getText().toString();
    }
}
