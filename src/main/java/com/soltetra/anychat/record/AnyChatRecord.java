/*
 * Starts and stops a stream recording through AnyChatCoreSDK and reports the result back to an
 * AnyChatRecordEvent. startRecord pushes SDK options, builds the JSON parameter object szUserStr
 * and the summed flag word, then calls StreamRecordCtrlEx with enable 1. completeRecord sends the
 * same flag word and JSON with enable 0. OnAnyChatRecordEvent forwards the file path, elapse and
 * both timestamps to the listener, then clears szUserStr, so completeRecord returns -2 until
 * startRecord runs again.
 */
package com.soltetra.anychat.record;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatErrorMsg;
import com.soltetra.anychat.util.json.JSONArray;
import com.soltetra.anychat.util.json.JSONException;
import com.soltetra.anychat.util.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AnyChatRecord {
	/**
	 * Layout part of the flag word, set by startRecord and reused by completeRecord so both calls
	 * send the same value.
	 */
	private int flags;
	private AnyChatRecordOpt recordOpt;
	private AnyChatRecordEvent recordEvent;
	/**
	 * JSON parameters kept between startRecord and completeRecord and cleared by the record
	 * callback.
	 */
	private JSONObject szUserStr;
	private AnyChatCoreSDK anyChatCoreSDK;
	/**
	 * Set only when the start call returns 0, in the form yyyy-MM-dd HH:mm:ss.
	 */
	private String startTime;
	private String endTime;

	public AnyChatRecord() {
		super();
	}

	public AnyChatRecord(AnyChatRecordOpt recordOpt,
			AnyChatRecordEvent recordEvent) {
		this.recordOpt = recordOpt;
		this.recordEvent = recordEvent;
	}

	/**
	 * Json参数设置
	 * 
	 * @throws JSONException
	 */
	public int startRecord() throws JSONException {

		// Returns before any SDK option is touched.
		if (recordOpt == null) {
			AnyChatJournal.error("录制失败参数错误");
			return 100701;
		}
		// An object kept from an earlier unfinished start is reused, so keys not written this
		// time, such as enckey, stay from that run.
		if (szUserStr == null) {
			szUserStr = new JSONObject();
		}
		// encKey
		if (recordOpt.getEncryptionKey() != null
				&& !"".equals(recordOpt.getEncryptionKey().trim())) {
			szUserStr.put("enckey", recordOpt.getEncryptionKey().trim());
		}
		// statusnotify
		szUserStr.put("statusnotify", recordOpt.getStatusnotify());

		// 本地录制路径
		AnyChatCoreSDK.SetSDKOptionString(12,
				recordOpt.getLocalFilePath());

		// The file type's value is shifted down by one before it is stored, so type 1 becomes 0.
		AnyChatCoreSDK.SetSDKOptionInt(140,
				(recordOpt.getFileType().type) - 1); // 文件存储格式

		AnyChatCoreSDK.SetSDKOptionString(73,
				"1");

		// 文件分段模式
		AnyChatCoreSDK
				.SetSDKOptionInt(
						144,
						(recordOpt.getRecordClipMode()
								.clipMode) - 2);

		// Height and width are set only when both are non-zero; otherwise no size option is
		// written.
		if (recordOpt != null && recordOpt.getHeigh() != 0
				&& recordOpt.getWidth() != 0) {
			AnyChatCoreSDK
					.SetSDKOptionInt(142,
							recordOpt.getHeigh()); // 设置录制视频尺寸的高度
			AnyChatCoreSDK
					.SetSDKOptionInt(141,
							recordOpt.getWidth()); // 设置录制视频尺寸的宽度
		}
		anyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
		// filename-自定义录制文件名
		if (recordOpt.getFileName() != null) {
			szUserStr.put("filename", recordOpt.getFileName());
		}
		// category-设置存储的目录名
		if (recordOpt.getCategory() != null
				&& !"".equals(recordOpt.getCategory())) {
			szUserStr.put("category", recordOpt.getCategory());
		}
		// JsonObject-WATERMARK
		JSONObject watermark = recordOpt.setPicWatermark(recordOpt.getPicAlpha(),
				recordOpt.getPicPosx(), recordOpt.getPicPosy(),
				recordOpt.getOverlayimgwidth(), recordOpt.getOverlayimgheight(),
				recordOpt.getImagepath());
		// JsonObject-TEXTOVERLAY
		JSONObject textoverlay = recordOpt.setTextWatermark(
				recordOpt.getFontcolor(), recordOpt.getTextAlpha(),
				recordOpt.getTextPosx(), recordOpt.getTextPosy(),
				recordOpt.getFontsize(), recordOpt.getText(),
				recordOpt.getFontfile(), recordOpt.getUseservertTime());
		// The watermark is attached only when its imagepath is non-empty, and the text overlay
		// only when its text is non-empty; either one, both or neither may be sent.
		if (watermark.optString("imagepath").length() > 0
				&& textoverlay.optString("text").length() > 0) {
			szUserStr.put("watermark", watermark);
			szUserStr.put("textoverlay", textoverlay);
		} else if (watermark.optString("imagepath").length() > 0) {
			szUserStr.put("watermark", watermark);
		} else if (textoverlay.optString("text").length() > 0) {
			szUserStr.put("textoverlay", textoverlay);
		}

		// JsonArray

		JSONArray streamlist = new JSONArray();

		// Each stream entry must be an AnyChatRecordStreamOpt and becomes one object holding
		// userid, streamindex and recordindex.
		if (recordOpt.getStreamlist().size() > 0) {
			for (int i = 0; i < recordOpt.getStreamlist().size(); i++) {
				JSONObject streamlistJson = new JSONObject();
				streamlistJson.put("userid",
						((AnyChatRecordStreamOpt) recordOpt.getStreamlist().get(i)).getUserID());

				streamlistJson.put("streamindex",
						((AnyChatRecordStreamOpt) recordOpt.getStreamlist().get(i)).getStreamindex());

				streamlistJson.put("recordindex",
						((AnyChatRecordStreamOpt) recordOpt.getStreamlist().get(i)).getRecordindex());

				streamlist.put(streamlistJson);

			}
		} else {
			// With an empty stream list, -2 is returned before StreamRecordCtrlEx is called, but
			// the options set above stay applied.
			AnyChatJournal.error("streamlist = "+recordOpt.getStreamlist());
			streamlist.put(recordOpt.getStreamlist());
			return -2;
		}
		szUserStr.put("streamlist", streamlist);

		// Must run before szUserStr is serialized below, because it also writes recordlayout and,
		// for one layout, layoutstyle into the JSON.
		flags = setRecordlayoutMode(recordOpt.getRecordlayout());

		/**
		 * 8192: 开始启动录制程序的标志位
		 */

		int result = 0;
		// The flag word is a sum. For a single view in server mode with default content it is 2048
		// + 4148 + 3 + 8192 = 14391.
		result = anyChatCoreSDK.StreamRecordCtrlEx(
				recordOpt.getUserID(),
				1, // enable = 1 (start)
				flags + setModeFlag(recordOpt.getMode())
						+ setRecordContent(recordOpt.getContent())
						+ 8192, 0,
				szUserStr.toString());

		if (result == 0) {
			Date date = new Date();
			startTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
					.format(date);

		} else {
			AnyChatJournal.error("录制失败");
		}
		AnyChatJournal.info("===开始录制：" + result + "===");
		return result;

	}

	/**
	 * 按模式类型设置录制标志位
	 * 
	 * @param model
	 * @return error;
	 */
	public int setModeFlag(AnyChatRecordOpt.AnyChatRecordMode model) {
		// Only server and stream modes add a value, chosen by layout: 4100 for either double
		// layout, 4148 for single, 4 for the rest. Other modes give 0.
		int error = 0;
		switch (model) {
		case BRAC_RECORD_SERVER_MODE:
		case BRAC_RECORD_STREAM_MODE:
			if (recordOpt.getRecordlayout() == AnyChatRecordOpt.AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_DOUBLE_VIEW
					|| recordOpt.getRecordlayout() == AnyChatRecordOpt.AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_DOUBLE_PIP_VIEW) {
				error = 4100;
			} else if (recordOpt.getRecordlayout() == AnyChatRecordOpt.AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_SINGLE_VIEW) {
				error = 4148;
			} else {
				error = 4;
			}
		default:
			break;
		}

		return error;

	}

	/**
	 * 设置录制内容
	 * 
	 * @param content
	 * @return
	 */
	public int setRecordContent(AnyChatRecordOpt.AnyChatRecordContent content) {
		// Default content gives 3, audio gives 2, and any other content gives 1.
		int error = 1;
		switch (content) {

		case BRAC_RECORD_DEFAULT_CONTENT:
			error = 3;
			break;
		case BRAC_RECORD_AUDIO:
			error = 2;
			break;
		default:
			break;
		}
		return error;

	}

	/**
	 * 设置录制布局并返回对应标志位
	 * 
	 * @param recodeType
	 * @return
	 */
	private int setRecordlayoutMode(AnyChatRecordOpt.AnyChatRecordLayoutType recodeType) {
		// The layout gives both the JSON recordlayout count and a flag value. Three, four and nine
		// views share 6960; single gives 2048; double gives 2864; double picture-in-picture gives
		// 2608.
		int Flags = 0;
		switch (recodeType) {
		case BRAC_RECORD_LAYOUT_THREE_VIEW:
			szUserStr.put("recordlayout", 3);
			Flags = 6960;
			break;
		case BRAC_RECORD_LAYOUT_THREE_VIEW_AND_PIP_VIEW:
			szUserStr.put("layoutstyle", 1);
			szUserStr.put("recordlayout", 3);
			Flags = 6960;
			break;
		case BRAC_RECORD_LAYOUT_SINGLE_VIEW:
			szUserStr
					.put("recordlayout", 1);
			Flags = 2048;
			break;
		case BRAC_RECORD_LAYOUT_FOUR_VIEW:
			szUserStr
					.put("recordlayout", 4);
			Flags = 6960;
			break;
		case BRAC_RECORD_LAYOUT_NINE_VIEW:
			szUserStr
					.put("recordlayout", 9);
			Flags = 6960;
			break;
		case BRAC_RECORD_LAYOUT_DOUBLE_VIEW:
			szUserStr
					.put("recordlayout", 2);
			Flags = 2864;
			break;
		case BRAC_RECORD_LAYOUT_DOUBLE_PIP_VIEW:
			szUserStr
					.put("recordlayout", 2);
			Flags = 2608;
			break;
		}

		return Flags;
	}

	/**
	 * 停止录制
	 */
	public int completeRecord() {

		// With no parameters from startRecord, or after the callback cleared them, nothing is sent
		// and -2 is returned.
		if (szUserStr == null) {
			AnyChatJournal.error("录制失败");
			return -2;
		} else {
			anyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
			// Uses the cached layout flags, but mode and content are read again from recordOpt, so
			// changing them between start and stop changes the stop flags.
			int result = anyChatCoreSDK.StreamRecordCtrlEx(
					recordOpt.getUserID(),
					0,
					flags + setModeFlag(recordOpt.getMode())
							+ setRecordContent(recordOpt.getContent())
							+ 8192,
					0, szUserStr.toString());

			if (result == 0) {
				Date date = new Date();
				endTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
						.format(date);

			} else {
				AnyChatJournal.error("录制失败");
			}
			AnyChatJournal.info("===结束录制：" + result + "===");
			return result;
		}
	}

	// 录制结果回调

	public void OnAnyChatRecordEvent(final int dwUserId, final int errorcode,
			final String filepath, final int elapse, final int flags,
			final int param, final String reserved) {
		// Clearing the parameters first ends this recording session, whether or not the listener
		// call below succeeds.
		szUserStr = null;
		AnyChatResult result = new AnyChatResult(errorcode,
				AnyChatErrorMsg.getErrorMsg(errorcode));
		JSONObject JSONObject = new JSONObject();
		try {

			JSONObject.put("filePath", filepath);
			JSONObject.put("elapse", elapse);
			// The timestamps come from the last successful start and stop calls.
			JSONObject.put("startTime", startTime);
			JSONObject.put("endTime", endTime);
			recordEvent.onRecordDone(result, JSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		AnyChatJournal.info("onRecordDoneresult:" + result.toString()
				+ "JSONObject:" + JSONObject.toString());
	}

	/**
	 * 录制过程中插入本地视频文件参数
	 */

	public int insertFileDuringRecord(int recoedindex, String filePath) {
		String s = String.valueOf(recoedindex);
		if (s == null) {
			AnyChatJournal.error("recordindex=" + recoedindex);
		}
		// The index and path go to the SDK as one JSON string under option 146, and the SDK's
		// return code is passed back unchanged.
		JSONObject insertFilePathJson = new JSONObject();
		try {

			insertFilePathJson.put("recordindex", recoedindex);
			insertFilePathJson.put("filename", filePath);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		int result = AnyChatCoreSDK
				.SetSDKOptionString(
						146,
						insertFilePathJson.toString());
		AnyChatJournal.info("===" + result + "===");

		return result;
	}

}
