/*
 * Shows a settings screen where message types fall into three groups by msg_type "1", "2" and "3",
 * and each row has a left switch sent as is_order and a right switch sent as is_push. Loading is a
 * chain of requests: QueryUnPushMsgTypeClient caches the client's saved states, then QueryMsgType
 * fills the group lists, shows the rows, sets switch positions from that cache and calls
 * QueryUnPushMsgTypeClient_2. A switch change runs GudgeOrderPush, which writes msg_type,
 * msg_sub_type, order_flag and is_push into fields and may update the cache, then
 * DoSetPushMsgType, which posts those fields, so the two calls must run in that order.
 */
package com.wellebex.winner.application.hsactivity.messagecenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.userinfo.ServerAddr;
import com.wellebex.winner.utils.MobclickAgentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on searchBtn, stopProgressDialog, showToast and the onWellebexCreate hook from
 * AbstractActivity; every request here reports an error_no other than "0" by showing the server's
 * error_info as a toast.
 */
public class MessageCenterSettingActivity extends AbstractActivity {

	/**
	 * Left-column switches of group 1, rows 1 to 5. They are added to oneSwitchViewLeft in this
	 * order, so SwitchView_1_1_k sits at index k-1 there, while its listener reads oneDate.get(k)
	 * and sends the column tag "1_1".
	 */
	SwitchView SwitchView_1_1_1;
	SwitchView SwitchView_1_1_2;
	SwitchView SwitchView_1_1_3;
	SwitchView SwitchView_1_1_4;
	SwitchView SwitchView_1_1_5;//两个左边的

	/**
	 * Right-column switches of group 1. SwitchView_1_2_k is index k-1 of oneSwitchViewRight, and
	 * its listener sends the same row as SwitchView_1_1_k but with column tag "1_2", so the pair
	 * shares one oneDate entry and one cached state.
	 */
	SwitchView SwitchView_1_2_1;
	SwitchView SwitchView_1_2_2;
	SwitchView SwitchView_1_2_3;
	SwitchView SwitchView_1_2_4;
	SwitchView SwitchView_1_2_5;//两个右边的

	/**
	 * Left switches of group 2, twelve rows. SwitchView_2_1_k reads twoDate.get(k), so changing
	 * row 12 needs at least 13 entries in twoDate, counting the entry at index 0.
	 */
	SwitchView SwitchView_2_1_1;
	SwitchView SwitchView_2_1_2;
	SwitchView SwitchView_2_1_3;
	SwitchView SwitchView_2_1_4;
	SwitchView SwitchView_2_1_5;
	SwitchView SwitchView_2_1_6;
	SwitchView SwitchView_2_1_7;
	SwitchView SwitchView_2_1_8;
	SwitchView SwitchView_2_1_9;
	SwitchView SwitchView_2_1_10;
	SwitchView SwitchView_2_1_11;
	SwitchView SwitchView_2_1_12;//两个左边的

	/**
	 * Right switches of group 2, paired by row number with the left ones; for example
	 * SwitchView_2_2_3 and SwitchView_2_1_3 both act on twoDate.get(3). SwitchView_2_2_3 is also
	 * the one switch that QueryUnPushMsgTypeClient_2 can reopen.
	 */
	SwitchView SwitchView_2_2_1;
	SwitchView SwitchView_2_2_2;
	SwitchView SwitchView_2_2_3;
	SwitchView SwitchView_2_2_4;
	SwitchView SwitchView_2_2_5;
	SwitchView SwitchView_2_2_6;
	SwitchView SwitchView_2_2_7;
	SwitchView SwitchView_2_2_8;
	SwitchView SwitchView_2_2_9;
	SwitchView SwitchView_2_2_10;
	SwitchView SwitchView_2_2_11;
	SwitchView SwitchView_2_2_12;//两个右边的

	/**
	 * Left switches of group 3, five rows, indexed and bound like group 1 but against threeDate
	 * and msg_type "3".
	 */
	SwitchView SwitchView_3_1_1;
	SwitchView SwitchView_3_1_2;
	SwitchView SwitchView_3_1_3;
	SwitchView SwitchView_3_1_4;
	SwitchView SwitchView_3_1_5;//两个左边的

	/**
	 * Right switches of group 3; SwitchView_3_2_k sends the sub type of threeDate.get(k) with
	 * column tag "1_2".
	 */
	SwitchView SwitchView_3_2_1;
	SwitchView SwitchView_3_2_2;
	SwitchView SwitchView_3_2_3;
	SwitchView SwitchView_3_2_4;
	SwitchView SwitchView_3_2_5;//两个右边的

	/**
	 * These four fields carry one switch change from GudgeOrderPush to DoSetPushMsgType, which
	 * puts them into the form as msg_type, msg_sub_type, is_order and is_push. Each listener's
	 * call overwrites all four, and they are null before the first change.
	 */
	private String msg_type;// 消息类型的标识
	private String msg_sub_type;// 消息子类型的标识
	private String order_flag;// 消息订阅标识
	private String is_push;

	/**
	 * Group containers; each is element 0 of its group's layout list and is made visible by
	 * isShowLayout.
	 */
	private LinearLayout SwitchViewLayoutOne;
	private	LinearLayout SwitchViewLayoutTwo;
	private	LinearLayout SwitchViewLayoutThree;

	/**
	 * Group headings; each is element 0 of its group's text list, so it shows the msg_type_name of
	 * that group's entry 0.
	 */
	private TextView SwitchviewOneName,switchviewTwoName,SwitchviewThreeName;

	/**
	 * Row labels. SwitchView_g_0_k is element k of group g's text list and shows the name of that
	 * group's entry k, next to the switches SwitchView_g_1_k and SwitchView_g_2_k.
	 */
	private TextView SwitchView_1_0_1,SwitchView_1_0_2,SwitchView_1_0_3,SwitchView_1_0_4,SwitchView_1_0_5;//一级目录
	private TextView SwitchView_2_0_1,SwitchView_2_0_2,SwitchView_2_0_3,SwitchView_2_0_4,SwitchView_2_0_5;
	private TextView SwitchView_2_0_6,SwitchView_2_0_7,SwitchView_2_0_8,SwitchView_2_0_9,SwitchView_2_0_10;
	private TextView SwitchView_2_0_11,SwitchView_2_0_12;
	private TextView SwitchView_3_0_1,SwitchView_3_0_2,SwitchView_3_0_3,SwitchView_3_0_4,SwitchView_3_0_5;

