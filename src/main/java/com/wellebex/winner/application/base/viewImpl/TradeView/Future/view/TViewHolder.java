/*
 * Base holder with no-op defaults. Subclasses used with TAdapter must override getLayoutId,
 * because TAdapter inflates the value it returns directly.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future.view;

import android.view.View;

import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.TModel;

public class TViewHolder {

	protected int getLayoutId() {
		return 0;
	}

	protected void bindViews(View view) {
	}

	protected void bindModel(TModel model) {
	}

}
