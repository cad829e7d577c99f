/*
 * Stand-in for the conditional-order web service (not its code) under condition_bill_url (/condition/order) and
 * stop_profit_loss_url (/condition/stop): the service itself -- conditions kept and orders placed when prices reach
 * them -- is not rebuilt; each address answers a plain page naming the account, contract and side it was opened for,
 * which the app's ConditionOrderQueryActivity shows (and hands the trade login to through appCallBack).
 */
package stubs.http;

import java.nio.charset.StandardCharsets;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class ConditionOrderPages implements HttpStubServer.Service {

    @Override
    public Response handle(Request request) {
        String title = "/condition/order".equals(request.path) ? "条件单"
                : "/condition/stop".equals(request.path) ? "止盈止损" : null;
        if (title == null) {
            return null;
        }
        String side = "1".equals(request.get("entrust_bs")) ? "多头" : "2".equals(request.get("entrust_bs")) ? "空头" : "";
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>资金账号：" + escape(request.get("fund_account")) + "</p><p>合约：" + escape(request.get("contract_code"))
                + " " + side + "</p><p id=\"login\"></p><script>function appCallBack(o){document.getElementById('login').innerText="
                + "'已接收交易登录信息';}</script></body></html>";
        return new Response(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