	/**
	 * Row containers, element k of their group's layout list; isShowTextView makes row k visible
	 * only when the group has an entry at index k.
	 */
	private LinearLayout layout_1_1,layout_1_2,layout_1_3,layout_1_4,layout_1_5;
	private LinearLayout layout_2_1,layout_2_2,layout_2_3,layout_2_4,layout_2_5;
	private LinearLayout layout_2_6,layout_2_7,layout_2_8,layout_2_9,layout_2_10;
	private LinearLayout layout_2_11,layout_2_12;
	private LinearLayout layout_3_1,layout_3_2,layout_3_3,layout_3_4,layout_3_5;

	/**
	 * Message types from QueryMsgType, split by msg_type in server order. Entry 0 of each list
	 * fills the group heading and entries from 1 on fill rows, so the server's order decides which
	 * row and switch each type gets. Nothing here clears these lists; they are only appended to.
	 */
	List<MessageCerterSetttingData> oneDate=new ArrayList<MessageCerterSetttingData>();
	List<MessageCerterSetttingData> twoDate=new ArrayList<MessageCerterSetttingData>();
	List<MessageCerterSetttingData> threeDate=new ArrayList<MessageCerterSetttingData>();
	/**
	 * Client states from QueryUnPushMsgTypeClient, holding only msg_type "1", "2" or "3" with a
	 * msg_sub_type other than "0". isShowTextView reads it to close switches, and GudgeOrderPush
	 * reads it and overwrites is_order or is_push on a matching entry.
	 */
	List<MessageCerterMsgTypeDate> mMessageCerterMsgTypeDate=new ArrayList<MessageCerterMsgTypeDate>();

	/**
	 * Per-group view lists built in onWellebexCreate. Layout and text lists hold the container or
	 * heading at index 0 plus one entry per row, giving sizes 6, 13 and 6, while switch lists hold
	 * rows only, giving 5, 12 and 5. A group data list longer than its layout list makes
	 * isShowTextView throw IndexOutOfBoundsException.
	 */
	List<LinearLayout> oneLayout=new ArrayList<LinearLayout>();
	List<TextView> oneTextView=new ArrayList<TextView>();
	List<SwitchView> oneSwitchViewLeft=new ArrayList<SwitchView>();
	List<SwitchView> oneSwitchViewRight=new ArrayList<SwitchView>();

	List<LinearLayout> twoLayout=new ArrayList<LinearLayout>();;
	List<TextView> twoTextView=new ArrayList<TextView>();;
	List<SwitchView> twoSwitchViewLeft=new ArrayList<SwitchView>();
	List<SwitchView> twoSwitchViewRight=new ArrayList<SwitchView>();

	List<LinearLayout> threeLayout=new ArrayList<LinearLayout>();
	List<TextView> threeTextView=new ArrayList<TextView>();
	List<SwitchView> threeSwitchViewLeft=new ArrayList<SwitchView>();
	List<SwitchView> threeSwitchViewRight=new ArrayList<SwitchView>();

