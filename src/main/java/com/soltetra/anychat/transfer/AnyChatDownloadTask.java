/*
 * Downloads one file through the core SDK and reports progress by polling. The constructor passes
 * the save path with SDKControl(90). start then requests the download with SDKControl(91) and
 * schedules a Timer that queries status with SDKControl(92). Every tick below 100 percent reports
 * progress through onTaskStatusChanged. At 100 the task fetches the PPT details, calls
 * onDownloadDone and stops polling. cancel sends the cancel control code and stops the Timer.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatConverterUtils;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

public class AnyChatDownloadTask extends AnyChatTask {
	private String savepath;
	private String fileurl;
	private String filemd5;
	private int filetype;
	private int intervalTime;
	String fileid;
	
	Timer timer;
	TimerTask timerTask;
	
	public static final int ANYCHAT_CORESDKEVENT_PPTHELPER = 31;
	public static final int ANYCHAT_SERVERQUERY_PPTFILEINFO = 10;
	
	public static final int BRPPT_FILECTRL_DOWNLOAD = 0x01; // 启动下载当前文件
	public static final int BRPPT_FILECTRL_CANCEL = 0x02; // 取消下载当前文件
	public static final int BRPPT_FILECTRL_DELETE = 0x04; // 删除当前文件记录

	public static final int BRPPT_FILEINFO_DOWNLOAD_STATUS = 0x01; // 当前文件下载进度
	public static final int BRPPT_FILEINFO_PPTDETAILS = 0x02; // PPT文件详细信息
	
	AnyChatCoreSDK anyChatSDK;
	
	public AnyChatTaskStatusChangedEvent onTaskStatusChanged;
	
	public AnyChatDownloadTask(String savepath, String fileid, String url, String md5, int filetype, int interval, AnyChatTaskStatusChangedEvent event){
		this.savepath = savepath;
		this.fileurl = url;
		this.filetype = filetype;
		this.fileid = fileid;
		this.filemd5 = md5;
		intervalTime = interval;
		onTaskStatusChanged = event;
		
		anyChatSDK = AnyChatCoreSDK.getInstance(null);
		// Sent at construction, so the save path is set before start requests the download.
		String ctrlParam = "{\"savepath\":\"" + savepath + "\"}";
		anyChatSDK.SDKControl(90, ctrlParam);
	}
	
	@Override
	public void start() {
		// ctrlcode is sent as a number, while filetype is sent as a quoted string.
		String ctrlParam = "{\"ctrlcode\":" + BRPPT_FILECTRL_DOWNLOAD
				+ ",\"fileid\":\"" + fileid + "\", \"fileurl\":\"" + fileurl
				+ "\",\"filemd5\":\"" + filemd5 + "\",\"filetype\":\""
				+ filetype + "\"}";
		anyChatSDK.SDKControl(91, ctrlParam);
		
		timer = new Timer();
		timerTask = new TimerTask() {
			
			@Override
			public void run() {
				AnyChatTaskState sta = getStatus();
				// An exact float comparison, so a progress of 99.5 is still reported as progress
				// and polling continues.
				if(sta.process != 100){
					JSONObject obj = new JSONObject();
					obj.put("taskId", fileid);
					obj.put("process", sta.process);
					obj.put("bitRate", sta.bitRate);
					obj.put("status", sta.status);
					onTaskStatusChanged.OnTaskStatusChanged(obj);
				}else{
					String info = "{\"infocode\":" + BRPPT_FILEINFO_PPTDETAILS
							+ ",\"fileid\":\"" + fileid + "\"}";
					String res = anyChatSDK.SDKControl(92, info);
					JSONObject obj = new JSONObject(res);
					// Runs on the Timer thread, as do the progress callbacks.
					onTaskStatusChanged.onDownloadDone(new AnyChatResult(0, "下载成功"), obj);
					stopTimer();
				}

			}
		};
		// The first poll is after 1 s, then every intervalTime seconds; for example, interval 2
		// polls at 1 s, 3 s and 5 s. An interval of 0 or less makes schedule throw
		// IllegalArgumentException.
		timer.schedule(timerTask, 1000, intervalTime * 1000);
	}
	
	@Override
	public void cancel() {
		String ctrlParam = "{\"ctrlcode\":" + BRPPT_FILECTRL_CANCEL + ",\"fileid\":\"" + fileid + "\"}";
    	anyChatSDK.SDKControl(91, ctrlParam);
    	
    	stopTimer();
	}

	/** Stops the poll once, whether completion or cancel comes first. */
	private synchronized void stopTimer() {
		// The null check and the lock make a second call, or a call before start, do nothing.
		// Cancelling the Timer from inside its own task lets the current run finish.
		if(timerTask != null){
			timerTask.cancel();
			timerTask = null;
			timer.cancel();
			timer = null;
		}
	}
	
	@Override
	public AnyChatTaskState getStatus() {
		AnyChatTaskState sta = new AnyChatTaskState();
		String info = "{\"infocode\":" + BRPPT_FILEINFO_DOWNLOAD_STATUS + ",\"fileid\":\"" + fileid + "\"}";
		String res = anyChatSDK.SDKControl(92, info);
		JSONObject obj = new JSONObject(res);
		sta.process = AnyChatConverterUtils.toFloat(obj.opt("progress"));
		sta.bitRate = AnyChatConverterUtils.toFloat(obj.opt("bitRate"));
		sta.status = obj.optInt("status");
		return sta;
	}
	


	
}
