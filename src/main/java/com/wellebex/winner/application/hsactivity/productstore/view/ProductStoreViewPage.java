package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;

/** The product store's pages of ProductStoreActivity: the same pages as HTProductStoreViewPage, under its titles. */
public class ProductStoreViewPage extends HTProductStoreViewPage {
	public ProductStoreViewPage(Context context) {
		super(context);
	}
}
