/*
 * Builds a fund-manager page from several posts to the CRM, all sharing one header scheme and one
 * base address read from the yalc_crm_http_address setting. Creation binds the views, wires the
 * record, play and score-explain clicks, then sends the manager-info, fund-list and file-list
 * posts with one body holding c_managercode. Their callbacks and the handler are classes of their
 * own; the fields hold the company data that setData, the record click and the play click read,
 * and the package-level methods do the follow-up work from those fields and managerCode. crm must
 * be assigned before any post.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.AreaProfitItem;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A fund manager (investment company) of the wealth CRM, by the extra c_managercode: its name, capital and
 * setup date, its five scores as a chart, its funds, its documents and its road-show video. The answers go
 * to the handler ($7) by message: 1 company, 2 funds, 3 documents and video, 4 a term explained, 22 the video's
 * play address.
 */
public class LicaiFundCompanyInfoActivity extends AbstractActivity {
	/**
	 * Company texts handed to LicaiCompanyRecordActivity on click; c_busirange and
	 * c_investstrategy also fill the intro and idea texts in setData.
	 */
	String c_name;
	String l_regcapital;
	String d_setuptime;
	String c_busirange;
	String c_investstrategy;
	String companypicture;
	/**
	 * The five scores, plotted by setData in this order at x 0 to 4.
	 */
	float invest_experience_score;
	float invest_research_strength_score;
	float growth_score;
	float profit_ability_score;
	float risk_control_score;
	/**
	 * The play click uses hdHlsUrl unless Tool.isEmpty reports it empty, otherwise v_url.
	 */
	String v_url;
	String hdHlsUrl;

	ImageView iv_manager;
	View iv_company_record;
	TextView tv_company_name;
	TextView tv_register_capital;
	TextView tv_establish_date;
	TextView tv_watch_more;
	ListView lv_money_ziguan_product;
	LinearLayout ll_pdf;
	LinearLayout ll_video_play;
	Button btn_play;
	private LineChart chart;

