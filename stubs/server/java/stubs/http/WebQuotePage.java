/*
 * Stand-in for the broker's web quote site (not its code) under web_stock_market_url (/stock/market): the page a
 * contract's detail (QHzhengquandetil, 1-21-31-10) loads for the stock_code asked (a share's with .SS or .SZ) -- its
 * name, latest price and change from the broker stand-in's quote model (stubs.broker.quote.QuoteData), as the quote
 * lists show them; the site's charts are not rebuilt. A code that quote.csv doesn't hold answers a page that says so.
 */
package stubs.http;

import com.wellebex.armo.quote.CodeInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import stubs.broker.quote.QuoteData;
import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class WebQuotePage implements HttpStubServer.Service {
    private final QuoteData quotes;
    private final CloudQuote names;

    public WebQuotePage(File dataDir) throws IOException {
        quotes = new QuoteData(new File(dataDir, "quote.csv"));
        names = new CloudQuote(dataDir);
    }

    @Override
    public synchronized Response handle(Request request) {
        if (!"/stock/market".equals(request.path)) {
            return null;
        }
        String code = request.get("stock_code").replaceAll("\\.(SS|SZ)$", "");
        CloudQuote.Item item = names.item(code);
        if (item == null) {
            return page(404, "行情", "<p>没有代码为 " + ConditionOrderPages.escape(code) + " 的合约</p>");
        }
        double last = quotes.currentPrice(new CodeInfo(item.code, item.codeType));
        String format = "%." + item.decimals + "f";
        return page(200, item.name, "<h3>" + item.name + " " + item.code + "</h3><p>最新价：" + String.format(format, last)
                + "</p><p>涨跌：" + String.format("%+" + format.substring(1), last - item.prevClose) + "</p>");
    }

    private static Response page(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "</body></html>";
        return new Response(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
