/*
 * Shows a risk assessment questionnaire, lets the user submit answers, and then lets them accept
 * the resulting risk level or set one by hand. On create it requests the questions, unless the
 * static adeHashMap already holds them, in which case it rebuilds the view from that map. The
 * reply goes through mHandler to parseData, which fills queNoArrayList and adeHashMap; loadView
 * then builds the controls and a submit button handled by $4. The level picker is setRiskLevel,
 * with $3 and $2 as its listeners. The question data is static, so all instances of this activity
 * share it while the process lives.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.stock.TradeSuitableQuesQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.hsinterface.TradeMainInterface;
import com.wellebex.winner.application.hsactivity.trade.base.model.AdequacyQuestion;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class STAdequacyQuestionnaire extends TradeAbstractActivity implements TradeMainInterface {

	private LinearLayout questionLinearLayout;

	/**
	 * Question numbers in first-seen order. This list fixes the display and submit order, since
	 * adeHashMap keeps no order of its own.
	 */
	static ArrayList<String> queNoArrayList = new ArrayList<String>();

	/**
	 * Options for each question number. The map is null until the first questionnaire reply is
	 * parsed, and onWellebexCreate uses that null to decide whether to send a request.
	 */
	static HashMap<String, ArrayList<AdequacyQuestion>> adeHashMap;

	/* 存放radioGroup */
	ArrayList<RadioGroup> radioArrayList = new ArrayList<RadioGroup>();

	/* 存放多选框 */
	private ArrayList<CheckBox> checkArrayList = new ArrayList<CheckBox>();

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.adequacy_question_activity);
		
		questionLinearLayout = (LinearLayout) findViewById(R.id.ade_question_lin);

		if (adeHashMap == null) {
			loadQuestion();
		} else {
			loadView();
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.adequacy_question);
	}

	/**
	 * 发送请求获取适当性匹配信息问题
	 */
	private void loadQuestion() {
		
		showProgressDialog();
		queNoArrayList = null;
		/**
		 * 得到用户的问卷调查主信息
		 */
		TradeSuitableQuesQuery query = new TradeSuitableQuesQuery();
		query.setOrganFlag("0");
		RequestAPI.sendRequest(query, mHandler);
	}

	/**
	 * Opens a single choice dialog with no item preselected. The five labels line up by position
	 * with corpLevel; $3 stores the tapped item and $2 sends the level.
	 */
	final void setRiskLevel() {
		new AlertDialog.Builder(this).setTitle("风险等级设置").setSingleChoiceItems(
				new String[] { "保守型", "稳健型", "积极型", "进取型", "激进型" }, -1,
				new STAdequacyQuestionnaire$3(this))
				.setPositiveButton("确定", new STAdequacyQuestionnaire$2(this)).create().show();
	}

	final void parseData(final TradeSuitableQuesQuery packet) {
		// A missing or empty reply shows a toast and builds nothing.
		if (packet == null || packet.getDataset() == null || packet.getRowCount()<=0) {
			Toast.makeText(this, "问卷信息不存在", Toast.LENGTH_SHORT).show();
			return;
		}
		queNoArrayList = new ArrayList<String>();
		adeHashMap = new HashMap<String, ArrayList<AdequacyQuestion>>(
				20);
		
		int count = packet.getRowCount();
		for (int i = 0; i < count; i++) {
			packet.setRowIndex(i);

			String queNo = packet.getQuestionNo();// 题目序号
			String queText = packet.getQuestionText();// 题目内容
			String queKind = packet.getQuestionKind();// 问题类型
			String index = packet.getQuestionChoice();// 选项序号
			String score = packet.getChoiceScore();// 选项分数
			String text = packet.getChoiceText();// 选项内容

			AdequacyQuestion question = new AdequacyQuestion();
			question.setChoiceIndex(index);
			question.setQuestionNo(queNo);
			question.setQuestionText(queText);
			question.setQuestionKind(queKind);
			question.setChoiceText(text);
			question.setChoiceScore(score);

			// Each row is one option, and rows that share a question number are grouped. A
			// question with four options therefore gives one queNoArrayList entry and a list of
			// four.
			if (queNoArrayList.contains(queNo) == false) {
				queNoArrayList.add(queNo);
			}

			if (adeHashMap.containsKey(queNo)) {
				ArrayList<AdequacyQuestion> list = adeHashMap.get(queNo);
				list.add(question);
				adeHashMap.put(queNo, list);
			} else {
				ArrayList<AdequacyQuestion> list = new ArrayList<AdequacyQuestion>();
				list.add(question);
				adeHashMap.put(queNo, list);
			}
		}
		loadView();
	}

	/**
	 * 根据adeHashMap中的数据加载界面
	 */
	private void loadView() {
		// When no questions are loaded nothing is built, not even the submit button.
		if (adeHashMap == null || adeHashMap.size() <= 0) {
			return;
		}
		// 清空所有控件
		this.radioArrayList.clear();
		this.checkArrayList.clear();
		this.questionLinearLayout.removeAllViews();

		int size = this.adeHashMap.size();
		// Relies on queNoArrayList holding exactly one entry per adeHashMap key, which parseData
		// ensures by filling both together.
		for (int i = 0; i < size; i++) {

			ArrayList<AdequacyQuestion> questionArrayList = this.adeHashMap
					.get(this.queNoArrayList.get(i));
			if (questionArrayList == null || questionArrayList.size() <= 0) {
				continue;
			}
			AdequacyQuestion text = questionArrayList.get(0);
			String queKind = text.getQuestionKind();
			// 在linear中加题目title
			TextView title = new TextView(this);
			title.setTextColor(Color.BLACK);
			// Titles are numbered from 1 by position, matching the number $4 shows when a question
			// is left unanswered.
			title.setText(String.valueOf(i + 1) + "." + text.getQuestionText());
			this.questionLinearLayout.addView(title);

			if ("0".equals(queKind)) // 单选题
			{
				RadioGroup rGroup = new RadioGroup(this);
				int length = questionArrayList.size();
				for (int j = 0; j < length; j++) {
					text = questionArrayList.get(j);
					// 将题目中的选项做成radioButton放入线性布局中
					RadioButton button = new RadioButton(this);
					button.setTextColor(Color.BLACK);
					button.setText(text.getChoiceText());
					// The option's list position becomes its id, which $4 uses to pick the answer.
					button.setId(j);
					rGroup.addView(button);
				}
				this.radioArrayList.add(rGroup);
				this.questionLinearLayout.addView(rGroup);
			} else if ("1".equals(queKind)) {
				// 多选
				int length = questionArrayList.size();
				for (int j = 0; j < length; j++) {
					text = questionArrayList.get(j);
					// 将题目中的选项做成checkBox放入线性布局中
					CheckBox checkBox = new CheckBox(this);
					checkBox.setText(text.getChoiceText());
					checkBox.setTextColor(Color.BLACK);
					// The tag records the question's position so a check box can be traced back to
					// its question.
					checkBox.setTag(Integer.valueOf(i));
					this.checkArrayList.add(checkBox);
					this.questionLinearLayout.addView(checkBox);
				}
			}
		}
		// 在linear布局中加提交button
		Button button = new Button(this);
		button.setText("确定");
		button.setOnClickListener(new STAdequacyQuestionnaire$4(this));
		this.questionLinearLayout.addView(button);

	}

	/**
	 * Handler passed to each request sent in these files.
	 */
	HsHandler mHandler = new STAdequacyQuestionnaire$1(this);

	/**
	 * -1 means no level has been picked yet; $2 refuses to send while it is negative.
	 */
	int selectIndex = -1;

	/**
	 * Level codes sent to the server, indexed by the position chosen in the setRiskLevel dialog.
	 */
	static String corpLevel[] = new String[] { "1", "2", "3", "5", "6" };

}
