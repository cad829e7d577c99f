package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.winner.R;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.sites.ServiceConnectionHelper;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.application.hsactivity.sites.ServiceConnectionListener;
import com.wellebex.winner.tools.CodeFileHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import stubs.broker.BrokerServer;

/**
 * The broker stub as the other end of the trade screens, reached the way the app reaches its server: the first
 * address (site_current), the balance addresses (1008) that give the trade channel's TLS address, the counters'
 * contract tables (65089), then the main screen and a futures login on the trade login screen (1-21-1). The app's
 * network managers are static and keep their links, so one stub serves all tests of a class: stop() ends it.
 * The settings set here are what the stub's parameters (300) give the app.
 */
public final class BrokerStubLink {

    private static final String PORTS = "broker.stub.ports";
    private static BrokerServer server;
    /** ServiceConnectionHelper holds its listener weakly. */
    private static ServiceConnectionListener listener;

    /** Closes the app's links and the stub, for the tests that follow (call it @AfterClass). */
    public static void stop() throws Exception {
        MacsNetManager.disconnectPlain();
        DtkConfig.getInstance().getNetworkAddrList().clear();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Links to the stub and logs account 10001 in to futures trading: the futures trade page is open. */
    public static Session loginFutures() throws Exception {
        final WinnerApplication app = WinnerApplication.getInstance();
        app.getParamConfig().setConfig("trade_servers_list", "111:1:UFX:期货交易:1");
        app.getParamConfig().setConfig("trade_futs_logininput", "资金账号:1");
        if (server == null) {
            // the same ports for every test class: the app's balance address list only grows
            String[] ports = System.getProperty(PORTS, "0:0").split(":");
            server = BrokerServer.create(new File("stubs/server/data"));
            server.start(Integer.parseInt(ports[0]), Integer.parseInt(ports[1]));
            System.setProperty(PORTS, server.getPlainPort() + ":" + server.getSslPort());
            StubTestSupport.newProcess(); // an earlier test's links
            app.getRuntimeConfig().setConfig("site_current", "127.0.0.1:" + server.getPlainPort());
            app.getRuntimeConfig().setConfig("network_type", "tcp");
            final boolean[] connected = new boolean[1];
            listener = new ServiceConnectionListener() {
                public void onSuccess(boolean restart) {
                    connected[0] = true;
                }

                public void onFailure(CharSequence message) {
                }
            };
            ServiceConnectionHelper.connectService(listener);
            assertTrue("no link to the broker stub", waitFor(() -> connected[0]));
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // where the tables are kept
            CodeFileHelper.downloadCodeTables();
            assertTrue("no contract table", waitFor(() -> CodeFileHelper.getCodeMap("UFX") != null));
        }

        app.getTradeInfoConfig().loadTradeTypes(); // as the home page does
        Robolectric.buildActivity(HsMainActivity.class).setup(); // the main screen, which the login returns to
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
