/*
 * Submit button of the questionnaire. It walks the questions in queNoArrayList order and builds
 * one answer string from the checked option of each single choice question, then sends it. It
 * stops with a toast at the first unanswered question.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.stock.TradeSuitableSubmitPacket;
import com.wellebex.winner.application.hsactivity.trade.base.model.AdequacyQuestion;
import com.wellebex.winner.network.RequestAPI;

import java.util.ArrayList;

class STAdequacyQuestionnaire$4 implements View.OnClickListener {
	
	final STAdequacyQuestionnaire activity;
	
	STAdequacyQuestionnaire$4(STAdequacyQuestionnaire activity) {
		this.activity=activity;;
	}
	
	@Override
	public void onClick(View v) {
		int arrayLength = STAdequacyQuestionnaire.adeHashMap.size();
		String batchEntrust = null;
		// Counts only single choice questions, so it stays in step with radioArrayList, which
		// loadView fills in the same order.
		int radioIndex = 0;

		for (int i = 0; i < arrayLength; i++) {
			ArrayList<AdequacyQuestion> questionArrayList = STAdequacyQuestionnaire.adeHashMap
					.get(STAdequacyQuestionnaire.queNoArrayList.get(i));
			if (questionArrayList == null
					|| questionArrayList.size() <= 0) {
				continue;
			}
			AdequacyQuestion text = questionArrayList.get(0);
			String queKind = text.getQuestionKind();
			if ("0".equals(queKind))// 单选
			{
				RadioGroup rGroup = activity.radioArrayList.get(radioIndex++);
				// loadView gives each RadioButton its option position as its id, so the checked id
				// indexes questionArrayList directly; -1 means nothing is checked.
				int index = rGroup.getCheckedRadioButtonId();
				if (index >= 0) {
					text = questionArrayList.get(index);

					if (batchEntrust != null) {
						batchEntrust += ";";
					} else {
						batchEntrust = "";
					}
					// Entries are joined by ";" and each has the form
					// questionNo,choiceIndex,choiceScore, e.g. two answers give q1,c1,s1;q2,c2,s2.
					batchEntrust += (text.getQuestionNo() + "," + text.getChoiceIndex() + "," + text
							.getChoiceScore());
				} else {
					Toast.makeText(activity,
							"第" + (i + 1) + "题没有选择", Toast.LENGTH_SHORT)
							.show();
					return;
				}
			} else if ("1".equals(queKind))// 多选
			{
			}
		}
		// 如果题目都选择了
		if (batchEntrust != null) {
			// batchEntrust stays null when there is no single choice question, and then nothing is
			// sent.
			activity.showProgressDialog();
			TradeSuitableSubmitPacket packet = new TradeSuitableSubmitPacket();
			packet.setBatchEntrustInfo(batchEntrust);
			RequestAPI.sendRequest(packet, activity.mHandler);
		}

	}
}
