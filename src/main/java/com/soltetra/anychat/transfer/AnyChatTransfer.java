/*
 * Creates file transfer, upload and download tasks after checking their required arguments, and
 * routes file-completion callbacks from the core SDK. The latest task of each kind is kept in a
 * field and replaces the previous one. A completion arrives either as separate values or as a JSON
 * string. Either form is rebuilt into one JSONObject that first finishes the matching upload
 * callback and then, for a nonzero sender, goes to every registered file-received listener. A
 * link-close notice fails every upload still waiting in the static map.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class AnyChatTransfer {

	public AnyChatTransfer(AnyChatFileOpt fileOpt) {
		// With a null fileOpt the constructor logs and returns before creating the listener set or
		// storing fileOpt.
		if (fileOpt == null) {
			AnyChatJournal.error("fileOpt = " + fileOpt);
			return;
		}
		mfileReceivedEvent = new CopyOnWriteArraySet<>();
		this.fileOpt = fileOpt;
	}

	private CopyOnWriteArraySet<AnyChatFileReceivedEvent> mfileReceivedEvent;
	private AnyChatFileUploadEvent onFileUploadDone;
	/**
	 * Static and public, so every instance shares it; it is keyed by task guid, and the callbacks
	 * set it to null once it is empty.
	 */
	public static HashMap<String, AnyChatFileUploadEvent> uploadEventHashMap;
	private AnyChatFileOpt fileOpt;

	public AnyChatTransferTask createFileTransferTask(int targetUserId,
                                                      String fileName, int opInterval,
                                                      AnyChatFileTransferEvent onFileTransferDone) {
		// Returns null when fileName or the callback is null; the task is only built here, and the
		// caller starts it.
		if (fileName == null) {
			AnyChatJournal.error("localPath = " + fileName);
			return null;
		}

		if (onFileTransferDone == null) {
			AnyChatJournal.error("onFileTransferDone = "
					+ onFileTransferDone);
			return null;
		}

		transferTask = new AnyChatTransferTask(targetUserId, fileName, opInterval, onFileTransferDone);
		return transferTask;

	}

	public AnyChatUploadTask createFileUploadTask(
			AnyChatFileUploadOpt anyChatFileUploadOpt,
			AnyChatFileUploadEvent onFileUploadDone) {
		if (anyChatFileUploadOpt == null) {
			AnyChatJournal.error("anyChatFileUploadOpt = "
					+ anyChatFileUploadOpt);
			return null;
		}
		// The option object must carry a local path; without one, null is returned and no task is
		// built.
		String localPath = anyChatFileUploadOpt.getLocalPath();
		if (localPath == null) {
			AnyChatJournal.error("localPath = " + localPath);
			return null;
		}

		if (onFileUploadDone == null) {
			AnyChatJournal.error("onFileUploadDone = "
					+ onFileUploadDone);
			return null;
		}

		uploadTask = new AnyChatUploadTask(anyChatFileUploadOpt, onFileUploadDone);
		return uploadTask;
	}

	private AnyChatTransferTask transferTask;
	private AnyChatUploadTask uploadTask;
	private AnyChatDownloadTask downloadTask;

	public AnyChatUploadTask createFileUploadTask(String localPath,
			int targetUserId, String fileName, String fileDate,
			AnyChatFileUploadEvent onFileUploadDone) {
		if (localPath == null) {
			AnyChatJournal.error("localPath = " + localPath);
			return null;
		}

		if (onFileUploadDone == null) {
			AnyChatJournal.error("onFileUploadDone = "
					+ onFileUploadDone);
			return null;
		}
		// Replaces any earlier upload task, so only the latest one is completed by the value-based
		// OnAnyChatTransFile.
		uploadTask = new AnyChatUploadTask(localPath, targetUserId, fileName,
				fileDate, onFileUploadDone);
		return uploadTask;
	}

	public AnyChatDownloadTask createFileDownloadTask(String savepath,
			String fileid, String fileurl, String filename, int userid,
			int urlfiletype, AnyChatTaskStatusChangedEvent onTaskStatusChanged) {
		// The callback, savepath and fileurl are required, while fileid and filename may be null.
		if (onTaskStatusChanged == null) {
			AnyChatJournal.error("onTaskStatusChanged = "
					+ onTaskStatusChanged);
			return null;
		}
		if (savepath == null) {
			AnyChatJournal.error("savepath = " + savepath);
			return null;
		}
		if (fileurl == null) {
			AnyChatJournal.error("fileurl = " + fileurl);
			return null;
		}
		downloadTask = new AnyChatDownloadTask(savepath, fileid, fileurl,
				filename, userid, urlfiletype, onTaskStatusChanged);
		return downloadTask;
	}

	public void registerFileReceivedEvent(
			AnyChatFileReceivedEvent fileReceivedEvent) {
		if (fileReceivedEvent == null) {
			AnyChatJournal.error("fileReceived = " + fileReceivedEvent);
			return;
		}
		// A set, so a listener registered twice is notified only once per file.
		this.mfileReceivedEvent.add(fileReceivedEvent);
	}

	public void unRegisterFileReceivedEvent(
			AnyChatFileReceivedEvent fileReceivedEvent) {
		if (fileReceivedEvent == null) {
			AnyChatJournal.error("fileReceived = " + fileReceivedEvent);
			return;
		}
		this.mfileReceivedEvent.remove(fileReceivedEvent);
	}

	/**
	 * 文件传输完成通知
	 * 
	 * @param dwUserId
	 *            发送者ID
	 * @param fileName
	 *            文件名
	 * @param tmpFilePath
	 *            接收文件本地存放路径
	 * @param dwFileLength
	 *            文件长度
	 * @param wParam
	 *            用户自定义参数
	 * @param lParam
	 *            用户自定义参数
	 * @param dwTaskId
	 *            任务ID
	 */
	public void OnAnyChatTransFile(int dwUserId, String fileName,
			String tmpFilePath, int dwFileLength, int wParam, int lParam,
			int dwTaskId) {
		// The keys here differ from the incoming JSON form; listeners see dwUserid, FileName,
		// TempFilePath, dwFileLength and dwTaskId.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("dwUserid", dwUserId);
		jsonObject.put("FileName", fileName);
		jsonObject.put("TempFilePath", tmpFilePath);
		jsonObject.put("dwFileLength", dwFileLength);
		jsonObject.put("dwTaskId", dwTaskId);
		// Completes the latest upload task once and then clears it, so a later file completion
		// does not call it again.
		if (uploadTask != null && uploadTask.onFileUploadDone != null) {
			uploadTask.onFileUploadDone.onFileUploadDone(
					new AnyChatResult(0, "上传成功"), jsonObject);
			uploadTask = null;
		}
		if (this.mfileReceivedEvent.size() == 0) {
			return;
		}
		// A sender id of 0 is never forwarded to listeners, even when some are registered.
		if (dwUserId != 0) {
			for (AnyChatFileReceivedEvent fileReceivedEvent : mfileReceivedEvent) {
				fileReceivedEvent.onFileReceived(jsonObject);
			}
		}
	}

	public void OnAnyChatTransFile(String szJsonStr) {
		int dwUserId = 0;
		String tmpFilePath = null;
		String fileName = null;
		int dwFileLength = 0;
		int dwTaskId = 0;
		String szTaskGuid = null;
		try {
			// On any parse failure, the fields already read keep their values and the rest stay 0
			// or null; for example, a missing "taskguid" leaves the guid null and processing goes
			// on.
			JSONObject jsonObject = new JSONObject(szJsonStr);
			dwUserId = jsonObject.getInt("userid");
			tmpFilePath = jsonObject.getString("pathname");
			dwFileLength = jsonObject.getInt("length");
			fileName = jsonObject.getString("filename");
			dwTaskId = jsonObject.getInt("taskid");
			szTaskGuid = jsonObject.getString("taskguid");
		} catch (Exception ex) {
			AnyChatJournal.error("szJsonStr = " + szJsonStr);
		}

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("dwUserid", dwUserId);
		jsonObject.put("FileName", fileName);
		jsonObject.put("TempFilePath", tmpFilePath);
		jsonObject.put("dwFileLength", dwFileLength);
		jsonObject.put("dwTaskId", dwTaskId);
		jsonObject.put("taskId", szTaskGuid);
		if (uploadEventHashMap != null) {
			// Each guid's upload callback fires at most once, because its entry is removed right
			// after the call.
			if (uploadEventHashMap.containsKey(szTaskGuid)) {
				uploadEventHashMap.get(szTaskGuid).onFileUploadDone(new AnyChatResult(0, "上传成功"), jsonObject);
				uploadEventHashMap.remove(szTaskGuid);
			}

			// Dropping the emptied map lets the later null checks here and in
			// OnAnyChatLinkCloseMessage skip all work.
			if (uploadEventHashMap.isEmpty()) {
				uploadEventHashMap = null;
			}
		}
		if (this.mfileReceivedEvent.size() == 0) {
			return;
		}

		if (dwUserId != 0) {
			for (AnyChatFileReceivedEvent fileReceivedEvent : mfileReceivedEvent) {
				fileReceivedEvent.onFileReceived(jsonObject);
			}
		}
	}

	/**
	 * Every waiting upload gets a failure result carrying the link error code and null data, and
	 * then the whole map is discarded.
	 */
	public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
		if (uploadEventHashMap != null) {
			for (Map.Entry<String, AnyChatFileUploadEvent> entry : uploadEventHashMap
					.entrySet()) {
				entry.getValue().onFileUploadDone(new AnyChatResult(dwErrorCode), null);
			}
			uploadEventHashMap = null;
		}
	}

}
