/*
 * Fetches the user's self-selected stocks with the current session and handles upload and download
 * replies on one shared handler, which switches on the function id. When a successful upload reply
 * arrives and clearOnUpload is set, it wipes local offer and file data, account and login
 * settings, group stocks and two version rows.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.tools.MyStockTool;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsDownloadMyStockPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsUploadMyStockPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.FileUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.SiteOffer;

/**
 * 自选股上传、下载工具类.
 *
 */
public class MyStockDownLoadUtil {
	Context context = null;
	boolean clearOnUpload = false;
	boolean downloading = false;
	public MyStockDownLoadUtil(Context context){
		this.context = context;
	}

	/**
	 * 开始下载 true为提示性
	 */
	public void startDownload(boolean downLoadTip){
		downloading = downLoadTip;
		String sessionId = WinnerApplication.getInstance().getRuntimeConfig().getSessionId();
		// With a null or empty session id nothing is requested, so the handler is not invoked for
		// this call.
		if(sessionId == null||"".equals(sessionId)){
			return;
		} else
		RequestAPI.requestDownloadMyStock(WinnerApplication.getInstance().getRuntimeConfig().getSessionId(), handler);
	}
	private Handler handler = new HsHandler() {
		@Override
		public void errorResult() {
		}
		@Override
		public void hsHandleMessage(Message msg) {
			if (msg == null){
				return;
			}
			// msg.obj is expected to hold the INetworkEvent for the request; its function id
			// selects the packet type to parse.
			INetworkEvent networkEvent = (INetworkEvent) msg.obj;
			switch (networkEvent.getFunctionId()) {
			case 226:
				MacsUploadMyStockPacket uploadMyStock = new MacsUploadMyStockPacket(networkEvent.getMessageBody());
				// Error number 0 marks a successful upload; any other value is only logged.
				if(uploadMyStock.getErrorNo() == 0){
					// 如上传成功 则清空本地自选股
					if(clearOnUpload){
						SiteOffer.getInstance().clear();
						FileUtils.getInstance(context).clear();
						WinnerApplication instance = WinnerApplication.getInstance();
						// 清除账号信息
						instance.getRuntimeConfig().clearUserInfo();
						instance.getRuntimeConfig().clearLoginConfig();
						// 清除自选股信息: every group emptied, then only the fixed groups kept
						for (String group : MyStockTool.getGroups()) {
							MyStockTool.saveStocks(group, new java.util.ArrayList<StockInfoNew>());
						}
						// Group names are read again after emptying; fixed groups stay in the
						// list, now without stocks, and all others are dropped.
						java.util.ArrayList<String> fixedGroups = new java.util.ArrayList<String>();
						for (String group : MyStockTool.getGroups()) {
							if (MyStockTool.isFixedGroup(group)) {
								fixedGroups.add(group);
							}
						}
						MyStockTool.saveGroups(fixedGroups);
						// 清除自选股缓存
						DBUtils db = DBUtils.getInstance(WinnerApplication.getInstance());
						// Writes flag "0" to the version rows with selections 3 and 4, creating
						// them when absent.
						saveVersion(db, "version", "", 3,"","","0");
						saveVersion(db, "version", "", 4,"","","0");
					}
				}else{ // 上传失败
					HsLog.error("\u81ea\u9009\u80a1\u4e0a\u4f20\u5931\u8d25");
				}
				break;
			case 227:
				new MacsDownloadMyStockPacket(networkEvent.getMessageBody());
				break;
			default:
				break;
			}
		}

		@Override
		public void error(INetworkEvent networkEvent) {
			HsLog.error("error info...."+networkEvent.getErrorInfo());
		}
	};

	/**
	 * 保存版本信息.
	 */
	 final void saveVersion(DBUtils db, String uri, String projection, int selection, String selectionArgs, String sortOrder, String flagStr){

		// A null query result means no row matches the uri, selection and arguments, so one is
		// inserted; otherwise the matching row is updated with the same values.
		if(db.query(uri, selection, selectionArgs) == null){
			db.insert(uri, projection, selection, selectionArgs, sortOrder, flagStr);
		}else{
			db.update(uri, projection, selection, selectionArgs, sortOrder, flagStr);
		}
	}

}
