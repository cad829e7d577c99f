/*
 * Starts, polls, cancels and deletes file downloads through SDK control calls that take small JSON
 * strings, and reports progress to one listener. A single instance is normally used through
 * getInstance. Its Handler runs a one-second polling loop that reads the download status. The loop
 * reports progress until it reaches 100, then fetches the file info, records it in the static
 * pptDetail map and reports completion. Only one file is tracked at a time, because each start
 * with arguments replaces the stored bean and listener that the loop and the callbacks read.
 */
package com.soltetra.anychat.pptcontrol;

import android.os.Handler;

import com.soltetra.anychat.AnyChatCoreSDK;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * PPT下载管理类
 */
public class AnyChatDownload {
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile AnyChatDownload main = null;
    private static AnyChatCoreSDK anyChatCoreSDK;
    AnyChatDownloadEvent downloadEvent;
    DowloadBean dowloadBean;

    private AnyChatDownload() {
        // Handler() binds to the Looper of the constructing thread, and Android throws if that
        // thread has none. Polling and every listener callback run on that thread.
        handler = new Handler();
        anyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
    }

    /**
     * 设置保存根目录
     * @param savePath
     */
    public void initAnyChatDownload(String savePath) {
        // The path is placed into the JSON text as given.
        String buberStr = "{\"savepath\":\"" + savePath + "\"}";
        anyChatCoreSDK.SDKControl(90,
                buberStr);
    }

    /**
     * 单例获取
     * @return AnyChatDownload
     */
    public static AnyChatDownload getInstance() {

        // Checks outside the lock for speed and again inside it, so two racing threads create only
        // one instance.
        if (main == null) {
            synchronized (AnyChatDownload.class) {
                if (main == null) {
                    main = new AnyChatDownload();
                }
            }
        }
        return main;
    }

    /**
     * 开始下载
     *
     * @return
     */
    public String start(HashMap<String, String> fileInfo,
                      AnyChatDownloadEvent downloadEvent) {
        this.downloadEvent = downloadEvent;
        // Replaces any previously tracked file and listener. Any polling already running switches
        // to this file.
        dowloadBean = new DowloadBean(fileInfo.get("fileid"), fileInfo.get("fileurl"), fileInfo.get("filemd5"), fileInfo.get("filetype"), null);
        // ctrlcode 1 equals BRPPT_FILECTRL_DOWNLOAD. The returned string is the SDK's reply,
        // passed back unparsed.
        String buberStr = "{\"ctrlcode\":" + 1 + ",\"fileid\":\"" + fileInfo.get("fileid") + "\", \"fileurl\":\""
                + fileInfo.get("fileurl") + "\",\"filemd5\":\"" + fileInfo.get("filemd5") + "\",\"filetype\":\"" + fileInfo.get("filetype") + "\"}";
        String result = anyChatCoreSDK.SDKControl(91,
                buberStr);
        // Removing before posting keeps a single polling chain. The first status check happens
        // 1000 ms later.
        handler.removeCallbacks(dowloadRunnable);
        handler.postDelayed(dowloadRunnable, 1000);
        return result;

    }

    /**
     * 开始下载
     *
     * @return
     */
    public String start() {


        // Restarts the last tracked file, so it needs an earlier start with arguments or the
        // public constructor to have set dowloadBean.
        String buberStr = "{\"ctrlcode\":" + 1 + ",\"fileid\":\"" + dowloadBean.getFileid() + "\", \"fileurl\":\""
                + dowloadBean.getFileurl() + "\",\"filemd5\":\"" + dowloadBean.getFilemd5() + "\",\"filetype\":\"" + dowloadBean.getFiletype() + "\"}";
        String result = anyChatCoreSDK.SDKControl(91,
                buberStr);
        handler.removeCallbacks(dowloadRunnable);
        handler.postDelayed(dowloadRunnable, 1000);
        return result;

    }

    /**
     * 下载进度
     * @param downloadEvent
     * @param progress
     */
    final void callbackProgress(final AnyChatDownloadEvent downloadEvent,
                                final int progress) {

        // Posting moves the listener call onto the Handler's thread, whatever thread invoked this
        // method.
        handler.post(new Runnable() {
            @Override
            public void run() {

                downloadEvent.onProgress(progress);
            }
        });

    }

