/*
 * Sends one local file to a user through the core SDK and polls its progress on a background
 * Timer. start begins the transfer and, when it succeeds, schedules getStatus every intervalTime
 * seconds. Each poll reports progress as JSON until progress reaches exactly 100, and then reports
 * success once and stops. cancel aborts the task by its id and stops the same timer.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatOutParam;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatConverterUtils;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 文件传输任务
 */

public class AnyChatTransferTask extends AnyChatTask {

	private int userId;
	private String localPath;
	private int intervalTime;
	public AnyChatFileTransferEvent onFileTransferDone;
	private AnyChatCoreSDK anyChatSDK;
	private AnyChatOutParam mAnyChatOutParam;
	/**
	 * Task id returned by TransFile; it stays 0 until start succeeds, and cancel and every status
	 * query use it.
	 */
	int mTastID = 0;
	Timer timer;
	TimerTask timerTask;

	public AnyChatTransferTask(int userId, String localPath, int intervalTime,
			AnyChatFileTransferEvent onFileTransferDone) {
		super();
		this.userId = userId;
		this.localPath = localPath;
		this.intervalTime = intervalTime;
		this.onFileTransferDone = onFileTransferDone;
		anyChatSDK = AnyChatCoreSDK.getInstance(null);
	}

	@Override
	public void start() {
		mAnyChatOutParam = new AnyChatOutParam();
		int ret = anyChatSDK.TransFile(userId, localPath, 0, 0, 0,
				mAnyChatOutParam);
		if (ret == 0) {
			mTastID = mAnyChatOutParam.GetIntValue();
			timer = new Timer();
			timerTask = new TimerTask() {
				@Override
				public void run() {
					AnyChatTaskState anyChatTaskStatus = getStatus();
					// Runs on the Timer's own thread, so both callbacks arrive there and not on
					// the caller's thread.
					if (anyChatTaskStatus.process != 100){
						JSONObject jsonObject=new JSONObject();
						jsonObject.put("taskId",mTastID);
						jsonObject.put("process",anyChatTaskStatus.process);
						jsonObject.put("bitRate",anyChatTaskStatus.bitRate);
						jsonObject.put("status",anyChatTaskStatus.status);
						onFileTransferDone.OnTaskStatusChanged(jsonObject);
					} else {
						onFileTransferDone.onFileTransferDone(
								new AnyChatResult(0, "发送成功"), null);
						stopTimer();
					}
				}
			};
			// The first poll runs at once, and the period is intervalTime seconds in milliseconds,
			// so 2 gives 2000. An intervalTime of 0 or less makes Timer.schedule throw
			// IllegalArgumentException.
			timer.schedule(timerTask, 0, intervalTime * 1000);
		} else {
			AnyChatJournal.error(" startTransferTask = " + ret);
		}
	}

	@Override
	public void cancel() {
		int ret = anyChatSDK.CancelTransTask(-1, mTastID);
		// The timer keeps polling if the cancel call fails.
		if (ret == 0) {
			stopTimer();
		} else {
			AnyChatJournal.error(" cancelTransferTask = " + ret);
		}
	}

	/** Stops the poll once, whether completion or cancel comes first. */
	private synchronized void stopTimer() {
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public AnyChatTaskState getStatus() {
		// Each field keeps its default when its query fails, and all three queries share one
		// out-parameter that is read right after each call.
		AnyChatTaskState anyChatTaskStatus = new AnyChatTaskState();
		// info type 1: progress
		if (anyChatSDK.QueryTransTaskInfo(-1, mTastID,
				1, mAnyChatOutParam) == 0) {
			anyChatTaskStatus.process = AnyChatConverterUtils
					.toFloat(Integer.valueOf(mAnyChatOutParam.GetIntValue()));
		}
		// info type 2: bit rate
		if (anyChatSDK.QueryTransTaskInfo(-1, mTastID,
				2, mAnyChatOutParam) == 0) {
			anyChatTaskStatus.bitRate = AnyChatConverterUtils
					.toFloat(Integer.valueOf(mAnyChatOutParam.GetIntValue()));
		}
		// info type 3: task status
		if (anyChatSDK.QueryTransTaskInfo(-1, mTastID,
				3, mAnyChatOutParam) == 0) {
			anyChatTaskStatus.status = mAnyChatOutParam.GetIntValue();
		}
		return anyChatTaskStatus;
	}
}