	/**
	 * handleMessage only passes each message on to Handler's own handling.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	String pushTypeName;
	String pushTypeValue;

	int pushTypeIndex;

	/**
	 * searchBtn is an inherited view that this screen hides.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchBtn.setVisibility( View.GONE );
	}

	/**
	 * Binds every view by id and adds it to its group list; the order of the add calls is what
	 * maps list indexes to rows, so a new row must be appended at the same position in the layout,
	 * text and both switch lists. It then starts the load chain and registers the listeners, which
	 * read the group lists only when a switch fires.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.message_center_setting);

		SwitchViewLayoutOne= (LinearLayout) findViewById(R.id.switchview_items_one);
		SwitchViewLayoutTwo= (LinearLayout) findViewById(R.id.switchview_items_two);
		SwitchViewLayoutThree= (LinearLayout) findViewById(R.id.switchview_items_three);

		layout_1_1= (LinearLayout) findViewById(R.id.layout_1_1);
		layout_1_2= (LinearLayout) findViewById(R.id.layout_1_2);
		layout_1_3= (LinearLayout) findViewById(R.id.layout_1_3);
		layout_1_4= (LinearLayout) findViewById(R.id.layout_1_4);
		layout_1_5= (LinearLayout) findViewById(R.id.layout_1_5);		
		// Index 0 is the group container, so layout_1_k ends up at index k to match
		// oneDate.get(k).
		oneLayout.add(SwitchViewLayoutOne);
		oneLayout.add(layout_1_1);
		oneLayout.add(layout_1_2);
		oneLayout.add(layout_1_3);
		oneLayout.add(layout_1_4);
		oneLayout.add(layout_1_5);

		layout_2_1= (LinearLayout) findViewById(R.id.layout_2_1);
		layout_2_2= (LinearLayout) findViewById(R.id.layout_2_2);
		layout_2_3= (LinearLayout) findViewById(R.id.layout_2_3);
		layout_2_4= (LinearLayout) findViewById(R.id.layout_2_4);
		layout_2_5= (LinearLayout) findViewById(R.id.layout_2_5);
		layout_2_6= (LinearLayout) findViewById(R.id.layout_2_6);
		layout_2_7= (LinearLayout) findViewById(R.id.layout_2_7);
		layout_2_8= (LinearLayout) findViewById(R.id.layout_2_8);
		layout_2_9= (LinearLayout) findViewById(R.id.layout_2_9);
		layout_2_10= (LinearLayout) findViewById(R.id.layout_2_10);
		layout_2_11= (LinearLayout) findViewById(R.id.layout_2_11);
		layout_2_12= (LinearLayout) findViewById(R.id.layout_2_12);
		// Group 2 follows the same layout: container at 0, layout_2_1 to layout_2_12 at indexes 1
		// to 12.
		twoLayout.add(SwitchViewLayoutTwo);
		twoLayout.add(layout_2_1);
		twoLayout.add(layout_2_2);
		twoLayout.add(layout_2_3);
		twoLayout.add(layout_2_4);
		twoLayout.add(layout_2_5);
		twoLayout.add(layout_2_6);
		twoLayout.add(layout_2_7);
		twoLayout.add(layout_2_8);
		twoLayout.add(layout_2_9);
		twoLayout.add(layout_2_10);
		twoLayout.add(layout_2_11);
		twoLayout.add(layout_2_12);

		layout_3_1= (LinearLayout) findViewById(R.id.layout_3_1);
		layout_3_2= (LinearLayout) findViewById(R.id.layout_3_2);
		layout_3_3= (LinearLayout) findViewById(R.id.layout_3_3);
		layout_3_4= (LinearLayout) findViewById(R.id.layout_3_4);
		layout_3_5= (LinearLayout) findViewById(R.id.layout_3_5);
		threeLayout.add(SwitchViewLayoutThree);
		threeLayout.add(layout_3_1);
		threeLayout.add(layout_3_2);
		threeLayout.add(layout_3_3);
		threeLayout.add(layout_3_4);
		threeLayout.add(layout_3_5);

		SwitchviewOneName = (TextView) findViewById(R.id.switchview_one_name);
		switchviewTwoName = (TextView) findViewById(R.id.switchview_two_name);
		SwitchviewThreeName = (TextView) findViewById(R.id.switchview_three_name);
		SwitchView_1_0_1= (TextView) findViewById(R.id.switchview_1_0_1);
		SwitchView_1_0_2= (TextView) findViewById(R.id.switchview_1_0_2);
		SwitchView_1_0_3= (TextView) findViewById(R.id.switchview_1_0_3);
		SwitchView_1_0_4= (TextView) findViewById(R.id.switchview_1_0_4);
		SwitchView_1_0_5= (TextView) findViewById(R.id.switchview_1_0_5);		
		// Heading first, so SwitchView_1_0_k lands at index k and shows the name of
		// oneDate.get(k).
		oneTextView.add(SwitchviewOneName);
		oneTextView.add(SwitchView_1_0_1);
		oneTextView.add(SwitchView_1_0_2);
		oneTextView.add(SwitchView_1_0_3);
		oneTextView.add(SwitchView_1_0_4);
		oneTextView.add(SwitchView_1_0_5);

		SwitchView_1_1_1= (SwitchView) findViewById(R.id.switchview_1_1_1);
		SwitchView_1_1_2= (SwitchView) findViewById(R.id.switchview_1_1_2);
		SwitchView_1_1_3= (SwitchView) findViewById(R.id.switchview_1_1_3);
		SwitchView_1_1_4= (SwitchView) findViewById(R.id.switchview_1_1_4);
		SwitchView_1_1_5= (SwitchView) findViewById(R.id.switchview_1_1_5);		
		// Switch lists have no heading slot: SwitchView_1_1_1 is index 0, which isShowTextView
		// pairs with data index 1.
		oneSwitchViewLeft.add(SwitchView_1_1_1);
		oneSwitchViewLeft.add(SwitchView_1_1_2);
		oneSwitchViewLeft.add(SwitchView_1_1_3);
		oneSwitchViewLeft.add(SwitchView_1_1_4);
		oneSwitchViewLeft.add(SwitchView_1_1_5);

		SwitchView_1_2_1= (SwitchView) findViewById(R.id.switchview_1_2_1);
		SwitchView_1_2_2= (SwitchView) findViewById(R.id.switchview_1_2_2);
		SwitchView_1_2_3= (SwitchView) findViewById(R.id.switchview_1_2_3);
		SwitchView_1_2_4= (SwitchView) findViewById(R.id.switchview_1_2_4);
		SwitchView_1_2_5= (SwitchView) findViewById(R.id.switchview_1_2_5);		
		oneSwitchViewRight.add(SwitchView_1_2_1);
		oneSwitchViewRight.add(SwitchView_1_2_2);
		oneSwitchViewRight.add(SwitchView_1_2_3);
		oneSwitchViewRight.add(SwitchView_1_2_4);
		oneSwitchViewRight.add(SwitchView_1_2_5);

		SwitchView_2_0_1= (TextView) findViewById(R.id.switchview_2_0_1);
		SwitchView_2_0_2= (TextView) findViewById(R.id.switchview_2_0_2);
		SwitchView_2_0_3= (TextView) findViewById(R.id.switchview_2_0_3);
		SwitchView_2_0_4= (TextView) findViewById(R.id.switchview_2_0_4);
		SwitchView_2_0_5= (TextView) findViewById(R.id.switchview_2_0_5);
		SwitchView_2_0_6= (TextView) findViewById(R.id.switchview_2_0_6);
		SwitchView_2_0_7= (TextView) findViewById(R.id.switchview_2_0_7);
		SwitchView_2_0_8= (TextView) findViewById(R.id.switchview_2_0_8);
		SwitchView_2_0_9= (TextView) findViewById(R.id.switchview_2_0_9);
		SwitchView_2_0_10= (TextView) findViewById(R.id.switchview_2_0_10);
		SwitchView_2_0_11= (TextView) findViewById(R.id.switchview_2_0_11);
		SwitchView_2_0_12= (TextView) findViewById(R.id.switchview_2_0_12);	
		twoTextView.add(switchviewTwoName);
		twoTextView.add(SwitchView_2_0_1);
		twoTextView.add(SwitchView_2_0_2);
		twoTextView.add(SwitchView_2_0_3);
		twoTextView.add(SwitchView_2_0_4);
		twoTextView.add(SwitchView_2_0_5);
		twoTextView.add(SwitchView_2_0_6);
		twoTextView.add(SwitchView_2_0_7);
		twoTextView.add(SwitchView_2_0_8);
		twoTextView.add(SwitchView_2_0_9);
		twoTextView.add(SwitchView_2_0_10);
		twoTextView.add(SwitchView_2_0_11);
		twoTextView.add(SwitchView_2_0_12);

		SwitchView_2_1_1= (SwitchView) findViewById(R.id.switchview_2_1_1);
		SwitchView_2_1_2= (SwitchView) findViewById(R.id.switchview_2_1_2);
		SwitchView_2_1_3= (SwitchView) findViewById(R.id.switchview_2_1_3);
		SwitchView_2_1_4= (SwitchView) findViewById(R.id.switchview_2_1_4);
		SwitchView_2_1_5= (SwitchView) findViewById(R.id.switchview_2_1_5);
		SwitchView_2_1_6= (SwitchView) findViewById(R.id.switchview_2_1_6);
		SwitchView_2_1_7= (SwitchView) findViewById(R.id.switchview_2_1_7);
		SwitchView_2_1_8= (SwitchView) findViewById(R.id.switchview_2_1_8);
		SwitchView_2_1_9= (SwitchView) findViewById(R.id.switchview_2_1_9);
		SwitchView_2_1_10= (SwitchView) findViewById(R.id.switchview_2_1_10);
		SwitchView_2_1_11= (SwitchView) findViewById(R.id.switchview_2_1_11);
		SwitchView_2_1_12= (SwitchView) findViewById(R.id.switchview_2_1_12);			
		twoSwitchViewLeft.add(SwitchView_2_1_1);
		twoSwitchViewLeft.add(SwitchView_2_1_2);
		twoSwitchViewLeft.add(SwitchView_2_1_3);
		twoSwitchViewLeft.add(SwitchView_2_1_4);
		twoSwitchViewLeft.add(SwitchView_2_1_5);
		twoSwitchViewLeft.add(SwitchView_2_1_6);
		twoSwitchViewLeft.add(SwitchView_2_1_7);
		twoSwitchViewLeft.add(SwitchView_2_1_8);
		twoSwitchViewLeft.add(SwitchView_2_1_9);
		twoSwitchViewLeft.add(SwitchView_2_1_10);
		twoSwitchViewLeft.add(SwitchView_2_1_11);
		twoSwitchViewLeft.add(SwitchView_2_1_12);

		SwitchView_2_2_1= (SwitchView) findViewById(R.id.switchview_2_2_1);
		SwitchView_2_2_2= (SwitchView) findViewById(R.id.switchview_2_2_2);
		SwitchView_2_2_3= (SwitchView) findViewById(R.id.switchview_2_2_3);
		SwitchView_2_2_4= (SwitchView) findViewById(R.id.switchview_2_2_4);
		SwitchView_2_2_5= (SwitchView) findViewById(R.id.switchview_2_2_5);
		SwitchView_2_2_6= (SwitchView) findViewById(R.id.switchview_2_2_6);
		SwitchView_2_2_7= (SwitchView) findViewById(R.id.switchview_2_2_7);
		SwitchView_2_2_8= (SwitchView) findViewById(R.id.switchview_2_2_8);
		SwitchView_2_2_9= (SwitchView) findViewById(R.id.switchview_2_2_9);
		SwitchView_2_2_10= (SwitchView) findViewById(R.id.switchview_2_2_10);
		SwitchView_2_2_11= (SwitchView) findViewById(R.id.switchview_2_2_11);
		SwitchView_2_2_12= (SwitchView) findViewById(R.id.switchview_2_2_12);			
		twoSwitchViewRight.add(SwitchView_2_2_1);
		twoSwitchViewRight.add(SwitchView_2_2_2);
		twoSwitchViewRight.add(SwitchView_2_2_3);
		twoSwitchViewRight.add(SwitchView_2_2_4);
		twoSwitchViewRight.add(SwitchView_2_2_5);
		twoSwitchViewRight.add(SwitchView_2_2_6);
		twoSwitchViewRight.add(SwitchView_2_2_7);
		twoSwitchViewRight.add(SwitchView_2_2_8);
		twoSwitchViewRight.add(SwitchView_2_2_9);
		twoSwitchViewRight.add(SwitchView_2_2_10);
		twoSwitchViewRight.add(SwitchView_2_2_11);
		twoSwitchViewRight.add(SwitchView_2_2_12);

		SwitchView_3_0_1= (TextView) findViewById(R.id.switchview_3_0_1);
		SwitchView_3_0_2= (TextView) findViewById(R.id.switchview_3_0_2);
		SwitchView_3_0_3= (TextView) findViewById(R.id.switchview_3_0_3);
		SwitchView_3_0_4= (TextView) findViewById(R.id.switchview_3_0_4);
		SwitchView_3_0_5= (TextView) findViewById(R.id.switchview_3_0_5);		
		threeTextView.add(SwitchviewThreeName);
		threeTextView.add(SwitchView_3_0_1);
		threeTextView.add(SwitchView_3_0_2);
		threeTextView.add(SwitchView_3_0_3);
		threeTextView.add(SwitchView_3_0_4);
		threeTextView.add(SwitchView_3_0_5);

		SwitchView_3_1_1= (SwitchView) findViewById(R.id.switchview_3_1_1);
		SwitchView_3_1_2= (SwitchView) findViewById(R.id.switchview_3_1_2);
		SwitchView_3_1_3= (SwitchView) findViewById(R.id.switchview_3_1_3);
		SwitchView_3_1_4= (SwitchView) findViewById(R.id.switchview_3_1_4);
		SwitchView_3_1_5= (SwitchView) findViewById(R.id.switchview_3_1_5);
		threeSwitchViewLeft.add(SwitchView_3_1_1);
		threeSwitchViewLeft.add(SwitchView_3_1_2);
		threeSwitchViewLeft.add(SwitchView_3_1_3);
		threeSwitchViewLeft.add(SwitchView_3_1_4);
		threeSwitchViewLeft.add(SwitchView_3_1_5);

		SwitchView_3_2_1= (SwitchView) findViewById(R.id.switchview_3_2_1);
		SwitchView_3_2_2= (SwitchView) findViewById(R.id.switchview_3_2_2);
		SwitchView_3_2_3= (SwitchView) findViewById(R.id.switchview_3_2_3);
		SwitchView_3_2_4= (SwitchView) findViewById(R.id.switchview_3_2_4);
		SwitchView_3_2_5= (SwitchView) findViewById(R.id.switchview_3_2_5);
		threeSwitchViewRight.add(SwitchView_3_2_1);
		threeSwitchViewRight.add(SwitchView_3_2_2);
		threeSwitchViewRight.add(SwitchView_3_2_3);
		threeSwitchViewRight.add(SwitchView_3_2_4);
		threeSwitchViewRight.add(SwitchView_3_2_5);

		// Starts the load. The client-state request has to finish before QueryMsgType runs,
		// because isShowTextView closes switches from mMessageCerterMsgTypeDate, which is filled
		// by this request. QueryMsgType is called only from this request's success branch, so if
		// the request fails or returns an error_no other than "0", no rows are shown.
		QueryUnPushMsgTypeClient();

		// Each listener calls get(k) on its group list when fired, so a change works only once
		// QueryMsgType has put entry k into that list.
		SetOnStateChangLister();

	}

	/**
	 * Read only in QueryUnPushMsgTypeClient_2, where it must equal 1 for SwitchView_2_2_3 to be
	 * reopened; as an int field it starts at 0.
	 */
	private int pushTypeState;

