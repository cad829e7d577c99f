/*
 * Shows recently browsed securities as a quote list. On each resume or new intent, the codes kept
 * in the application's browse history are parsed into CodeInfo entries in the inherited
 * codeInfoList. initData sets the inherited column titles, field ids and display order. A
 * bottom-menu item empties the history.
 */
package com.wellebex.winner.application.hsactivity.quote.hisstock;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/**
 * 最近浏览
 */
public class HistoryActivity extends AbstractBaseHListActivity {
	public static final String TAG = "HistoryActivity";

	@Override
	protected boolean onMyButtomMenuItemClicked(View view, MenuItem item) {
		// The clear item empties the stored browse history and shows a toast. Returning true marks
		// the click handled; every other item returns false.
		if (item.getTitleId() == R.string.menu_more_15_text) {// 清空
			getWinnerApplication().getBrowseHistory().clear();
			Toast.makeText(this, "清空完成", Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}

	@Override
	protected void initData() {
		title = new String[] { "证券名称", "最新", "涨幅", "涨跌", "昨收", "成交量", "成交额","最高", "最低", "振幅", "量比","换手", "市盈", "市净率" };
		sequenceIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		fileds = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
		
		showFields = new byte[] { 0, 1, 2, 4, 3, 5, 6, 7, 22, 23, 10, 13, 12, 15,16};
		sequenceId = 0;
		titleNameA = "我的自选";
	}

	/**
	 * Codes that Tool.parseCodeInfo turns into null are skipped. The list is created only when the
	 * first code parses, so an empty history, or one where no code parses, leaves codeInfoList and
	 * marketType unchanged.
	 */
	private void loadCodeInfos() {
		ArrayList<String> codes = getWinnerApplication().getBrowseHistory().getCodes();
		if (codes.size() == 0)
			return;
		CodeInfo codeInfo;
		for (String code : codes) {
			codeInfo = Tool.parseCodeInfo(code);
			if (codeInfo == null) {
				continue;
			}
			if (codeInfoList == null) {
				codeInfoList = new ArrayList<CodeInfo>();
			}
			codeInfoList.add(codeInfo);
		}

		// marketType is set only when at least one code was added.
		if (codeInfoList != null && codeInfoList.size() > 0) {
			marketType = 4353;
		}
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume() so codeInfoList and marketType are already set when the
		// base class resumes.
		loadCodeInfos();
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		loadCodeInfos();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "最近浏览";
	}

}
