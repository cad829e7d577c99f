/*
 * Acts on one server reply on the UI thread, picking a branch by functionId. Questionnaire data
 * goes to parseData. A submit result updates the session risk level and asks the user to accept
 * it. A level set result updates the session and queries the valid date. The date reply is stored,
 * and then the activity may close. In the first three branches a reply whose dataset is null is
 * ignored without any message.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.TradeSuitableLevelSetPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.TradeSuitableQuesQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.TradeSuitableSubmitPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.Tool;

class STAdequacyQuestionnaire$1$1 implements Runnable {

	final STAdequacyQuestionnaire$1 handler;
	/**
	 * Raw body of the reply; each branch builds its own packet type from it.
	 */
	final byte[] messageBody;
	final int functionId;
	
	STAdequacyQuestionnaire$1$1(STAdequacyQuestionnaire$1 handler,int functionId,byte[] messageBody) {
		this.handler=handler;
		this.functionId=functionId;
		this.messageBody=messageBody;
	}
	
	@Override
	public void run() {
		//查询问卷
		if (functionId == 28339) {
			TradeSuitableQuesQuery packet = new TradeSuitableQuesQuery(
					messageBody);
			if (packet.getDataset() != null) {
				handler.activity.parseData(packet);
			} 
		}
		//提交问卷
		else if (functionId == 28340) {
			TradeSuitableSubmitPacket packet = new TradeSuitableSubmitPacket(
					messageBody);
			if (packet.getDataset() != null) {
				//提交成功
				WinnerApplication.getInstance().getTradeInstance()
						.getSession().setInfo("valid_flag", null);
				
				// Example: advice text A, score 80 and a level code give A, a newline, then the
				// sentence with the score and the level name, ending in the question asking the
				// user to accept it.
				String score = packet.getTotalScore();
				String score2 = packet.getInvestAdvice();
				String level=packet.getCorpRiskLevel();
				String resultText = score2 + "\n您的得分为" + score + "分，风险等级为"+Tool.getRiskLevelName(level)+"。您是否认可？（点否直接跳转到设置界面）";
				
				Session session=WinnerApplication.getInstance().getTradeInstance().getSession();
				session.setRiskLevel(level);
				session.setRiskLevelName(Tool.getRiskLevelName(level));

				// Yes sends the valid date query. No opens setRiskLevel so the user can pick
				// another level, and the reply to that choice comes back as functionId 240.
				new AlertDialog.Builder(handler.activity)
						.setTitle("风险测评结果")
						.setMessage(resultText)
						.setPositiveButton("是",
								new STAdequacyQuestionnaire$1$1$2(this))
						.setNegativeButton("否",
								new STAdequacyQuestionnaire$1$1$1(this)).create().show();
				
				WinnerApplication.getInstance().getTradeInstance().getSession().getInfoMap().put("corp_valid_flag", "0");
			} 
		}
		//风险等级设置
		else if (functionId == 240) {
			//风险等级设置
			TradeSuitableLevelSetPacket packet = new TradeSuitableLevelSetPacket(
					messageBody);
			if (packet.getDataset() != null) {
				Session session=WinnerApplication.getInstance().getTradeInstance().getSession();
				// selectIndex still holds the choice made in the setRiskLevel dialog, so the
				// session gets the same code that $2 sent.
				session.setRiskLevel(STAdequacyQuestionnaire.corpLevel[handler.activity.selectIndex]);
				session.setRiskLevelName(Tool.getRiskLevelName(STAdequacyQuestionnaire.corpLevel[handler.activity.selectIndex]));
				
				
				Toast.makeText(handler.activity,
						"风险等级设置成功！", Toast.LENGTH_SHORT).show();
				
				/**
				 * 查询有效日期
				 */
				RequestAPI.sendRequest(new TablePacket(103, 7424), handler.activity.mHandler);
			} 
		}
		//获取用户日期
		else if(functionId == 7424){
			TablePacket packet=new TablePacket(messageBody);
			
			String date = packet.getStringValue("valid_date");
			// A blank or missing date leaves the date stored in the session unchanged.
			if (date != null && date.trim().length() > 0) {
				WinnerApplication
						.getInstance()
						.getTradeInstance()
						.getSession()
						.setValidDate(date);
			}
			
			// 带有etc_contract标记时返回结果并关闭
			Intent intent=handler.activity.getIntent();
			// A missing extra reads as -1, so only callers that passed etc_contract=1 get
			// RESULT_OK and see the activity close; otherwise it stays open.
			if (intent.getIntExtra("etc_contract", -1) == 1) {
				
				handler.activity.setResult(Activity.RESULT_OK, intent);
				handler.activity.finish();
				
			}
		}
	}
}
