package com.wellebex.winner.application.hsactivity.newmarket;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.F10View;
import com.wellebex.winner.model.Stock;

/**
 * The F10 (company/contract data) page of a stock on a screen of its own: the F10View of the
 * stock that the intent's "stock" bundle carries.
 */
public class WebFtenActivity extends AbstractActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Stock stock = (Stock) getIntent().getBundleExtra("stock").getSerializable("stock");
		F10View f10View = new F10View(this, stock);
		setContentView(f10View);
		f10View.setSHowF10(getIntent());
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "F10";
	}
}