	/**
	 * 显示各消息类型的名称，并按订阅状态设置开关。
	 */
	final void isShowTextView(){
		// First pass, per group: shows and names each entry's layout and text, and opens both
		// switches of every row. For example, oneDate with 3 entries makes oneLayout 0 to 2
		// visible, sets oneTextView 0 to 2, and opens left and right switches 0 and 1. Because
		// every row starts open, a row with no cached state stays open.
		if(oneDate!=null){
			for(int i=0;i<oneDate.size();i++){			
				// Index i covers the heading too: layout 0 and text 0 are the group container and
				// its name, and layout i / text i hold row i; the switch lists have no heading slot,
				// so row i's switches are switch i-1.
				oneLayout.get(i).setVisibility(View.VISIBLE);
				oneTextView.get(i).setText(oneDate.get(i).getMsg_type_name());
				if (i > 0) {
					oneSwitchViewLeft.get(i - 1).setOpened(true);
					oneSwitchViewRight.get(i - 1).setOpened(true);
				}
			}
		}
		if(twoDate!=null){
			for(int i=0;i<twoDate.size();i++){			
				twoLayout.get(i).setVisibility(View.VISIBLE);
				twoTextView.get(i).setText(twoDate.get(i).getMsg_type_name());
				if (i > 0) {
					twoSwitchViewLeft.get(i - 1).setOpened(true);
					twoSwitchViewRight.get(i - 1).setOpened(true);
				}
			}
		}
		if(threeDate!=null){
			for(int i=0;i<threeDate.size();i++){			
				threeLayout.get(i).setVisibility(View.VISIBLE);
				threeTextView.get(i).setText(threeDate.get(i).getMsg_type_name());
				if (i > 0) {
					threeSwitchViewLeft.get(i - 1).setOpened(true);
					threeSwitchViewRight.get(i - 1).setOpened(true);
				}
			}
		}
		// Second pass: for each cached state, the rows of its group are searched from index 1, so
		// the heading entry is skipped. An is_order of "0" closes the left switch and an is_push
		// of "0" closes the right one; any other value, null included, leaves the switch open. For
		// example, a cached {msg_type "2", is_order "1", is_push "0"} whose sub type matches
		// twoDate.get(3) closes only twoSwitchViewRight index 2, which is SwitchView_2_2_3.
		for (int i=0;i<mMessageCerterMsgTypeDate.size();i++){
			String msg_type=mMessageCerterMsgTypeDate.get(i).getMsg_type();
			if("1".equals(msg_type)){
				String msg_sub_type=mMessageCerterMsgTypeDate.get(i).getMsg_sub_type();
				for(int m=1;m<oneDate.size();m++){
					// Each row entry's msg_sub_type is dereferenced, so every entry from index 1
					// on needs a non-null sub type; rows sharing a sub type all get the same
					// closings.
					if(oneDate.get(m).getMsg_sub_type().equals(msg_sub_type)){
						if("0".equals(mMessageCerterMsgTypeDate.get(i).getIs_order())){
							oneSwitchViewLeft.get(m-1).setOpened(false);
						}
						if("0".equals(mMessageCerterMsgTypeDate.get(i).getIs_push())){
							oneSwitchViewRight.get(m-1).setOpened(false);
						}
					}
				}				
			}
			// Group 2 repeats the match against twoDate and its two switch lists.
			if("2".equals(msg_type)){
				String msg_sub_type=mMessageCerterMsgTypeDate.get(i).getMsg_sub_type();
				for(int m=1;m<twoDate.size();m++){
					if(twoDate.get(m).getMsg_sub_type().equals(msg_sub_type)){
						if("0".equals(mMessageCerterMsgTypeDate.get(i).getIs_order())){
							twoSwitchViewLeft.get(m-1).setOpened(false);
						}
						if("0".equals(mMessageCerterMsgTypeDate.get(i).getIs_push())){
							twoSwitchViewRight.get(m-1).setOpened(false);
						}
					}
				}				
			}
			// Group 3 repeats the match against threeDate.
			if("3".equals(msg_type)){
				String msg_sub_type=mMessageCerterMsgTypeDate.get(i).getMsg_sub_type();
				for(int m=1;m<threeDate.size();m++){
					if(threeDate.get(m).getMsg_sub_type().equals(msg_sub_type)){
						if("0".equals(mMessageCerterMsgTypeDate.get(i).getIs_order())){
							threeSwitchViewLeft.get(m-1).setOpened(false);
						}
						if("0".equals(mMessageCerterMsgTypeDate.get(i).getIs_push())){
							threeSwitchViewRight.get(m-1).setOpened(false);
						}
					}
				}				
			}
		}
	}
	/**
	 * Shows the three group containers. Each check tests a list reference for null rather than its
	 * size, so an empty but non-null list still passes and its container is shown with no rows.
	 */
	final void isShowLayout(){
		if(threeDate!=null){
			SwitchViewLayoutOne.setVisibility(View.VISIBLE);			
		}
		if(twoDate!=null){
			SwitchViewLayoutTwo.setVisibility(View.VISIBLE);			
		}
		if(threeDate!=null){
			SwitchViewLayoutThree.setVisibility(View.VISIBLE);			
		}
	}