    /**
     * 下载完成
     * @param downloadEvent
     */
    final void callbackFinish(final AnyChatDownloadEvent downloadEvent, final String ppt) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // dowloadBean is read when the posted task runs, not when it is posted.
                pptDetail.put(dowloadBean.getFileid(), ppt);
                downloadEvent.onFinish(ppt);
            }
        });

    }

    /**
     * 下载错误
     * @param downloadEvent
     * @param error
     */
    final void callbackError(final AnyChatDownloadEvent downloadEvent,
                                final int error) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                downloadEvent.onError(error);
            }
        });

    }


    /**
     * 取消下载
     *
     * @return
     */
    public String cancel(String fileid) {

        String buberStr = "{\"ctrlcode\":" + 2 + ",\"fileid\":\"" + fileid + "\"}";
        // Polling stops before the cancel is sent, and no callback is raised for the cancellation.
        handler.removeCallbacks(dowloadRunnable);
        String result = anyChatCoreSDK.SDKControl(91,
                buberStr);
        return result;

    }

    /**
     * 删除下载
     *
     * @return
     */
    public String delete(String fileid) {

        String buberStr = "{\"ctrlcode\":" + 4 + ",\"fileid\":\"" + fileid + "\"}";
        // ctrlcode 4 equals BRPPT_FILECTRL_DELETE. Unlike cancel, this leaves any polling running.
        String result = anyChatCoreSDK.SDKControl(91,
                buberStr);
        return result;

    }

    /**
     * 获取下载状态
     */
    public String getStatus(String fileid) {

        // infocode 1 equals BRPPT_FILEINFO_DOWNLOAD_STATUS. getInfo uses 2, which equals
        // BRPPT_FILEINFO_PPTDETAILS.
        String buberStr = "{\"infocode\":" + 1 + ",\"fileid\":\"" + fileid + "\"}";
        return anyChatCoreSDK.SDKControl(92,
                buberStr);

    }

    /**
     * 获取资源信息
     */
    public String getInfo(String fileid) {

        String buberStr = "{\"infocode\":" + 2 + ",\"fileid\":\"" + fileid + "\"}";

        return anyChatCoreSDK.SDKControl(92,
                buberStr);

    }

    /**
     * PPT相关操作命令
     */
    public static final int BRPPT_FILECTRL_DOWNLOAD = 1; // 下载文件
    public static final int BRPPT_FILECTRL_CANCEL = 2; // 取消下载文件
    public static final int BRPPT_FILECTRL_DELETE = 4; // 删除文件

    public static final int BRPPT_FILETYPE_PPT = 1; // PPT文件
    public static final int BRPPT_FILETYPE_VIDEO = 2; // 视频文件
    public static final int BRPPT_FILETYPE_AUDIO = 3; // 音频文件
    public static final int BRPPT_FILETYPE_COMMZIP = 4; // 普通zip文件

    public static final int BRPPT_FILEINFO_DOWNLOAD_STATUS = 1; // 文件下载状态
    public static final int BRPPT_FILEINFO_PPTDETAILS = 2;

    public static final int ANYCHAT_CORESDKEVENT_PPTHELPER = 31;
    public static final int ANYCHAT_SERVERQUERY_PPTFILEINFO = 10;
    /**
     * Maps a fileid to the info string from getInfo. It is filled by callbackFinish and shared
     * across all instances.
     */
    public static HashMap<String, String> pptDetail = new HashMap<String, String>();

    public interface AnyChatDownloadEvent {
        /**
         * 下载进度
         *
         * @param progress
         */
        void onProgress(int progress);

        /**
         * 下载完成，返回资源信息
         *
         * @param pptPath
         */
        void onFinish(String pptPath);

        /**
         * PPT下载失败
         * @param error
         */
        void onError(int error);
    }

    Handler handler;

    // 每秒轮询一次下载状态
    Runnable dowloadRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // Each pass requests the status JSON for the tracked file, then either reschedules
                // itself or ends the chain.
                String status = getStatus(dowloadBean.getFileid());
                JSONObject json = new JSONObject(status);
                // getInt throws if "errorcode" is missing, which lands in the catch block and
                // reports -2.
                int errorcode = json.getInt("errorcode");
                if (errorcode == 0) {

                    // optInt yields 0 when "progress" is absent. Example: 40 reports progress and
                    // polls again 1000 ms later, while 100 stops polling and fetches the info.
                    int progress = json.optInt("progress");
                    if (100 == progress) {
                        handler.removeCallbacks(dowloadRunnable);
                        String ppt = getInfo(dowloadBean.getFileid());
                        callbackFinish(downloadEvent, ppt);
                    } else {
                        callbackProgress(downloadEvent, progress);
                        handler.postDelayed(dowloadRunnable, 1000);
                    }
                } else {
                    // Any non-zero SDK errorcode is passed to the listener as it is, and polling
                    // ends.
                    callbackError(downloadEvent, errorcode);
                    handler.removeCallbacks(dowloadRunnable);
                }

            } catch (Exception e) {
                // -2 reports a local failure, such as an unparsable status, as distinct from an
                // SDK errorcode.
                callbackError(downloadEvent, -2);
                handler.removeCallbacks(dowloadRunnable);
                e.printStackTrace();
            }
        }
    };

    /**
     * Creates an instance separate from the singleton, with its own Handler. It also resets the
     * shared static SDK handle and sets the save path the same way initAnyChatDownload does.
     */
    public AnyChatDownload(DowloadBean dowloadBean, AnyChatDownloadEvent downloadEvent) {
        this.dowloadBean = dowloadBean;
        this.downloadEvent = downloadEvent;
        handler = new Handler();
        anyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
        String buberStr = "{\"savepath\":\"" + dowloadBean.getSavepath() + "\"}";
        anyChatCoreSDK.SDKControl(90,
                buberStr);
    }

}
