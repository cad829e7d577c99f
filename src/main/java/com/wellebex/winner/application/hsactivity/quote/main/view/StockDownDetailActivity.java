/*
 * A bare screen whose only content is a full-size LinearLayout; other code appends views to it
 * through addView, which only works after onCreate has created content.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class StockDownDetailActivity extends Activity {
	
	private LinearLayout content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		content = new LinearLayout(this);
		content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		setContentView(content);
	}
	
	public void addView(View view){
		content.addView(view);
	}

}