	/**
	 * Fetches the message-type catalogue with show_flag "1" and fills the three group lists; its
	 * success branch then drives the rest of the screen setup.
	 */
	final void QueryMsgType() {
		String url = ServerAddr.server + "/msg/type/query";
		Map<String, String> map = new HashMap<String, String>(5);
		map.put("show_flag", "1");
		OkHttpUtils.getWithParams(url, map,
				new OkHttpUtils.DefaultResultAnalysisCallback() {
					@Override
					public void onSuccess(Object statusCode, Object responseBody) {
						if (responseBody != null) {
							// Line breaks "\r\n" are stripped before fastjson parses the body; the
							// cast works because the body has just been turned into a String.
							responseBody = responseBody.toString().replace("\r\n", "");
							JSONObject jsonObj = JSON.parseObject((String) responseBody);
							if("0".equals(jsonObj.getString("error_no"))) {
								JSONObject resultsObj = jsonObj.getJSONObject("results");
								if (resultsObj != null) {
									MessageCerterSetttingData t=null;
									JSONArray data = resultsObj.getJSONArray("data");
									// Entries are sorted by msg_type into three lists in server
									// order, and an entry whose msg_type is not "1", "2" or "3" is
									// dropped. For example, data of types 1, 2, 1 puts the first
									// and third into oneDate at indexes 0 and 1 and the second
									// into twoDate at index 0.
									for(int i=0;i<data.size();i++){
										t = JSONObject.parseObject(data.getJSONObject(i).toString(), MessageCerterSetttingData.class);
										if("1".equals(t.getMsg_type())){
											oneDate.add(t);
										}
										if("2".equals(t.getMsg_type())){
											twoDate.add(t);
										}
										if("3".equals(t.getMsg_type())){
											threeDate.add(t);
										}
									}
								}
								// Order matters: containers first, then names and switch
								// positions, which need both the group lists and the cached
								// states, then the second client query. These steps run even when
								// results is missing, using whatever the lists already hold.
								isShowLayout();
								isShowTextView();
								QueryUnPushMsgTypeClient_2();
								stopProgressDialog();
							}else{
								stopProgressDialog();
								showToast(jsonObj.getString("error_info"));
							}
						}
					}
					@Override
					public void onFailure(Object statusCode, Object responseBody) {
						// The base callback handles the status, then the progress dialog is
						// closed.
						this.onFailureCallback(statusCode);
						stopProgressDialog();
					}
				});
	}

