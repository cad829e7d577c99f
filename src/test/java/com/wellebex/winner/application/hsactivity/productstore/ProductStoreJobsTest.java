package com.wellebex.winner.application.hsactivity.productstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubs.http.HttpStubServer;

/** The product list comes from the wealth CRM; a product opens its detail page with the net-value chart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class ProductStoreJobsTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void productListOpensDetailWithChart() throws Exception {
        HttpStubServer server = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        server.start();
        try {
            WinnerApplication.getInstance().getParamConfig().setConfig("yalc_crm_http_address", "http://127.0.0.1:" + server.getPort());
            // a logged-in user: the CRM requests carry the user centre id and token
            WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", "C1001");
            WinnerApplication.getInstance().getRuntimeConfig().setConfig("access_tokrn", "T1001");
            LicaiProductListActivity list = Robolectric.setupActivity(LicaiProductListActivity.class);
            final ListView products = (ListView) list.findViewById(R.id.lv_product);
            waitFor(() -> products.getAdapter().getCount() > 0);
            assertEquals(2, products.getAdapter().getCount());

            products.performItemClick(null, 0, 0);
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(LicaiProductDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("SF0001", opened.getStringExtra("fund_code"));

            LicaiProductDetailActivity detail = Robolectric.buildActivity(LicaiProductDetailActivity.class, opened).setup().get();
            final LineChart chart = (LineChart) detail.findViewById(R.id.chart1);
            waitFor(() -> chart.getData() != null && !chart.getData().getDataSets().isEmpty());
            assertNotNull(chart.getData());
            assertTrue(chart.getData().getDataSets().get(0).getEntries().size() > 1);
        } finally {
            server.stop();
        }
    }
}
