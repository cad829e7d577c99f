/*
 * Dispatches login-flow messages to the owning LoginActivity on the handler's thread. Message 0
 * shows the shared FutureTradeDialog with the message text. Messages 1 and 2 parse a JSON payload
 * wrapped in one extra character at each end, copy the client's risk fields into the current trade
 * session, and build a risk URL whose query values are encrypted and URL-encoded. Message 3 builds
 * the same kind of URL from fixed literals. Cases 1 to 3 hand the result over through the
 * activity's url field and isPingce flag before calling forward with iNetworkEvent111, so those
 * fields are set before forward runs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.data.paramconfig.ParamConfig;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class LoginActivity$18 extends Handler {
    final LoginActivity activity;

    LoginActivity$18(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // message.what picks the branch, and unknown codes are ignored. For cases 0 to 2,
        // message.obj must be a String; any other type throws ClassCastException.
        switch (message.what) {
            case 0:
                // Dialog type 8 and the message text go into the singleton before show, and the
                // confirm listener is attached after show. All three calls use the same instance.
                FutureTradeDialog.getInstance().init(this.activity, 8, (String) message.obj);
                FutureTradeDialog.getInstance().show();
                FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new LoginActivity$18$1(this));
                return;
            case 1:
                try {
                    // The first and last characters are cut off before parsing, so
                    // "[{"id_no":"x"}]" becomes {"id_no":"x"}. A one-character string makes
                    // substring throw StringIndexOutOfBoundsException, which the JSONException
                    // catch does not handle. A two-character string yields "" and a JSONException.
                    // A missing key makes getString throw JSONException, which stops the remaining
                    // puts.
                    JSONObject jsonObject = new JSONObject(((String) message.obj).substring(1, ((String) message.obj).length() - 1));
                    // Session keys match the JSON names, except "risk_client_name", which receives
                    // the JSON "client_name" value.
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("id_kind", jsonObject.getString("id_kind"));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("id_no", jsonObject.getString("id_no"));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("corp_risk_level", jsonObject.getString("corp_risk_level"));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("invest_advice", jsonObject.getString("invest_advice"));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("risk_client_name", jsonObject.getString("client_name"));
                    String h5RiskUrl = WinnerApplication.getInstance().getParamConfig().getString2(ParamConfig.h5RiskUrl);
                    StringBuffer stringBuffer = new StringBuffer(h5RiskUrl);
                    stringBuffer.append("?client_id=");
                    try {
                        // Each value is encrypted first and then URL-encoded as UTF-8. If either
                        // step throws, the catch keeps the query as built so far, for example
                        // ending in "?client_id=", and that partial URL is still stored.
                        stringBuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(WinnerApplication.getInstance().getTradeManager().getCurrentSession().getClientId()), "UTF-8"));
                        stringBuffer.append("&id_no=");
                        stringBuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(jsonObject.getString("id_no")), "UTF-8"));
                        stringBuffer.append("&full_name=");
                        // The name is URL-encoded twice: "A B" becomes "A+B" and then "A%2BB".
                        stringBuffer.append(URLEncoder.encode(URLEncoder.encode(jsonObject.getString("client_name"), "UTF-8"), "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.activity.url = stringBuffer.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These two steps run even when JSON parsing failed above. In that case url keeps
                // whatever value it held before.
                this.activity.isPingce = true;
                this.activity.forward(this.activity.iNetworkEvent111);
                return;
            case 2:
                try {
                    // The payload is stripped and parsed the same way as for message 1. Here a
                    // JSONException returns without setting isPingce or forwarding.
                    JSONObject jsonObject = new JSONObject(((String) message.obj).substring(1, ((String) message.obj).length() - 1));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("id_kind", jsonObject.getString("id_kind"));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("id_no", jsonObject.getString("id_no"));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("corp_risk_level", jsonObject.getString("corp_risk_level"));
                    // Only this branch stores "corp_valid_flag", taken from the JSON
                    // "risk_valid_flag".
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("corp_valid_flag", jsonObject.getString("risk_valid_flag"));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("invest_advice", jsonObject.getString("invest_advice"));
                    WinnerApplication.getInstance().getTradeManager().getCurrentSession().putInfo("risk_client_name", jsonObject.getString("client_name"));
                    String h5RiskResultUrl = WinnerApplication.getInstance().getParamConfig().getString2("h5_risk_result_url");
                    // A flag of "1" sets PingceDaoqiflag to "1", posts message 3 to the activity's
                    // mHandler2 and returns without building a URL. Any other value sets "-1" and
                    // goes on to build the result URL. The result URL parameter is read before
                    // this test even when it goes unused.
                    if (jsonObject.getString("risk_valid_flag").equals("1")) {
                        this.activity.PingceDaoqiflag = "1";
                        this.activity.mHandler2.sendEmptyMessage(3);
                        return;
                    }
                    this.activity.PingceDaoqiflag = "-1";
                    StringBuffer stringBuffer = new StringBuffer(h5RiskResultUrl);
                    stringBuffer.append("?client_id=");
                    try {
                        // Built like the message 1 URL, but from the "h5_risk_result_url"
                        // parameter and with "&resource=qh" at the end. A failure partway through
                        // the chain leaves the query cut off at that point.
                        stringBuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(WinnerApplication.getInstance().getTradeManager().getCurrentSession().getClientId()), "UTF-8")).append("&id_no=").append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt(jsonObject.getString("id_no")), "UTF-8")).append("&full_name=").append(URLEncoder.encode(URLEncoder.encode(jsonObject.getString("client_name"), "UTF-8"), "UTF-8")).append("&resource=qh");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.activity.url = stringBuffer.toString();
                    this.activity.isPingce = true;
                    this.activity.forward(this.activity.iNetworkEvent111);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                // Builds the risk URL from the same parameter as message 1, but uses fixed literal
                // values for client id, id number and name and leaves the session untouched.
                String h5RiskUrl = WinnerApplication.getInstance().getParamConfig().getString2(ParamConfig.h5RiskUrl);
                StringBuffer stringBuffer = new StringBuffer(h5RiskUrl);
                stringBuffer.append("?client_id=");
                try {
                    // The inner encode of the name uses the one-argument URLEncoder.encode, which
                    // applies the platform default charset. The outer encode uses UTF-8.
                    stringBuffer.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt("100000001"), "UTF-8")).append("&id_no=").append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt("110101199001010000"), "UTF-8")).append("&full_name=").append(URLEncoder.encode(URLEncoder.encode("张三"), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.activity.url = stringBuffer.toString();
                this.activity.isPingce = true;
                this.activity.forward(this.activity.iNetworkEvent111);
                return;
            default:
                return;
        }
    }
}
