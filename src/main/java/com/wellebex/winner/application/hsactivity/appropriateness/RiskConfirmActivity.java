package com.wellebex.winner.application.hsactivity.appropriateness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Confirmation of the suitability documents: the risk-matching statement and the risk warning
 * must both have been read to the end (the statement pages set the flags when they are left)
 * before the client confirms. "T" for is_showname opens the signed copies.
 */
public class RiskConfirmActivity extends AbstractActivity {
	/** The risk-matching statement was read to the end. */
	public static boolean isread2;
	/** The risk warning was read to the end. */
	public static boolean isread3;
	/** The signed risk-matching statement was read to the end. */
	public static boolean second_isread2;

	private String isShowName;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.risk_confirm_activity);
		isShowName = getIntent().getStringExtra("is_showname");
		findViewById(R.id.risk_matching_book).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open(RiskMatchingBookActivity.class);
			}
		});
		findViewById(R.id.risk_warning_book).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open(RiskWarningBook.class);
			}
		});
		findViewById(R.id.risk_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean matchingRead = "T".equals(isShowName) ? second_isread2 : isread2;
				if (!matchingRead || !isread3) {
					showToast("请先阅读完风险匹配告知书和风险揭示书");
					return;
				}
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	private void open(Class<?> page) {
		Intent intent = new Intent(this, page);
		intent.putExtra("is_showname", isShowName);
		startActivity(intent);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "风险确认";
	}
}
