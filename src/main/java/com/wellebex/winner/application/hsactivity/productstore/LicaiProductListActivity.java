/*
 * Shows a LicaiWealthProductView as the whole screen and starts its first load right after setting
 * the content.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.ProductStoreView.LicaiWealthProductView;

/**
 * 理财产品列表: hosts LicaiWealthProductView and loads its first page.
 */
public class LicaiProductListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LicaiWealthProductView productView = new LicaiWealthProductView(this);
        // The view is built before setContentView because its root comes from getView.
        setContentView(productView.getView());
        productView.loadProducts(0, "10", true);
    }
}
