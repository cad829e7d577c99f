package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.FutureWarningWindow;
import com.wellebex.winner.model.Stock;

/**
 * Adds a price alert: the user enters a contract code and its type, and sets the alert in the
 * alert window of the quote page.
 */
public class AddMyStockYuJinActivity extends AbstractActivity {
	private EditText codeEdit;
	private EditText typeEdit;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.add_yujing_activity);
		codeEdit = (EditText) findViewById(R.id.yujing_code);
		typeEdit = (EditText) findViewById(R.id.yujing_code_type);
		findViewById(R.id.yujing_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String code = codeEdit.getText().toString().trim();
				String type = typeEdit.getText().toString().trim();
				if (code.length() == 0 || type.length() == 0) {
					showToast("请输入合约代码和类型");
					return;
				}
				Stock stock = new Stock();
				stock.setCodeAndType(code, type);
				new FutureWarningWindow(AddMyStockYuJinActivity.this, stock, 0).show();
			}
		});
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "添加预警";
	}
}
