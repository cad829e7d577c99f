/*
 * Hosts a two-tab product store page. The left tab shows a view pager titled with two sections.
 * The right tab embeds the window of InfoServiceMainActivity, run through a LocalActivityManager.
 * Each tab switch clears contentLayout and adds only that tab's view, so it holds one tab's
 * content at a time.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractDoubleTitleActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.HTProductStoreViewPage;

import java.util.ArrayList;

/*
 * 产品商城活动类
 */
public class HTProductStoreActivity extends AbstractDoubleTitleActivity
{
	private View infoMainView; // 资讯界面
	private LocalActivityManager localActivityManager;
	private HTProductStoreViewPage investViewPage;

	@Override
	public void onWellebexCreate(Bundle bangbundle)
	{
		super.onWellebexCreate(bangbundle);
		// The manager must receive dispatchCreate with the saved state before any embedded
		// activity is started through it.
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(bangbundle);

		investViewPage = new HTProductStoreViewPage(this);
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("投资");
		titles.add("多金融");
		investViewPage.setTitles(titles);
		contentLayout.addView(investViewPage);
	}

	private View getView(String id, Intent intent)
	{
		// Returns null if the manager has not yet been created in onWellebexCreate.
		if (localActivityManager == null)
			return null;
		Window window = localActivityManager.startActivity(id, intent);
		return window.getDecorView();
	}
	
	@Override
	protected void onLeftTitleChecked()
	{
		contentLayout.removeAllViews();
		contentLayout.addView(investViewPage);		
	}

	@Override
	protected void onRightTitleChecked()
	{		
		Intent inforI = new Intent(HTProductStoreActivity.this,
				InfoServiceMainActivity.class);
		inforI.putExtra("isview", "true");
		// Each time the right tab is checked, the embedded activity is started under the fixed id
		// "A". The isview extra is passed as the string "true", not as a boolean.
		infoMainView = getView("A", inforI);
		contentLayout.removeAllViews();
		contentLayout.addView(infoMainView);
	}

	@Override
	protected String getLeftTitle()
	{
		return "理财产品";
	}

	@Override
	protected String getRightTitle()
	{
		return "星云资讯";
	}

}
