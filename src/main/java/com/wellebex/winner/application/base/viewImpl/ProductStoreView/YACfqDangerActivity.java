/*
 * Shows a risk notice on private fund rules and lets the user go on only after ticking two
 * checkboxes: one confirming the statement and one accepting the service agreement.
 * onWellebexCreate builds the screen and wires the confirm button and the agreement text to
 * onClick, which either records acceptance and forwards to the identity-verification page, or
 * opens the agreement in a detail view.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;

/**
 * 
 * 个人版-财富区，风险须知
 *
 */
public class YACfqDangerActivity extends AbstractActivity implements View.OnClickListener{
	private CheckBox lookbutton;
	private CheckBox qrbutton;
	private TextView qrtext;
	private TextView dangerTV;
	
	private ScrollView cfq_danger_scroll;
	private Button danger_succbutton;
	private LinearLayout cfq_danger_bottomlayout;
	
	private String xieyistr;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The search button is hidden only when the base class provides one.
		if (getSearchBtn() != null) {
			searchBtn.setVisibility(View.GONE);
		}
	}
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cfq_danger_mainlayout);
		
		lookbutton = (CheckBox) findViewById(R.id.islookbutton);
		qrbutton = (CheckBox) findViewById(R.id.isqrbutton);
		
		qrtext = (TextView) findViewById(R.id.isqrtext);
		danger_succbutton = (Button) findViewById(R.id.danger_succbutton);
		cfq_danger_scroll = (ScrollView) findViewById(R.id.cfq_danger_scroll);
		dangerTV = (TextView) findViewById(R.id.dangerTV);
		
		// Html.fromHtml turns each br tag into a line break and the font tag into red text, and
		// the leading tabs indent each paragraph.
		dangerTV.setText(Html.fromHtml("\t\t根据《私募投资基金监督管理暂行办法》第四章第十四条规定：“私募基金管理人、私募基金销售机构不得向合格投资者之外的单位和个人募集资金，不得通过报刊、电台、电视、互联网等公众传播媒体或者讲座、报告会、分析会和布告、传单、手机短信、微信、博客和电子邮件等方式，向不特定对象宣传推介。”<br>" +
						"\t\t根据《私募投资基金募集行为管理办法》第三章规定：“募集机构应当向特定对象宣传推介私募基金。未经特定对象确定程序，不得向任何人宣传推介私募基金。在向投资者推介私募基金之前，募集机构应当采取问卷调查等方式履行特定对象确定程序，对投资者风险识别能力和风险承担能力进行评估。投资者应当以书面形式承诺其符合合格投资者标准。”<br>" +
						"\t\t<font color=red>恒信金融谨遵《私募投资基金监督管理暂行办法》、《私募投资基金募集行为管理办法》之规定，只向特定的合格投资者宣传推介相关私募投资基金产品。</font><br>" +
						"\t\t若您有意进行私募投资基金投资，请确认您符合法规规定的“合格投资者”标准，即具备相应风险识别能力和风险承担能力，投资于单只私募基金的金额不低于100万元，且个人金融类资产不低于300万元或者最近三年个人年均收入不低于50万元人民币，机构净资产不低于1000万元；并且您对恒信金融以及其平台销售的私募投资基金有一定的了解，是恒信金融的优质注册客户。<br>" +
						"此类产品为私募基金产品，仅可以向合格投资者进行推介，请确认。"));
		
		xieyistr = "《恒信网络服务协议》";
		// Only the agreement name is drawn in blue, but the whole TextView is clickable and opens
		// that agreement.
		qrtext.setText(Html.fromHtml("本人已同意<font color=blue>" + xieyistr + "</font>"));
		
		//风险须知中“成功”事件
		danger_succbutton.setOnClickListener(this);
		qrtext.setOnClickListener(this);
	}
	@Override
	public void onClick(View ev) {
		switch (ev.getId()) {
		case R.id.danger_succbutton:
			//两项均已勾选时跳转到身份认证页面
			if(lookbutton.isChecked() && qrbutton.isChecked()){
				
				// The isdanger flag is saved before forwarding so that later screens can see the
				// notice was accepted, and finish then removes this page so Back does not return
				// to it.
				WinnerApplication.getInstance().saveRuntimeConfig("isdanger", "true");
				
				Intent intent = new Intent(YACfqDangerActivity.this, YACfqInfoAndMathsActivity.class);
				intent.putExtra("title", "身份认证");
				ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-2", intent);
				
				finish();
			}else{
				// When both boxes are unchecked, only the statement prompt appears because that
				// box is checked first; a duration of 0 is Toast.LENGTH_SHORT.
				if(!lookbutton.isChecked()){
					Toast.makeText(YACfqDangerActivity.this, "请确认声明", 0).show();
				}else if(!qrbutton.isChecked()){
					Toast.makeText(YACfqDangerActivity.this, "请确认服务协议", 0).show();
				}
			}
			break;
		case R.id.isqrtext:
			Intent agreementIntent = new Intent(YACfqDangerActivity.this, YAZhonghzxDetial.class);
			agreementIntent.putExtra("title", "恒信网络服务协议");
			agreementIntent.putExtra("isShowShare", "false");
			// The agreement URL is read from the parameter config under internet_protocol_url, and
			// sharing is switched off for this view.
			agreementIntent.putExtra("URL", WinnerApplication.getInstance().getParamConfig().getValue("internet_protocol_url"));
			ForwardUtils.forward(WinnerApplication.getAppContext(), "1-18-1-1", agreementIntent);
			break;
		}
		
	}
}