	/**
	 * Requests the client's saved states for the push user id stored under "client_id2" in the
	 * runtime config, caches them, then starts QueryMsgType.
	 */
	private void QueryUnPushMsgTypeClient() {// 查询状态
		String url = ServerAddr.server + "/msg/type/client/query";
		Map<String, String> map = new HashMap<String, String>(5);
		map.put("push_user_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
		OkHttpUtils.getWithParams(url, map,
				new OkHttpUtils.DefaultResultAnalysisCallback() {
					@Override
					public void onSuccess(Object statusCode, Object responseBody) {
						if (responseBody != null) {
							responseBody = responseBody.toString().replace("\r\n", "");
							// 吧返回的数据给解析了
							JSONObject jsonObj = JSON.parseObject(((String) responseBody));
							if("0".equals(jsonObj.getString("error_no"))) {	
								JSONObject results = jsonObj.getJSONObject("results");
								JSONArray data = results.getJSONArray("data");
								MessageCerterMsgTypeDate t=null;
								for (int i = 0; i < data.size(); i++) {
									t=JSON.parseObject(data.getJSONObject(i).toString(), MessageCerterMsgTypeDate.class);
									// Keeps entries with msg_type "1", "2" or "3" and a
									// msg_sub_type other than "0". The three checks exclude each
									// other, so no entry is added twice. For example, {"2","0"} is
									// dropped and {"2","3"} is kept; a null sub type passes the
									// "0" test and is kept.
									if("1".equals(t.getMsg_type())&&!"0".equals(t.getMsg_sub_type())){
										mMessageCerterMsgTypeDate.add(t);
									}
									if("2".equals(t.getMsg_type())&&!"0".equals(t.getMsg_sub_type())){
										mMessageCerterMsgTypeDate.add(t);
									}
									if("3".equals(t.getMsg_type())&&!"0".equals(t.getMsg_sub_type())){
										mMessageCerterMsgTypeDate.add(t);
									}
								}
								// The chain goes on to the catalogue query only from here.
								QueryMsgType();
							}else{
								stopProgressDialog();
								showToast(jsonObj.getString("error_info"));
							}
						}
					}
					@Override
					public void onFailure(Object statusCode, Object responseBody) {
						// On failure the chain stops: QueryMsgType is not called, so no rows or
						// switches are shown.
						this.onFailureCallback(statusCode);
					}

				});
	}

	/**
	 * Read only by QueryUnPushMsgTypeClient_2, which checks its last character to choose an
	 * analytics event and to decide whether SwitchView_2_2_3 may reopen.
	 */
	String infoCenterType = "";

	/**
	 * 向服务器查询消息订阅状态。
	 */
	final void QueryUnPushMsgTypeClient_2() {
		// infoCenterType is empty until a switch is used. A suffix of "2" records the subscription
		// event and "1" the push event; any other suffix records nothing.
		if (infoCenterType.endsWith("2")) {			
			MobclickAgentUtils.recordEvent(this, "infoCenter_subscription");
		} else if (infoCenterType.endsWith("1")) {
			MobclickAgentUtils.recordEvent(this, " infoCenter_push");
		}
		// Queries the same client states again but does not cache them. Only one case acts:
		// SwitchView_2_2_3 reopens when pushTypeState is 1, infoCenterType ends with "2", and the
		// entry has msg_type "2" and msg_sub_type "3"; every other entry is passed over.
		String url = ServerAddr.server + "/msg/type/client/query";
		Map<String, String> map = new HashMap<String, String>(5);
		map.put("push_user_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
		OkHttpUtils.getWithParams(url, map,
				new OkHttpUtils.DefaultResultAnalysisCallback() {

					@Override
					public void onSuccess(Object statusCode, Object responseBody) {
						if (responseBody != null) {
							responseBody = responseBody.toString().replace("\r\n", "");
							// 吧返回的数据给解析了
							JSONObject jsonObj = JSON.parseObject(((String) responseBody));
							if ("0".equals(jsonObj.getString("error_no"))) {
								JSONObject results = jsonObj.getJSONObject("results");
								JSONArray data = results.getJSONArray("data");
								JSONObject dateObj = null;
								for (int i = 0; i < data.size(); i++) {
									// Entries are read as raw JSONObjects, and only msg_type and
									// msg_sub_type are looked at.
									dateObj = (JSONObject) data.get(i);
									String msg_type = dateObj.getString("msg_type");
									String msg_sub_type = dateObj
											.getString("msg_sub_type");
									if(pushTypeState==1){
										if ("2".equals(msg_type)) {
											if (infoCenterType.endsWith("2")) {
												if ("3".equals(msg_sub_type)) {
													SwitchView_2_2_3.setOpened(true);
												}
											}
										}
									}
								}

								// The dialog is closed whether or not any switch was reopened.
								stopProgressDialog();
							}else{
								stopProgressDialog();
								showToast(jsonObj.getString("error_info"));
							}
						}
					}
					@Override
					public void onFailure(Object statusCode, Object responseBody) {
						this.onFailureCallback(statusCode);
						stopProgressDialog();
					}
				});
	}

	/**
	 * 为各开关设置状态监听
	 */
	private void SetOnStateChangLister() {
		// Pattern for every switch below: SwitchView_g_c_k sends group "g", the msg_sub_type of
		// group g's entry k, 1 on open or 0 on close, and column tag "1_1" for c = 1 or "1_2" for
		// c = 2, then posts the result. The entry is read when the switch fires, so its group list
		// must already hold index k.
		SwitchView_1_1_1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("1", oneDate.get(1).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("1", oneDate.get(1).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		// Right switch of row 1: same entry as SwitchView_1_1_1, but the "1_2" tag makes
		// GudgeOrderPush change is_push and keep the cached is_order.
		SwitchView_1_2_1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("1", oneDate.get(1).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("1", oneDate.get(1).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});

		SwitchView_1_1_2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("1", oneDate.get(2).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("1", oneDate.get(2).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_1_2_2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("1", oneDate.get(2).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("1", oneDate.get(2).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});

		SwitchView_1_1_3.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("1", oneDate.get(3).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("1", oneDate.get(3).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_1_2_3.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("1", oneDate.get(3).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("1", oneDate.get(3).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_1_1_4.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("1", oneDate.get(4).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("1", oneDate.get(4).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_1_2_4.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch(){
				GudgeOrderPush("1", oneDate.get(4).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("1", oneDate.get(4).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_1_1_5.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch(){
				GudgeOrderPush("1", oneDate.get(5).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();

			}
			@Override
			public void close_switch() {
				GudgeOrderPush("1", oneDate.get(5).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_1_2_5.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("1", oneDate.get(5).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("1", oneDate.get(5).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();

			}
		});
		
		// Group 2 reuses the column tags "1_1" and "1_2"; only the group string and the list
		// change, so the tag names the column, not the group.
		SwitchView_2_1_1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch(){
				GudgeOrderPush("2", twoDate.get(1).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(1).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch(){
				GudgeOrderPush("2", twoDate.get(1).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(1).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(2).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("2", twoDate.get(2).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(2).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(2).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_3.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(3).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(3).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_3.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(3).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(3).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_4.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(4).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(4).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_4.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(4).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("2", twoDate.get(4).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_5.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(5).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(5).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_5.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(5).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(5).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_6.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(6).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("2", twoDate.get(6).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_6.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch(){
				GudgeOrderPush("2", twoDate.get(6).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(6).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_7.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(7).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(7).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_7.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(7).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(7).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_8.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(8).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(8).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_8.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(8).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("2", twoDate.get(8).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_9.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(9).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(9).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_9.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(9).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(9).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_10.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(10).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(10).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_10.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(10).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("2", twoDate.get(10).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_2_1_11.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(11).getMsg_sub_type(), 1,
						"1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(11).getMsg_sub_type(), 0,
						"1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_11.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(11).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("2", twoDate.get(11).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		// Last row of group 2: twoDate.get(12) needs 13 entries in twoDate, heading included,
		// before this switch is used.
		SwitchView_2_1_12.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(12).getMsg_sub_type(), 1, "1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("2", twoDate.get(12).getMsg_sub_type(), 0, "1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_2_2_12.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("2", twoDate.get(12).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch(){
				GudgeOrderPush("2", twoDate.get(12).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		// Group 3 rows 1 to 5 follow the same pattern against threeDate with msg_type "3".
		SwitchView_3_1_1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(1).getMsg_sub_type(), 1, "1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(1).getMsg_sub_type(), 0, "1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_3_2_1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(1).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(1).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_3_1_2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(2).getMsg_sub_type(), 1, "1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(2).getMsg_sub_type(), 0, "1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_3_2_2.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(2).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(2).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_3_1_3.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(3).getMsg_sub_type(), 1, "1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(3).getMsg_sub_type(), 0, "1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_3_2_3.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(3).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(3).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});	
		
		SwitchView_3_1_4.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(4).getMsg_sub_type(), 1, "1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(4).getMsg_sub_type(), 0, "1_1");
				DoSetPushMsgType();
			}
		});
		SwitchView_3_2_4.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(4).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(4).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
		
		SwitchView_3_1_5.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(5).getMsg_sub_type(), 1, "1_1");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(5).getMsg_sub_type(), 0, "1_1");
				DoSetPushMsgType();
			}
		});
		// Last switch registered; threeDate.get(5) needs six entries in threeDate.
		SwitchView_3_2_5.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
			
			@Override
			public void open_switch() {
				GudgeOrderPush("3", threeDate.get(5).getMsg_sub_type(), 1,
						"1_2");
				DoSetPushMsgType();
			}
			@Override
			public void close_switch() {
				GudgeOrderPush("3", threeDate.get(5).getMsg_sub_type(), 0,
						"1_2");
				DoSetPushMsgType();
			}
		});
	}

	/**
	 * 向服务器设置
	 */
	final void DoSetPushMsgType() {
		// Posts the values GudgeOrderPush just stored and reads no switch itself, so
		// GudgeOrderPush must run first; otherwise the form carries the previous change's values,
		// or nulls before any change. The push user id comes from the runtime config key
		// "client_id2", as in both queries.
		String url = ServerAddr.server + "/msg/type/client/set";
		Map<String, String> map = new HashMap<String, String>(5);
		map.put("push_user_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
		map.put("msg_type", msg_type);
		map.put("msg_sub_type", msg_sub_type);
		map.put("is_order", order_flag);
		map.put("is_push", is_push);
		OkHttpUtils.postForm(url, map,
				new OkHttpUtils.DefaultResultAnalysisCallback() {
					@Override
					public void onSuccess(Object statusCode, Object responseBody) {
						if (responseBody != null) {
							responseBody = responseBody.toString().replace("\r\n", "");
							// 吧返回的数据给解析了
							JSONObject jsonObj = JSON.parseObject(((String) responseBody));
							// Success only shows a toast; the switch and any cache update already
							// hold the new position.
							if("0".equals(jsonObj.getString("error_no"))) {
								stopProgressDialog();
								showToast("设置成功");
							}else{
								stopProgressDialog();
								showToast(jsonObj.getString("error_info"));
							}
						}
					}
					@Override
					public void onFailure(Object statusCode, Object responseBody) {
						// On failure a generic toast is shown; the switch keeps its new position,
						// and any cache update GudgeOrderPush made stays in place.
						this.onFailureCallback(statusCode);
						stopProgressDialog();
						showToast("该功能存在异常，请稍后再试！");
					}

				});
	}

	/**
	 * type is 1 for open and 0 for close from the listeners, and orderTemp_1_1 is the column tag,
	 * "1_1" for left (is_order) or "1_2" for right (is_push). The method returns as soon as a
	 * cached entry matches and one of the type branches applies.
	 */
	public void GudgeOrderPush(String msg_type, String msg_sub_type, int type, String orderTemp_1_1) {
		// 发送消息类型标识，消息子类型标识，订阅标识，推送标识
		this.msg_type = msg_type;
		this.msg_sub_type = msg_sub_type;

		// Looks for the cached client state with the same type and sub type. When one matches, the
		// changed column is set from the switch's new position. The other column is copied from
		// that cached value.
		for (int i1 = 0; i1 < mMessageCerterMsgTypeDate.size(); i1++) {
			// Entries added by QueryUnPushMsgTypeClient passed a "1", "2" or "3" equality check,
			// so getMsg_type is not null for them.
			if (mMessageCerterMsgTypeDate.get(i1).getMsg_type().equals(msg_type)) {
				if (mMessageCerterMsgTypeDate.get(i1).getMsg_sub_type()
						.equals(msg_sub_type)) {

						// Example: the cached entry has is_order "1" and is_push "0", and the left
						// switch opens (type 1). That sends order_flag "1" and is_push "0".
						// The new position is written back into mMessageCerterMsgTypeDate, so the
						// other column always comes from its last sent value.
						if ("1_1".equals(orderTemp_1_1)) {
							// The listeners pass only 1 (open) or 0 (close), and the new
							// position is sent as the flag.
							if (type == 1 || type == 0) {
								if (type == 0) {
									order_flag = "0";
								}else{
									order_flag = "1";
								}
								mMessageCerterMsgTypeDate.get(i1).setIs_order(order_flag);
								is_push = mMessageCerterMsgTypeDate.get(i1).getIs_push();

								HsLog.debug("yws---1", "order_flag" + order_flag
										+ "is_push" + is_push);
								return;
							} else if (type == 2) {
								if ("1".equals(mMessageCerterMsgTypeDate.get(i1)
										.getIs_order())) {
									order_flag = "0";
								}else{
									order_flag = "1";
								}

								is_push = mMessageCerterMsgTypeDate.get(i1).getIs_push();
								HsLog.debug("yws---2", "order_flag" + order_flag + "is_push" + is_push);
								return;
							}
						}
						// Same pattern for the push column: is_push follows the new position and
						// order_flag is kept. Example: cached is_order "1" and a close gives
						// order_flag "1", is_push "0".
						if ("1_2".equals(orderTemp_1_1)) {
							if (type == 1 || type == 0) {
								if (type == 0) {
									is_push = "0";
								}else{
									is_push = "1";								
								}
								// Writing back means a later change of the left switch on this row
								// sends this is_push rather than an older one.
								mMessageCerterMsgTypeDate.get(i1).setIs_push(is_push);
								order_flag = mMessageCerterMsgTypeDate.get(i1).getIs_order();
								HsLog.debug("yws---2", "order_flag" + order_flag + "is_push" + is_push);
								return;
							} else if (type == 2) {
								if ("1".equals(mMessageCerterMsgTypeDate.get(i1).getIs_push())) {
									is_push = "0";
								}else{
									is_push = "1";
								}
								order_flag = mMessageCerterMsgTypeDate.get(i1).getIs_order();				
								HsLog.debug("yws---2", "order_flag" + order_flag + "is_push" + is_push);
								return;
							}
						}
				}
			}
		}
		// Reached when no cached entry matches, or when type is not 0, 1 or 2. A left-column
		// change then sends order_flag "0" with is_push "1". For example, closing a left switch
		// with no cached entry sends these two values.
		if ("1_1".equals(orderTemp_1_1)) {
				order_flag = "0";
				is_push = "1";		
		}
		// A right-column change with no matching entry, or a type other than 0, 1 or 2, sends
		// order_flag "1" with is_push "0".
		if ("1_2".equals(orderTemp_1_1)) {
			order_flag = "1";
			is_push = "0";
		}
		// Logs the pair chosen on the fallback path.
		HsLog.debug("yws---3", "order_flag" + order_flag + "is_push" + is_push);

	}
}
