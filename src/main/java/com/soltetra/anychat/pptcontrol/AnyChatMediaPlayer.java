/*
 * Plays an image, local video or URL stream into a SurfaceView through the SDK's stream-play
 * calls, all keyed by a task guid read from the SDK when the player is built. The constructors
 * initialise the stream and, in most branches, bind the surface as video user 0. start, pause and
 * stop send control codes and report PLAY, PAUSE or STOP to the listener. start also launches a
 * one-second poll that reports FINISH once the play status is no longer 1. destroy stops playback
 * and then releases the task.
 */
package com.soltetra.anychat.pptcontrol;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *音视频文件播放
 */
public class AnyChatMediaPlayer {

    /**
     * These values are passed to onPlayStatus. FINISH is raised only by the polling task.
     */
    private static final int PLAY = 1;
    private static final int PAUSE = 2;
    private static final int STOP = 3;
    private static final int FINISH = 4;
    private AnyChatCoreSDK anychatSDK;
    /**
     * Read from an SDK string option in every constructor and passed to every stream call on this
     * player.
     */
    private String Taskguid;

    /**
     * Created when the player is built, so it binds to that thread's Looper and polling runs
     * there.
     */
    Handler mHandler = new Handler();
    AnyChatMediaPlayerEvent e;

    public AnyChatMediaPlayer(String path, SurfaceView sIvew, boolean isOverView, AnyChatMediaPlayerEvent e) {
        this.e = e;
        anychatSDK = AnyChatCoreSDK.getInstance(null);
        Taskguid = AnyChatCoreSDK.GetSDKOptionString(29);
        // Uses the same init type, 3, as the video branch of the options constructor, but with no
        // encryption key.
        anychatSDK.StreamPlayInit(Taskguid, path, 3, "{\"streamindex\":5}");
        /*设置surfaceview在surface之上*/
        sIvew.setZOrderOnTop(isOverView);
        sIvew.setZOrderMediaOverlay(isOverView);
        // The surface is bound to a video index, which is then attached to user 0.
        int bindindex = anychatSDK.mVideoHelper.bindVideo(sIvew.getHolder());
        anychatSDK.mVideoHelper.SetVideoUser(bindindex, 0);
        sIvew.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 播放音视频
     *
     * @param opt      播放参数
     * @param listener
     */
    public AnyChatMediaPlayer(MediaPlayerOpt opt, AnyChatMediaPlayerEvent listener) {
        String path = opt.getPath();
        boolean isOverView = opt.isShowTop();
        String enckey = null;
        if (opt.getEncryptionKey() != null){
        	// The key is trimmed, and a blank key is left out of the JSON entirely.
        	enckey = opt.getEncryptionKey().trim();
        }
        SurfaceView sIvew = opt.getSurfaceView();
        e = listener;
        JSONObject object = new JSONObject();
        try {
            object.put("streamindex", 5);
            if (enckey != null && !"".equals(enckey)) {
                object.put("enckey", enckey);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        anychatSDK = AnyChatCoreSDK.getInstance(null);
        Taskguid = AnyChatCoreSDK.GetSDKOptionString(29);

        // Also registers the listener with AnyChatSDK, so it may receive events from there as
        // well.
        AnyChatSDK.getInstance().setMediaPlayByPptStream(listener);

        //在线视频，URL地址
        if (!TextUtils.isEmpty(opt.getPath()) && (opt.getMediaType() == 3)) {
            String content = opt.getPath().trim();
            // A path that is blank after trimming returns here, before any init or surface
            // binding.
            if ("".equalsIgnoreCase(content)) {
                return;
            }
            // The URL branch sends the plain stream JSON, so an encryption key is not passed for
            // URLs.
            int OpenSRet = anychatSDK.StreamPlayInit(Taskguid, content,
                    131,
                    "{\"streamindex\":5}");
            if (OpenSRet == 0)//如果已经成功建立任务，就播放。
            {
                // Playback begins here without starting the poll or notifying the listener. Those
                // happen only through start().
                anychatSDK.StreamPlayControl(Taskguid, 1, 0, 0, "");
            }
        } else if (!TextUtils.isEmpty(opt.getPath()) && opt.getMediaType() == 1) {//图片
            anychatSDK.StreamPlayInit(Taskguid, path, 1, "{\"streamindex\":5}");
            // The image branch returns without binding the SurfaceView.
            return;

        } else if (!TextUtils.isEmpty(opt.getPath()) && opt.getMediaType() == 2) {//视频
            anychatSDK.StreamPlayInit(Taskguid, path, 3, object.toString());
        }

		/*设置surfaceview在surface之上*/
        sIvew.setZOrderOnTop(isOverView);
        sIvew.setZOrderMediaOverlay(isOverView);
        // Reached by the URL and video branches, and also by other media types or an empty path,
        // which bind the surface without any init.
        int bindindex = anychatSDK.mVideoHelper.bindVideo(sIvew.getHolder());
        anychatSDK.mVideoHelper.SetVideoUser(bindindex, 0);
        sIvew.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 播放指定路径的文件
     * @param path
     * @param listener
     */
    public AnyChatMediaPlayer(String path, AnyChatMediaPlayerEvent listener) {
        e = listener;
        anychatSDK = AnyChatCoreSDK.getInstance(null);
        Taskguid = AnyChatCoreSDK.GetSDKOptionString(29);
        // Initialises with type 1, as the image branch does, and binds no surface.
        anychatSDK.StreamPlayInit(Taskguid, path, 1, "{\"streamindex\":5}");
    }

    /**
     * 开始
     */
    public int start() {
        int result = 0;
        result = anychatSDK.StreamPlayControl(Taskguid, 1, 0, 0, "");
        if (mHandler != null) {
            // Removing before posting keeps a single poll chain, and the first check happens 1000
            // ms after start.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 1000);
        }
        if (e != null) {
            e.onPlayStatus(PLAY);
        }
        return result;
    }

    /**
     * 暂停
     */
    public int pause() {
        if (mHandler != null) {
            // Polling stops before the pause is sent, so the paused state is not reported as
            // FINISH.
            mHandler.removeCallbacks(mRunnable);
        }
        int result = anychatSDK.StreamPlayControl(Taskguid, 2, 0, 0, "");
        if (e != null) {
            e.onPlayStatus(PAUSE);
        }
        return result;
    }

    /**
     * 停止
     */
    public int stop() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        int result = 0;
        result = anychatSDK.StreamPlayControl(Taskguid, 3, 0, 0, "");
        if (e != null) {
            e.onPlayStatus(STOP);
        }
        return result;
    }

    /**
     * seek到指定位置
     *
     * @param progress 目标位置
     * @return
     */
    public int seekTo(int progress) {
        // Seeking passes the target position to the SDK but neither notifies the listener nor
        // touches polling.
        return anychatSDK.StreamPlayControl(Taskguid, 4, progress, 0, "");
    }

    /**
     * 资源释放
     */
    public int destroy() {
        // stop() runs first, so the listener receives STOP before the task is destroyed.
        stop();
        int result = 0;
        result = anychatSDK.StreamPlayDestroy(Taskguid, 0);
        return result;
    }

    /**
     * 获取taskGuid
     */
    public String getTaskguid() {
        return Taskguid;
    }

    /**
     * 获取当前状态
     *
     * @return
     */
    public String getPlayStatus() {
        return anychatSDK.StreamPlayGetInfo(Taskguid, 1);
    }


    Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                String status = getPlayStatus();
                JSONObject json = new JSONObject(status);
                // optInt gives 0 when "playstatus" is missing, so a missing value counts as not
                // playing.
                int mPlayStatus = json.optInt("playstatus");

                if (1 == mPlayStatus) {
                    mHandler.postDelayed(mRunnable, 1000);
                } else {// 不在播放状态，视为播放结束
                    // Any status other than 1 ends polling and reports FINISH once.
                    mHandler.removeCallbacks(mRunnable);
                    if (e != null) {
                        e.onPlayStatus(FINISH);
                    }
                }

            } catch (JSONException e) {
                // A parse error ends polling without any event, because the task is not posted
                // again.
                e.printStackTrace();
            }
        }
    };

    public interface AnyChatMediaPlayerEvent {
        void onPlayStatus(int status);
    }

}
