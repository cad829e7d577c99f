package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsSiteInfoePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.data.paramconfig.ParamConfig;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;

public class About extends AbstractActivity {
    /**
     * Static, so every instance of this screen shares them; loadAboutPage shows an empty name
     * until a reply has filled one in.
     */
    static String quote_site = "";
    static String trade_site = "";
    /**
     * Once cleared by ensureNeed, it stays false for the rest of the process, and initAboutConfig
     * stops sending site-info requests.
     */
    private static boolean need = true;
    private String about_content;
    private String all_rights_reserved;
    private TextView all_rights_reserved_tx;
    private String client_version;
    private TextView client_version_tx;
    private TextView help_about_tx;
    private String product_version;
    private TextView product_version_tx;
    /**
     * Each holds the event id returned when its request was sent; -1 means no reply is pending,
     * and the handler compares incoming event ids against these.
     */
    int tradeSiteInfo = -1;
    int quoteSiteInfo = -1;
    TextView server_quote_tx;
    TextView server_trade_tx;

    HsHandler mHandler = new HsHandler() {
        @Override
        public void hsHandleMessage(Message msg)
        {
            INetworkEvent event = (INetworkEvent) msg.obj;
            // Function id 204 is handed on to ParamConfig without touching this screen's views.
            if (204 == event.getFunctionId())
            {
                getWinnerApplication().getParamConfig().onNetworkEvent(event);
            }
            else if (232 == event.getFunctionId())
            {
                MacsSiteInfoePacket macsBase = new MacsSiteInfoePacket(event.getMessageBody());
                final String siteName = macsBase.getSiteName();
                // Only a reply whose event id equals a pending request id is used; any other 232
                // reply is ignored.
                if (event.getEventId() == tradeSiteInfo)
                {
                    // Reset before storing so that ensureNeed counts this request as answered and
                    // a repeated reply with the same id no longer matches.
                    tradeSiteInfo = -1;
                    trade_site = siteName;
                    // The TextView is updated through runOnUiThread, so the view is touched on the
                    // main thread whichever thread runs this handler.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            server_trade_tx.setText("当前交易站点信息：" + trade_site);
                        }
                    });
                }
                else if (event.getEventId() == quoteSiteInfo)
                {
                    quoteSiteInfo = -1;
                    quote_site = siteName;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            server_quote_tx.setText("当前行情站点信息：" + quote_site);
                        }
                    });
                }
            }
            // Runs after every message, whatever its function id, so need is cleared as soon as
            // both ids are back to -1.
            ensureNeed();
        }

        @Override
        public void errorResult()
        {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        searchBtn.setVisibility(View.GONE);

    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.about);
        product_version_tx = (TextView) findViewById(R.id.help_product_version_tx);
        server_trade_tx = (TextView) findViewById(R.id.help_server_app_version_tx);
        server_quote_tx = (TextView) findViewById(R.id.help_server_version_tx);
        ParamConfig paramConfig = WinnerApplication.getInstance().getParamConfig();
        if (!paramConfig.getBoolean("setting_tradesite_show"))
        {
            server_trade_tx.setVisibility(View.GONE);
        }
        if (!paramConfig.getBoolean("setting_quotesite_show"))
        {
            server_quote_tx.setVisibility(View.GONE);
        }
        // The product version row is always hidden here, even though loadAboutPage still sets its
        // text.
        product_version_tx.setVisibility(View.GONE);
        client_version_tx = (TextView) findViewById(R.id.help_client_version_tx);
        all_rights_reserved_tx = (TextView) findViewById(R.id.help_all_rights_reserved_tx);
        help_about_tx = (TextView) findViewById(R.id.help_about_tx);
        // initAboutConfig must run first, because loadAboutPage concatenates the fields it fills.
        initAboutConfig();
        loadAboutPage();
    }

    private void loadAboutPage()
    {
        product_version_tx.setText("产品版本号：" + product_version);
        server_quote_tx.setText("当前行情站点信息：" + quote_site);
        server_trade_tx.setText("当前交易站点信息：" + trade_site);
        client_version_tx.setText("客户端版本号: " + client_version);
        all_rights_reserved_tx.setText("版权所有: " + all_rights_reserved);
        help_about_tx.setText(about_content);
    }

    private void initAboutConfig()
    {
        client_version = "6.4.1.2";
        product_version = getWinnerApplication().getParamConfig().getString2("version_client");
        all_rights_reserved = getWinnerApplication().getParamConfig()
                .getString2("copyright_possess_company");
        about_content = getWinnerApplication().getParamConfig().getString2("about");

        // Only the quote site is requested; the returned event id is kept so the handler can
        // recognise the reply.
        if (need)
        {
            quoteSiteInfo = RequestAPI.requestSiteInfo(mHandler);
        }
    }


    /**
     * Clears the static need flag only when neither request id is pending.
     */
    final void ensureNeed()
    {
        if (tradeSiteInfo == -1 && quoteSiteInfo == -1)
        {
            need = false;
        }
    }

    @Override
    public CharSequence getCustomeTitle()
    {
        return "版权所有";
    }
}