	/**
	 * Backing list of fundAdapter; ArrayAdapter works on this list, so rows added here appear
	 * after notifyDataSetChanged.
	 */
	final List<AreaProfitItem> items = new ArrayList<AreaProfitItem>();
	/** The company's funds: name, rise since setup and yearly yield. */
	final BaseAdapter fundAdapter = new ArrayAdapter<AreaProfitItem>(WinnerApplication.getInstance(), 0, items) {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
			AreaProfitItem item = getItem(position);
			row.setPadding(24, 20, 24, 20);
			row.setText(item.getFundName() + "\n成立以来 " + item.getTotalProfit() + "　年化 " + item.getYearYieldRate());
			return row;
		}
	};
	/**
	 * queryVideoUrl sends this handler what 22 with the response text as obj.
	 */
	final Handler handler = new LicaiFundCompanyInfoActivity$7(this);
	final View.OnClickListener pdfViewOnClickListener = new LicaiFundCompanyInfoActivity$8(this);
	/**
	 * Set in onWellebexCreate before the first post; post and downLoadFile put it in front of each
	 * path.
	 */
	private String crm;
	/**
	 * From the c_managercode extra; it goes into the body of the three startup posts and into the
	 * cover's cache file name.
	 */
	private String managerCode;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.licai_fund_company_info);
		iv_manager = (ImageView) findViewById(R.id.iv_manager);
		iv_company_record = findViewById(R.id.iv_company_record);
		tv_company_name = (TextView) findViewById(R.id.tv_company_name);
		tv_register_capital = (TextView) findViewById(R.id.tv_register_capital);
		tv_establish_date = (TextView) findViewById(R.id.tv_establish_date);
		tv_watch_more = (TextView) findViewById(R.id.tv_watch_more);
		lv_money_ziguan_product = (ListView) findViewById(R.id.lv_money_ziguan_product);
		ll_pdf = (LinearLayout) findViewById(R.id.ll_pdf);
		ll_video_play = (LinearLayout) findViewById(R.id.ll_video_play);
		btn_play = (Button) findViewById(R.id.btn_play);
		chart = (LineChart) findViewById(R.id.company_score_chart);
		chart.getXAxis().setValueFormatter(new LicaiFundCompanyInfoActivity$2(this));
		lv_money_ziguan_product.setAdapter(fundAdapter);
		iv_company_record.setClickable(false);
		// The record page gets the five text fields as they stand at click time.
		iv_company_record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LicaiFundCompanyInfoActivity.this, LicaiCompanyRecordActivity.class);
				intent.putExtra("c_name", c_name);
				intent.putExtra("l_regcapital", l_regcapital);
				intent.putExtra("d_setuptime", d_setuptime);
				intent.putExtra("c_busirange", c_busirange);
				intent.putExtra("c_investstrategy", c_investstrategy);
				startActivity(intent);
			}
		});
		// Play starts disabled; nothing in this method enables it.
		btn_play.setEnabled(false);
		btn_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Tool.isEmpty(hdHlsUrl) ? v_url : hdHlsUrl)));
			}
		});
		findViewById(R.id.iv_score_explain).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The explain post reuses post(), which needs crm; crm is set later in this
				// method, but before any click can be delivered.
				post("/ExplainController/selectExplain", new JSONObject().fluentPut("explain_key", "company_score"), new LicaiFundCompanyInfoActivity$3(LicaiFundCompanyInfoActivity.this));
			}
		});
		// Must come before the three posts below, since post() concatenates crm with each path.
		crm = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
		managerCode = getIntent().getStringExtra("c_managercode");
		// One JSONObject serves as the body of all three requests.
		JSONObject manager = new JSONObject().fluentPut("c_managercode", managerCode);
		post("/FundManagerController/selectFundManagerInfo", manager, new LicaiFundCompanyInfoActivity$4(this));
		post("/FundInfoController/selectFundinfoListSearch", manager, new LicaiFundCompanyInfoActivity$5(this));
		post("/FundManagerController/selectFundManagerFile", manager, new LicaiFundCompanyInfoActivity$6(this));
	}

	/**
	 * Every CRM call here sends mobile_tel, encoded by Tool.encodeMobile, as a header and no form
	 * parameters; e.g. /FundInfoController/selectFundinfoListSearch goes to crm followed by that
	 * path.
	 */
	private void post(String path, JSONObject body, Callback callback) {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
		OkHttpUtils.postJson(crm + path, new HashMap<String, String>(), headers, body, callback);
	}

	/** The company's texts and its five scores (investment experience, research, growth, profit, risk control). */
	final void setData() {
		((TextView) findViewById(R.id.tv_company_introduce)).setText(c_busirange);
		((TextView) findViewById(R.id.tv_invest_idea)).setText(c_investstrategy);
		// E.g. scores 80, 70, 90, 60, 85 become entries (0,80), (1,70), (2,90), (3,60), (4,85),
		// one line through the five points.
		float[] scores = {invest_experience_score, invest_research_strength_score, growth_score, profit_ability_score, risk_control_score};
		List<Entry> entries = new ArrayList<Entry>();
		for (int i = 0; i < scores.length; i++) {
			entries.add(new Entry(i, scores[i]));
		}
		// A fresh LineData on each call replaces any earlier set; invalidate makes the chart
		// redraw with it.
		LineData data = new LineData();
		data.addDataSet(new LineDataSet(entries, "评分"));
		chart.setData(data);
		chart.invalidate();
	}

	final void setNoFundData() {
		findViewById(R.id.tv_no_fund).setVisibility(View.VISIBLE);
	}

	/** Asks the video platform for the play address of the road show (message 22). */
	final void queryVideoUrl(String url) {
		// An empty address sends nothing, so message 22 never arrives.
		if (!Tool.isEmpty(url)) {
			OkHttpUtils.get(url, new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// Only a success status is forwarded; a failure or error status is dropped
					// silently, and the response is closed in both cases.
					if (response.isSuccessful()) {
						handler.obtainMessage(22, response.body().string()).sendToTarget();
					}
					response.close();
				}
			});
		}
	}

	/** The video's cover, kept in the cache, as the video area's background. */
	final void doLoadPicture(String url) {
		// The cache file is named by managerCode, e.g. M01 gives company_video_M01.jpg in the
		// app's cache directory.
		OkHttpUtils.get(url, new LicaiFundCompanyInfoActivity$11(this, new File(getCacheDir(), "company_video_" + managerCode + ".jpg")));
	}

	/** A document that is not a PDF, from the CRM's file store, into the downloads. */
	final void downLoadFile(String storageId, String fileName) {
		// The target sits in the root of the app's external files directory under fileName; e.g.
		// storageId 123 fetches crm + /FileController/FileDownloadNew?l_storageid=123.
		File file = new File(getExternalFilesDir(null), fileName);
		OkHttpUtils.get(crm + "/FileController/FileDownloadNew?l_storageid=" + storageId, new LicaiFundCompanyInfoActivity$9(this, file));
	}

	final void downLoadSuccess(final File file) {
		// Callers may run on a network thread, so the toast is moved to the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Tool.showToast("已下载到" + file.getPath());
			}
		});
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "基金公司";
	}
}
