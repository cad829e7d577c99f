/*
 * Receives start-up network answers as INetworkEvent payloads and moves the splash screen forward
 * by function id. Answer 5006 stores quote init data, or falls back to loadInitQuote. Answer 300
 * parses the parameters, starts the code-table and home-file downloads, sets the calendar and
 * quote URLs and decides whether an upgrade dialog is needed. Answer 303 unpacks the home file
 * when its name matches the one saved by answer 300. Most paths end in activity.redirect(), after
 * the matching ready flag on wApplication has been set.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SecuCRC;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.packet.HttpTDCQuotePacket;
import com.wellebex.winner.network.http.packet.WebPacket;
import com.wellebex.winner.tools.CodeFileHelper;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.Tool;

/**
 * 处理启动过程中的网络应答。
 */

class SplashActivity$7 extends Handler{
	final SplashActivity activity;

	SplashActivity$7(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
			// A message with no payload, or with a payload that is not an INetworkEvent, is
			// dropped without any action.
			if (null == msg.obj) {
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent result = (INetworkEvent) msg.obj;
				if (result.getReturnCode() == 0) {
					if (result.getFunctionId() == 5006) {
						QuoteSimpleInitPacket sip = null;
						final byte[] body = result.getMessageBody();
						// With a null or empty body, sip stays null and markQuoteReady is skipped,
						// so only loadInitQuote below supplies the quote.
						if (body != null && body.length > 0) {
							// 获取到5006的报文数据后恢复，初始化基础行情
							try {
								sip = new QuoteSimpleInitPacket(body);
								SecuCRC crc;
								// Only the first CRC entry's date is saved; with a null or empty
								// list, quote_init_date keeps its earlier value.
								if (sip.getCrcList() != null && sip.getCrcList().size() > 0 && sip.getCrcList().get(0)!= null) {
									crc = (SecuCRC) sip.getCrcList().get(0);
									activity.wApplication.getParamConfig().putString(
											"quote_init_date", String.valueOf(crc.date));
								}
								// 存储基础行情数据
								final String base64Str = Tool.encodeBase64(sip.getRawData());
								activity.wApplication.getParamConfig().putString("quote_init_data", base64Str);
							} catch (final Exception e) {
								e.printStackTrace();
								// Even after a caught exception, markQuoteReady still runs on the
								// next line.
								activity.loadInitQuote();
							}
							activity.wApplication.markQuoteReady();
						}
						if (sip == null) {
							activity.loadInitQuote();
						}
						// Redirect is called whether the parse succeeded, failed or was skipped.
						activity.redirect();
					} else if (result.getFunctionId() == 300) {
						// Parsing runs before the parameter reads below, so those reads see values
						// from this answer.
						activity.wApplication.getParamConfig().parseParams(result);
						CodeFileHelper.downloadCodeTables();
						// The file name arrives as a parameter; the 303 answer below finds it in DBUtils.
						String urlCpsc = activity.wApplication.getParamConfig().getString2("url_cpsc_home_file");
						if (!TextUtils.isEmpty(urlCpsc)) {
							DBUtils.getInstance(activity.getApplicationContext()).setValue("url_cpsc_home_file", urlCpsc, null);
						}
						if (!TextUtils.isEmpty(urlCpsc)) {
							RequestAPI.downloadFile(urlCpsc, activity.mHandler);
						}
						final String version = activity.wApplication.getParamConfig().getString(
								"c_update_sug_ver");
						// One builder serves both dialog kinds; because it is not cancelable, only
						// its buttons close it.
						final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(
								android.R.drawable.ic_dialog_alert).setTitle("版本升级");// 为BUILDER设置图标、标题
						final String message = activity.wApplication.getParamConfig().getString("c_update_str");
						builder.setMessage(message);
						builder.setCancelable(false);
						final String forceVersion = activity.wApplication.getParamConfig().getString(
								"c_update_force_ver");
						String url = WinnerApplication.getInstance().getParamConfig().getString("new_stock_calendar_quote_url");
						// For "a,b" the calendar URL becomes "a" and the quote URL "b"; for "a"
						// alone both become empty; for "a,b,c" the third part is ignored.
						if(url.split(",").length < 2){
							WebPacket.setCalendarUrl("");
							HttpTDCQuotePacket.setQuoteUrl("");
						}else {
							WebPacket.setCalendarUrl(url.split(",")[0]);
							HttpTDCQuotePacket.setQuoteUrl(url.split(",")[1]);
						}

						// If compareVersion of the fixed string against c_update_force_ver is zero
						// or more, the optional path runs. Otherwise the forced path runs, and it
						// offers no redirect.
						if(Tool.compareVersion("6.4.1.2",forceVersion) >= 0){
							// A negative compare against c_update_sug_ver shows the two-button
							// dialog; any other result goes straight to home-ready and redirect.
							if(Tool.compareVersion("6.4.1.2",version) < 0)
							{
								builder.setPositiveButton("确认升级", new SplashActivity$7$1(this));

								builder.setNegativeButton("继续使用", new SplashActivity$7$2(this));
								// Posting defers the dialog until handleMessage has returned, and
								// the runnable also cancels the timeout.
								post(new SplashActivity$7$3(this, builder));

							}
							else{
								activity.wApplication.markHomeReady();
								activity.redirect();
							}
						} else {
							// The plain connection is dropped before the forced dialog appears,
							// and no button on that dialog restores it.
							MacsNetManager.disconnectPlain();
							builder.setPositiveButton("确认升级", new SplashActivity$7$4(this));

							post(new SplashActivity$7$5(this, builder));
						}
					}else if(result.getFunctionId() == 731001) {

					}else if(result.getFunctionId() == 303) {
						MacsFileDownPacket packet = new MacsFileDownPacket(result.getMessageBody());
						DBUtils dbUtils = DBUtils.getInstance(activity.getApplicationContext());
						String urlCpsc = dbUtils.getValue("url_cpsc_home_file");
						// If no file name was saved, urlCpsc is null and the comparison is false,
						// so the file is only marked as downloaded.
						if(packet.getFileName().equals(urlCpsc)) { //是CPSC个人首页文件
							activity.composeZip(packet);
							// The saved name is cleared only after composeZip, so a later 303 with
							// the same name is not unpacked again.
							dbUtils.removeValue("url_cpsc_home_file");
						}
						// The ready flag is set for every 303 answer, whether or not its name
						// matched.
						activity.wApplication.setFileDownReady(true);
						activity.redirect();
					}
				} else {
					// Integer.parseInt throws NumberFormatException on an error number that is not
					// numeric.
					final int errorNo = Integer.parseInt(result.getErrorNo());
					if (errorNo == -10500
							|| errorNo == -10300
							|| errorNo == -10200) {
						activity.showDoConnect();
					} else if(errorNo == -10400){
						activity.checkNetwork(false);
					} else if (errorNo == -101) {
						activity.checkNetwork(false);
					} else {
						// For any other error code, only answer 5006 gets a fallback; errors on
						// other function ids are dropped.
						if (result.getFunctionId() == 5006) {
							activity.loadInitQuote();
							activity.redirect();
						}
					}
				}
			}
	}
}
