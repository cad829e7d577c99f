/*
 * Hosts a two-page pager under a tab strip: a total-asset page and a futures-asset page.
 * requestAssets sends the asset queries and a daily-profit query. Each reply routed to netHandler
 * is dispatched by function id to the page views and to the UnifiedAccountView given through
 * setUnifiedAccontView. That setter must therefore be called before a 28380 reply arrives. A 911
 * reply triggers a follow-up 301 query and feeds parseProfitTrend, which builds the chart data for
 * the futures page.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesBankTabView;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.NoScrollViewPager;
import com.wellebex.winner.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnifiedAccountMiddleView extends LinearLayout{
	NoScrollViewPager viewPager ;
	FuturesBankTabView tabView ;
	/**
	 * One params object is changed in place for every height change. Page 0 uses 300 dp and the
	 * other page uses 350 dp.
	 */
	LayoutParams pagerParams;
	private ArrayList<View> pages;
	private ArrayList<String> titles;
	UnifiedAccountTotalAssetsView totalAssetsView ;
	UnifiedAccountFutureAssetsView futureAssetsView ;
	UnifiedAccountView accountView;

	private String operatorNo;
	private String operatorPassword;


	String clientId = "";

	public UnifiedAccountMiddleView(Context context) {
		super(context);
		initView();
	}
	
	public UnifiedAccountMiddleView(Context context, AttributeSet attrs){
		super(context,attrs);
		initView();
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.unified_view_pager, this);
		viewPager = (NoScrollViewPager) findViewById(R.id.future_trade_viewpager);
		tabView = (FuturesBankTabView) findViewById(R.id.future_trade_bottom_tab);
		
		pagerParams = (LayoutParams) viewPager.getLayoutParams();
		pagerParams.height = Tool.dpToPx(300);
		viewPager.setLayoutParams(pagerParams);

		pages = new ArrayList<View>();
		titles = new ArrayList<String>();

		titles.add("总资产分析");
		titles.add("期货资产");

		tabView.setTitles(titles);
		tabView.buildTabs(0);
		// Both pages are built with the two-argument constructor, so their layouts are inflated.
		// The page order matches the title order, so a tab index equals a page index.
		totalAssetsView = new UnifiedAccountTotalAssetsView(getContext(),null);
		pages.add(totalAssetsView);

		futureAssetsView = new UnifiedAccountFutureAssetsView(getContext(),null);
		pages.add(futureAssetsView);

		viewPager.setAdapter(new ViewPagerAdapter());

		// A page change by any means highlights the matching tab. A tab click sets the page height
		// and then the page, which keeps tab and pager in step.
		viewPager.setOnPageChangeListener(pageChangeListener);

		// tab点击事件
		tabView.setTitleClickListener(new FuturesBankTabView.onTitleClickListener() {
			@Override
			public void onTitleClick(int item) {
				// Only tab clicks change the height. A page selected any other way keeps whatever
				// height was set last.
				if (item == 0) {
					pagerParams.height = Tool.dpToPx(300);
				} else {
					pagerParams.height = Tool.dpToPx(350);
				}
				viewPager.setLayoutParams(pagerParams);
				viewPager.setCurrentItem(item);
			}
		});

		// The config value must hold at least two comma-separated parts: operator number, then
		// password. A value without a comma throws ArrayIndexOutOfBoundsException at parts[1],
		// during construction.
		String opNoAndPwd = WinnerApplication.getInstance().getParamConfig().getValue("operator_no_password");
		String [] parts = opNoAndPwd.split(",");
		operatorNo = parts[0];
		operatorPassword = parts[1];

	}

	/**
	 * Each of the three queries is filled with operator fields and the fund account, then sent
	 * through RequestAPI. It is then given trade server and branch fields and sent again through
	 * MacsNetManager. That second send names netHandler as the reply handler.
	 */
	public void requestAssets(){
		// 总资产信息
		TablePacket tablePacket = new TablePacket(111, 28397);
		tablePacket.putString("operator_no",operatorNo);
		tablePacket.putString("user_type", "1");
		tablePacket.putString("op_password", operatorPassword);
		tablePacket.putString("audit_action","0");
		tablePacket.putString("fund_account", WinnerApplication.getInstance().getRuntimeConfig().getString("fund_account"));

		RequestAPI.send(tablePacket);

		tablePacket.putString("trade_server", Tool.getTradeServer("trade_futures_default"));
		tablePacket.putString("op_branch_no", "8888");
		tablePacket.putString("branch_no", "8888");
		MacsNetManager.sendPacket(tablePacket, netHandler);

		// 期货账户信息
		TablePacket futureTablePacket = new TablePacket(111, 28380);
		futureTablePacket.putString("operator_no",operatorNo);
		futureTablePacket.putString("user_type", "1");
		futureTablePacket.putString("op_password", operatorPassword);
		futureTablePacket.putString("audit_action","0");
		futureTablePacket.putString("fund_account", WinnerApplication.getInstance().getRuntimeConfig().getString("fund_account"));
		RequestAPI.send(futureTablePacket);
		futureTablePacket.putString("trade_server", Tool.getTradeServer("trade_futures_default"));
		futureTablePacket.putString("op_branch_no", "8888");
		futureTablePacket.putString("branch_no", "8888");
		MacsNetManager.sendPacket(futureTablePacket, netHandler);

		// 统一账户总资产情况查询
		TablePacket tableRestPacket = new TablePacket(111, 28004);
		tableRestPacket.putString("operator_no",operatorNo);
		tableRestPacket.putString("user_type", "1");
		tableRestPacket.putString("op_password", operatorPassword);
		tableRestPacket.putString("audit_action","0");
		tableRestPacket.putString("fund_account", WinnerApplication.getInstance().getRuntimeConfig().getString("fund_account"));
		RequestAPI.send(tableRestPacket);
		tableRestPacket.putString("trade_server", Tool.getTradeServer("trade_futures_default"));
		tableRestPacket.putString("op_branch_no", "8888");
		tableRestPacket.putString("branch_no", "8888");
		MacsNetManager.sendPacket(tableRestPacket, netHandler);


		// clientId is spliced in without quotes, giving a JSON number such as "p_acco":12345, so
		// it must be numeric text for the JSON to be valid. It is kept in the field because the
		// 911 reply builds the 301 request with it.
		clientId = WinnerApplication.getInstance().getRuntimeConfig().getString("client_id");
		// 获取每日收益
		TablePacket packet = new TablePacket(125, 911);
		packet.setFunctionId(911);
		// Asks for page 1 with 22 rows.
		packet.putString("requestStr", "{\"p_currpage\":\"1\",\"p_pagerow\":\"22\",\"p_accotype\":\"1\",\"p_acco\":" + clientId  + "}");
		MacsNetManager.sendTradePacket(packet, netHandler, false);


    }
	
	public void setUnifiedAccontView(UnifiedAccountView view){
		accountView = view;
	}
	
	HsHandler netHandler = new HsHandler() {
		
		@Override
		protected void showError(INetworkEvent arg0) {
			// A non-blank error text is shown in the trade dialog unless the dialog is already
			// showing. Exceptions are printed, and errorResult, which is empty here, always runs
			// afterwards.
			try {
				if (arg0.getErrorInfo().trim().length() != 0) {
					if (FutureTradeDialog.getInstance() == null) {
						return;
					}
					if (FutureTradeDialog.getInstance().isShowing()) {
						return;
					}
					FutureTradeDialog.getInstance().show(
							WinnerApplication.getAppContext(), 0,
							arg0.getErrorInfo());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			errorResult();
		}
		
		@Override
		public void errorResult() {
		}
		
		@Override
		public void hsHandleMessage(Message arg0) {
			INetworkEvent networkEvent = (INetworkEvent) arg0.obj;
			// A non-"0" error number or a negative return code shows one generic failure toast,
			// whatever the function id, and stops there.
			if (!networkEvent.getErrorNo().equals("0") || networkEvent.getReturnCode() < 0) {
				Tool.showError("数据获取失败");
				return;
			}
			switch (networkEvent.getFunctionId()) {
			// responseStr holds JSON whose p_result items each carry f_totalasset, and these are
			// summed. For example 1000.5 and 2000 give 3000.5. On a JSON error the sum reached so
			// far is still passed on.
			case 301:
				TablePacket assetResponsePacket = new TablePacket(networkEvent.getMessageBody());
				String assetResponse = assetResponsePacket.getStringValue("responseStr");
				float sumTotal = 0f;
				try {
					JSONObject jsonObject = new JSONObject(assetResponse);
					JSONArray jsonArray = jsonObject.getJSONArray("p_result");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject assetItem = jsonArray.getJSONObject(i);
						sumTotal += Tool.parseNumber(assetItem.getString("f_totalasset"), 0f);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				totalAssetsView.setFundAmount(sumTotal);
				break;
			// The futures asset packet feeds both pages. The greeting uses client_name from the
			// runtime config, and the last-login text shows the device clock at reply time.
			// accountView must already be set.
			case 28380:
				TablePacket assetPacket = new TablePacket(networkEvent.getMessageBody());
				futureAssetsView.setFutureAssetsData(assetPacket);
				totalAssetsView.setzijinPacket(assetPacket);

				accountView.accountValueText.setText("您好!  "+WinnerApplication.getInstance().getRuntimeConfig().getString("client_name"));

				// Pattern yyyyMMdd HH:mm:ss, including the trailing space.
				String lastTime = new SimpleDateFormat("yyyyMMdd HH:mm:ss ").format(new Date(System.currentTimeMillis()));
				accountView.lastLoginText.setText(lastTime);
				break;
			case 28397 :
                networkEvent.getBizPacket();

                break;
			case 28004:
				TablePacket p = new TablePacket(networkEvent.getMessageBody());
				// moveNext positions the packet on its first row before the field is read.
				p.moveNext();
				String futu_product_type = p.getStringValue("futu_product_type");
				if (futu_product_type.equals("2")) {
					totalAssetsView.sethuizongPacket(null);
				} else {
					totalAssetsView.sethuizongPacket(null);
				}

				break;
			// Sends the 301 request (page 1, 50 rows), whose reply fills the total-asset amount.
			// It then parses this reply's responseStr into the profit trend.
			case 911 :
				// 新版行情平台获取每日收益接口
				TablePacket packet = new TablePacket(125, 301);
				packet.setFunctionId(301);
				packet.putString("requestStr", "{\"p_currpage\":\"1\",\"p_pagerow\":\"50\"," +
				                    "\"p_accotype\":\"1\",\"p_acco\":" + clientId  + "}");
				MacsNetManager.sendTradePacket(packet, netHandler, false);

				TablePacket packets = new TablePacket(networkEvent.getMessageBody());
				String p_step = packets.getStringValue("responseStr");

				parseProfitTrend(p_step);
				Log.d("test----123", p_step);
			default:
				break;
			}
		}
	};

	/**
	 * Sum of every profit read in the latest parse. It is reset at the start of each parse, so
	 * after a JSON error it holds only the values read before the error.
	 */
	private double totalProfit = 0;
	final void parseProfitTrend(String json) {
	    ArrayList<Float> profits = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
		totalProfit = 0.0;

		try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("p_result");
            int len = jsonArray.length();
			totalProfit = 0.0;
			// Items are read from last to first, so the chart gets them in reverse of the server's
			// order. With 3 items the indexes read are 2, 1, 0.
			for (int i = 0; i < len; i++) {
                JSONObject cItem = jsonArray.getJSONObject(len - i - 1);
                Float profit = Tool.parseNumber(cItem.getString("f_futuaddupprofit"), 0f);
				String date = cItem.getString("l_date");
				// The label is the last four characters of l_date. An l_date shorter than four
				// characters throws StringIndexOutOfBoundsException, which the JSONException catch
				// does not handle.
				String profitDate = date.substring(date.length() - 4, date.length());
				profits.add(profit);
				totalProfit += profit;
				dates.add(profitDate);
			}
        } catch (JSONException e) {
            e.printStackTrace();
        }

		// The chart is updated even after a JSON error, using whatever lists were built by then.
		futureAssetsView.updateProfitTrend(profits, dates, totalProfit);
    }

	/**
	 * 监听viewpager的改变
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int item) {
			// Keeps the highlighted tab on the page the pager shows.
			tabView.setSelectedIndex(item);
		}
	};
	
	/**
	 * Serves the two prebuilt page views. instantiateItem adds the view itself and returns it as
	 * the key that isViewFromObject compares. destroyItem removes it, so the same view can be
	 * added again later.
	 */
	class ViewPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pages.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			((ViewPager) container).addView(pages.get(position));
			return pages.get(position);
		}
	}
	
	/**
	 * Delegates to the total-asset page, which initView creates during construction.
	 */
	public TextView getFutureAmountText(){
		return totalAssetsView.getfutureAmountTV();
	}
 }
