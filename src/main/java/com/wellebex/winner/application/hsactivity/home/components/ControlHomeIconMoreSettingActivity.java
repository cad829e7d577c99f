/*
 * Edit screen for home-page icons. It shows the user's "my apps" group first, then each other icon
 * group from the data-center cache, each as a four-column draggable grid. Every grid's listener
 * edits the same mChoiceData, the "my apps" group, so an add or delete in any grid changes that
 * one list and refreshes all adapters. The title button toggles edit mode on all grids. Leaving
 * edit mode stores mChoiceData back into the cache under "my_choice_home_icon".
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

public class ControlHomeIconMoreSettingActivity extends AbstractActivity {
	private ArrayList<ControlHomeIconData> datas;
	private LinearLayout mContentLayout;
	/**
	 * 我的应用
	 */
	ControlHomeIconData mChoiceData;
	/**
	 * One adapter per shown group, kept so a change to mChoiceData can refresh every grid
	 * together.
	 */
	List<ControlHomeIconSettingGridRecyclerAdapter> mAdapters = new ArrayList<ControlHomeIconSettingGridRecyclerAdapter>();

	private void init() {
		// Order matters: mChoiceData must exist before initGeneral builds the other grids, which
		// receive it through setIconData. Running initMyChoice first also puts the "my apps" grid
		// at the top.
		initMyChoice();
		initGeneral();
	}

	/**
	 * 图标中心返回的图标获取(排除"我的应用")
	 */
	private void initGeneral() {
		Object dataIcon = WinnerApplication.getInstance().getDataCenter().getCache()
				.get(HomeControlToolUtils.getHomeColumnIconKey());
		if (dataIcon != null) {
			datas = (ArrayList<ControlHomeIconData>) dataIcon;
			// The group list goes through removeDefaultIcon before any grids are built, so the
			// group shown by initMyChoice is not repeated.
			datas = HomeControlToolUtils.removeDefaultIcon(datas);
			for (int i = 0; i < datas.size(); i++) {
				initGridView(datas.get(i));
			}
		}

	}

	private void initMyChoice() {
		// A previously saved "my apps" group takes priority; otherwise one is taken from the
		// cached icon groups. If neither exists, mChoiceData stays null and no grid is added for
		// it.
		Object mMyChoiceObject = WinnerApplication.getInstance().getDataCenter().getCache()
				.get("my_choice_home_icon");
		if (mMyChoiceObject != null) {
			mChoiceData = (ControlHomeIconData) mMyChoiceObject;
		} else {
			Object dataIcon = WinnerApplication.getInstance().getDataCenter().getCache()
					.get(HomeControlToolUtils.getHomeColumnIconKey());
			if (dataIcon != null) {
				mChoiceData = HomeControlToolUtils
						.takeDefaultIconData((ArrayList<ControlHomeIconData>) dataIcon);
			}
		}
		initGridView(mChoiceData);
	}

	/**
	 * 添加分组信息
	 */
	private void initGridView(ControlHomeIconData data) {
		if (data != null) {
			View contentView = LayoutInflater.from(this).inflate(R.layout.control_home_icon_setting_child_layout, null);
			RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
			TextView textView = (TextView) contentView.findViewById(R.id.text_view);
			ArrayList<CenterControlData> mChoiceList = data.getmIconList();
			textView.setText(data.getmGroupData().getGroupName());
			GridLayoutManager layoutManager = new GridLayoutManager(
					ControlHomeIconMoreSettingActivity.this, 4);
			recyclerView.setLayoutManager(layoutManager);

			ItemDragHelperCallback callback = new ItemDragHelperCallback();
			ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
			touchHelper.attachToRecyclerView(recyclerView);
			ControlHomeIconSettingGridRecyclerAdapter hAdapter = new ControlHomeIconSettingGridRecyclerAdapter(
					this, touchHelper);
			hAdapter.setItemList(mChoiceList);
			// The group whose isDefault is "1" gets delete mode; every other group is given
			// mChoiceData instead.
			if ("1".equals(data.getmGroupData().getIsDefault())) {
				hAdapter.setDeleteMode(true);
			} else {
				hAdapter.setIconData(mChoiceData);
			}
			recyclerView.setAdapter(hAdapter);
			mAdapters.add(hAdapter);
			hAdapter.setListener(new ControlHomeIconSettingListListener() {
				@Override
				public void onDeleteClick(CenterControlData data) {
					// Removes the icon from the shared list by equals, then refreshes every grid
					// because any of them may reflect the change.
					mChoiceData.getmIconList().remove(data);
					for (int i = 0; i < mAdapters.size(); i++) {
						mAdapters.get(i).notifyDataSetChanged();
					}
				}

				@Override
				public void onAddClick(CenterControlData data) {
					boolean isAdd = true;
					// Duplicates are found by serial number, not by object identity, so a second
					// copy of an icon already in "my apps" is refused with a toast.
					for (int i = 0; i < mChoiceData.getmIconList().size(); i++) {
						if (mChoiceData
								.getmIconList()
								.get(i)
								.getSerialNo()
								.equals(data.getSerialNo())) {
							isAdd = false;
							break;
						}
					}
					if (!isAdd) {
						Tool.showToast("我的应用里已添加过");
						return;
					}
					mChoiceData.addIconData(data);
					for (int i = 0; i < mAdapters.size(); i++) {
						mAdapters.get(i).notifyDataSetChanged();
					}
				}

				@Override
				public void onItemClick(CenterControlData data) {
					// Only icons with a non-empty evt are dispatched; taps on other icons do
					// nothing.
					if (data != null && !Tool.isEmpty(data.getEvt())) {
						CenterControlUtils.dispatchEvent(data,
								ControlHomeIconMoreSettingActivity.this);
					}
				}
			});

			mContentLayout.addView(contentView);
		}
	}

	@Override
	public void onWellebexCreate(Bundle arg0) {
		setContentView(R.layout.control_home_icon_more_setting_activity);
		mContentLayout = (LinearLayout) ControlHomeIconMoreSettingActivity.this
				.findViewById(R.id.activity_content_layout);
		init();
	}

	@Override
	protected void createTitleView() {
		super.createTitleView();
		finfishTv.setVisibility(View.VISIBLE);
		finfishTv.setText("编辑");
	}

	/**
	 * Starts false, and each editFinish call flips it.
	 */
	private boolean isEdit;

	@Override
	protected void editFinish() {
		super.editFinish();
		isEdit = !isEdit;
		// Entering edit mode only relabels the button; the result is saved when edit mode is left.
		if (isEdit) {
			finfishTv.setText("完成");
		} else {
			finfishTv.setText("编辑");
			// Storing this same mChoiceData object in the cache makes the edits visible to the
			// next initMyChoice; defaultLoaded is also set to true.
			WinnerApplication.getInstance().getDataCenter().getCache()
					.put("my_choice_home_icon", mChoiceData);
			HomeControlToolUtils.defaultLoaded = true;
		}
		// Every grid switches to the new mode and is redrawn, whether entering or leaving edit
		// mode.
		for (int i = 0; i < mAdapters.size(); i++) {
			mAdapters.get(i).setEditMode(isEdit);
			mAdapters.get(i).notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public String getActivityId() {
		return "1-4-1";
	}
}
