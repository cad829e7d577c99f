package stubs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.quote.CodeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import stubs.broker.quote.QuoteData;

/** The operation centre, cloud quote and price alerts of the HTTP stub. */
public class HttpStubMoreServicesTest {
    HttpStubServerTest http = new HttpStubServerTest();

    @Before
    public void setUp() throws Exception {
        http.setUp();
    }

    @After
    public void tearDown() {
        http.tearDown();
    }

    @Test
    public void operationCentreAnswersDataOnlyForAnotherVersion() throws Exception {
        JSONObject first = JSON.parseObject(http.call("/ad/activity/query?activity_types=11&ts=-1", null, null));
        assertTrue(first.getBooleanValue("flag"));
        JSONArray list = first.getJSONArray("activity").getJSONObject(0).getJSONArray("activity_list");
        assertEquals("A1101", list.getJSONObject(0).getString("serial_no"));
        assertEquals(1, list.size());
        JSONObject again = JSON.parseObject(http.call("/ad/activity/query?activity_types=11&ts=" + first.getString("ts"), null, null));
        assertFalse(again.getBooleanValue("flag"));
        assertEquals(null, again.get("activity"));
        JSONObject icons = JSON.parseObject(http.call("/ad/column/icon/query?template=yaqhhq&ts=-1", null, null));
        assertEquals("1", icons.getJSONObject("column").getJSONArray("items").getJSONObject(0).getString("is_default"));
        assertEquals("-1", JSON.parseObject(http.call("/ad/column/icon/query?ts=-1", null, null)).getString("error_no"));
    }

    @Test
    public void cloudQuotesAgreeWithTheBrokersQuoteModel() throws Exception {
        Calendar clock = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        clock.set(2026, Calendar.DECEMBER, 15, 10, 0, 0);
        http.server.service(CloudQuote.class).setClock(clock);
        QuoteData broker = new QuoteData(new File("stubs/server/data/quote.csv"));
        broker.setClock(clock);
        double price = broker.currentPrice(new CodeInfo("600000", 0x1101));

        JSONObject snapshot = JSON.parseObject(http.call("/v1/real?prod_code=600000.XSHG", null, null)).getJSONObject("data").getJSONObject("snapshot");
        JSONArray fields = snapshot.getJSONArray("fields");
        JSONArray real = snapshot.getJSONArray("600000.XSHG");
        assertEquals("浦发银行", real.getString(fields.indexOf("prod_name")));
        assertEquals(price, real.getDoubleValue(fields.indexOf("last_px")), 1e-9);

        JSONObject trend = JSON.parseObject(http.call("/v1/trend?prod_code=600000.XSHG", null, null)).getJSONObject("data").getJSONObject("trend");
        JSONArray rows = trend.getJSONArray("600000.XSHG");
        assertEquals(30, rows.size());
        assertEquals(1000, rows.getJSONArray(29).getIntValue(0));
        assertEquals(price, rows.getJSONArray(29).getDoubleValue(1), 1e-9);

        JSONObject candle = JSON.parseObject(http.call("/v1/kline?prod_code=600000.XSHG&candle_period=6&data_count=5", null, null)).getJSONObject("data").getJSONObject("candle");
        JSONArray days = candle.getJSONArray("600000.XSHG");
        assertEquals(5, days.size());
        assertEquals(20261215, days.getJSONArray(4).getIntValue(0));
        assertEquals(price, days.getJSONArray(4).getDoubleValue(candle.getJSONArray("fields").indexOf("close_px")), 1e-9);

        JSONArray found = JSON.parseObject(http.call("/v1/wizard?prod_code=" + java.net.URLEncoder.encode("浦发", "UTF-8"), null, null)).getJSONArray("data");
        assertEquals("600000", found.getJSONObject(0).getString("stock_code"));
        assertEquals("-1", JSON.parseObject(http.call("/v1/real?prod_code=999999.XSHG", null, null)).getString("error_no"));
    }

    @Test
    public void anAlertFiresIsListedAndDeleted() throws Exception {
        String ts = "1700000000000";
        String mac = PriceAlerts.md5("userId=r1&alertChannel=c&timestamp=" + ts + "&mackey=stub-alert-key");
        assertFalse(JSON.parseObject(http.call("/warning/token", "userId=r1&alertChannel=c&timestamp=" + ts + "&macCode=bad", null)).getBooleanValue("success"));
        String token = JSON.parseObject(http.call("/warning/token", "userId=r1&alertChannel=c&timestamp=" + ts + "&macCode=" + mac, null))
                .getJSONObject("data").getString("accessToken");
        String auth = "userId=r1&accessToken=" + token;
        assertFalse(JSON.parseObject(http.call("/warning/historyRemindInfo", "userId=r1&accessToken=x", null)).getBooleanValue("success"));

        http.call("/warning/addRemindInfo", auth + "&prodCode=600036&prodName=zs&upPrice=99999&downPrice=", null);
        http.call("/warning/addRemindInfo", auth + "&prodCode=600000&prodName=pf&upPrice=0.01&downPrice=", null);
        JSONArray active = JSON.parseObject(http.call("/warning/historyRemindInfo", auth, null)).getJSONArray("data");
        assertEquals(1, active.size());
        assertEquals("600036", active.getJSONObject(0).getString("contractCode"));

        JSONArray firedList = JSON.parseObject(http.call("/warning/pushInfoListQuery", auth, null)).getJSONArray("data");
        assertEquals(1, firedList.size());
        assertEquals("pf", firedList.getJSONObject(0).getString("contractName"));
        assertEquals("XSHG", firedList.getJSONObject(0).getString("marketType"));
        String id = firedList.getJSONObject(0).getString("yjTriggerId");
        assertTrue(JSON.parseObject(http.call("/warning/pushInfoDelSingleRecord", auth + "&yjTriggerId=" + id, null)).getBooleanValue("success"));
        assertFalse(JSON.parseObject(http.call("/warning/pushInfoDelSingleRecord", auth + "&yjTriggerId=" + id, null)).getBooleanValue("success"));
        assertEquals(0, JSON.parseObject(http.call("/warning/pushInfoListQuery", auth, null)).getJSONArray("data").size());

        assertTrue(JSON.parseObject(http.call("/warning/deleteRemindInfo", auth + "&yjId=" + active.getJSONObject(0).getString("yjId"), null)).getBooleanValue("success"));
        assertEquals(0, JSON.parseObject(http.call("/warning/historyRemindInfo", auth, null)).getJSONArray("data").size());
    }
}
