/*
 * Uploads one local file through the core SDK and polls its progress on a timer. A constructor
 * builds a single JSON user string from the filename and category. The options form also adds an
 * encryption key and a custom JSON object. start() gets a task id from the SDK, stores the upload
 * callback under that id in the shared AnyChatTransfer map, applies the bitrate cap and starts the
 * transfer. On success it schedules a poll that calls getStatus() and either reports progress or
 * ends polling. cancel() and getStatus() use the id that start() assigns, so start() must run
 * first.
 */
package com.soltetra.anychat.transfer;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.AnyChatOutParam;
import com.soltetra.anychat.main.AnyChatJournal;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.util.AnyChatConverterUtils;
import com.soltetra.anychat.util.json.JSONObject;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AnyChatUploadTask extends AnyChatTask {
	
	private AnyChatOutParam mAnyChatOutParam;
	
	
	//timer
	Timer timer;
    /**
     * Both polling handles are created together in start(). They are cleared from the timer thread
     * when polling ends, or from cancel(); null means no poll is running.
     */
    TimerTask timerTask;
	
	private String localPath;
	/**
	 * Receives progress through OnTaskStatusChanged and failure through onFileUploadDone; start()
	 * also stores it in the shared map under the task id.
	 */
	public AnyChatFileUploadEvent onFileUploadDone;
    /**
     * Seconds between status polls. Only exactly 0 becomes the 1-second default, and the period is
     * this value times 1000 ms, so 3 gives 3000 ms. A negative value is kept and makes
     * Timer.schedule throw.
     */
    private int intervalTime;
    private boolean isOverlayUpload;
    /**
     * Only the options constructor sets this; start() raises negative values to 0 before passing
     * it to the SDK.
     */
    private int maxBitrate;
    /**
     * JSON text sent with the transfer; it keeps its empty initial value unless a constructor
     * replaces it.
     */
    private String userstr ="";
    private AnyChatCoreSDK anyChatSDK;

    /**
     * Null until start() runs. After that it is the key for the shared event map and for every SDK
     * query or cancel on this upload.
     */
    String uploadTaskguid;
	
	public AnyChatUploadTask(String localPath, int intervalTime, String filename, String category, AnyChatFileUploadEvent onFileUploadDone) {
		this.localPath = localPath;
		this.onFileUploadDone = onFileUploadDone;
		this.intervalTime = intervalTime==0 ? 1 /*默认1秒*/: intervalTime;
		this.isOverlayUpload = false;
        JSONObject jsonObject=new JSONObject();
        // Null, blank or whitespace-only names are left out of the user JSON.
        if(filename!=null&&filename.trim().length()>0){
            jsonObject.put("filename", filename);
        }
        if(category!=null&&category.trim().length()>0) {
            jsonObject.put("category", category);
        }
        if (jsonObject.toString().trim().length()>0){
            userstr=jsonObject.toString();
        }

        anyChatSDK = AnyChatCoreSDK.getInstance(null);
	}

	public AnyChatUploadTask(AnyChatFileUploadOpt opt, AnyChatFileUploadEvent onFileUploadDone) {
		this.localPath = opt.getLocalPath();
		this.onFileUploadDone = onFileUploadDone;
		this.intervalTime = opt.getIntervalTime()==0 ? 1 /*默认1秒*/: opt.getIntervalTime();
		this.isOverlayUpload = opt.isOverlayUpload();
		this.maxBitrate = opt.getMaxBitrate();

        JSONObject jsonObject = new JSONObject();
        String filename = opt.getFilename();
        if (filename != null && filename.trim().length() > 0) {
            jsonObject.put("filename", filename);
        }
        String category = opt.getCategory();
        if (category != null && category.trim().length() > 0) {
            jsonObject.put("category", category);
        }

        //拼接加密Key
        if ((opt.getEncryptionKey() != null) && (!("".equals(opt.getEncryptionKey().trim())))) {
            jsonObject.put("enckey", opt.getEncryptionKey().trim());
        }

        //拼接自定义JSON
        if (opt.getStrJson() != null && opt.getStrJson().trim().length() > 0) {
            // A malformed custom JSON string is printed and dropped, so the upload still goes
            // ahead without a strJson entry.
            try {
                jsonObject.put("strJson", new JSONObject(opt.getStrJson()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (jsonObject.toString().trim().length() > 0) {
            userstr = jsonObject.toString();
        }

        anyChatSDK = AnyChatCoreSDK.getInstance(null);
	}
	
	public String getTaskId() {
		return uploadTaskguid;
	}
	
	/**
	 * 根据文件的全路径名取得文件名（带后缀）
	 * @param localPath 文件全路径
	 * @return 文件名，路径中没有"/"时返回空串
	 */
	public String getFileNameWithSuffix(String localPath) {
		if (localPath == null || localPath.length() == 0) {
			return "";
		}
		int filePos = localPath.lastIndexOf("/");
		// Example: "/sdcard/a/b.jpg" gives "b.jpg", while "b.jpg" gives "". A path ending in "/"
		// also gives "".
		return (filePos == -1) ? "" : localPath.substring(filePos + 1);
	}

    @Override
    public void start() {

        //重新创建一个AnyChatOutParam
        mAnyChatOutParam = new AnyChatOutParam();
        //生成上传/下载taskguid
        uploadTaskguid = AnyChatCoreSDK.GetSDKOptionString(29);
        //保存一下event
        AnyChatUploadTask.this.putUploadEvent(uploadTaskguid, AnyChatUploadTask.this.onFileUploadDone);

        // Negative caps are clamped so the SDK option never receives a value below 0.
        if (maxBitrate < 0) {
            maxBitrate = 0;//默认为0
        }
        //传输文件最大码率
        AnyChatCoreSDK.SetSDKOptionInt(46, this.maxBitrate);

        //256：覆盖上传
        int ret = anyChatSDK.TransFileEx(uploadTaskguid, 0, localPath, this.isOverlayUpload ? 256 : 0, userstr);
        // A nonzero return means the transfer did not start, so no poll is scheduled and only the
        // code is logged.
        if (ret == 0) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Each tick makes a fresh SDK query on the timer thread, so every callback
                    // below arrives on that thread, not the caller's.
                    AnyChatTaskState state = AnyChatUploadTask.this.getStatus();
                    // A progress of exactly 100 stops polling without any callback. Progress is
                    // filled in only for status 2, so ticks with any other status take this first
                    // branch.
                    if (state.process!=100){//状态没有进度100的时候，将状态回调出去
                        JSONObject jsonObject= new JSONObject();
                        jsonObject.put("taskId", uploadTaskguid);
                        jsonObject.put("process", state.process);
                        jsonObject.put("bitRate", state.bitRate);
                        jsonObject.put("status",state.status);

                        // Progress reports go out only for these two statuses. The JSON carries
                        // taskId, process, bitRate and status.
                        if (state.status==1 || state.status==2){//开始上传或上传中
                            AnyChatUploadTask.this.onFileUploadDone.OnTaskStatusChanged(jsonObject);
                        }else if (state.status==7){//网络质量
                            // This is the only failure the poll reports: code -1 with an empty
                            // JSON. The callback is then unregistered and polling stops.
                            AnyChatUploadTask.this.onFileUploadDone.onFileUploadDone(new AnyChatResult(-1, "当前网络环境较差"), new JSONObject());
                            AnyChatUploadTask.this.removeUploadEvent(uploadTaskguid);
                            if (timer!=null){
                                timer.cancel();
                                timer=null;

                            }
                            if (timerTask!=null){
                                timerTask.cancel();
                                timerTask=null;
                            }
                        }else {//其他状态取消定时器
                            // Any other status ends polling silently, with no callback and no
                            // removal from the shared map.
                            if (timer!=null){
                                timer.cancel();
                                timer=null;
                            }
                            if (timerTask!=null){
                                timerTask.cancel();
                                timerTask=null;
                            }
                        }
                    }else{
                        if (timer!=null){
                            timer.cancel();
                            timer=null;
                        }
                        if (timerTask!=null){
                            timerTask.cancel();
                            timerTask=null;
                        }
                    }

                }
            };

            //执行定时器
            timer.schedule(timerTask, 0, 1000 * intervalTime);
        }else {
            AnyChatJournal.error(" startUploadTask = " + ret);
        }

    }

    @Override
    public void cancel() {
        // The event is removed even when the SDK refuses the cancel. The poll timer is stopped
        // only when the cancel succeeds.
        int ret =anyChatSDK.CancelTransTaskEx(uploadTaskguid, 0, 0);
        AnyChatUploadTask.this.removeUploadEvent(uploadTaskguid);
        if (ret ==0 ){
            if (timer!=null){
                timer.cancel();
                timer=null;

            }
            if (timerTask!=null){
                timerTask.cancel();
                timerTask=null;
            }
        }else{
            AnyChatJournal.error(" cancelUploadTask = " + ret);
        }
    }

    @Override
    public AnyChatTaskState getStatus() {
        AnyChatTaskState state =new AnyChatTaskState();

        mAnyChatOutParam = new AnyChatOutParam();
        int ret =anyChatSDK.QueryTransTaskInfoEx(uploadTaskguid, 6, mAnyChatOutParam);
        // On success the out-param holds JSON text whose status, bitRate and progress fields are
        // read below; optInt reads a missing field as 0.
        if (ret == 0){
            String jsonStr = mAnyChatOutParam.GetStrValue();
            JSONObject tempJson= new JSONObject(jsonStr);
            int status = tempJson.optInt("status");
            int bitrate=tempJson.optInt("bitRate");
            state.bitRate= AnyChatConverterUtils.toFloat(bitrate);
            state.status=status;
            // Only status 2 copies progress into state.process; any other status leaves it as
            // AnyChatTaskState starts it.
            switch (status) {
                case 2://上传中
                    int progress = tempJson.optInt("progress");
                    state.process= AnyChatConverterUtils.toFloat(progress);
                    break;
            }

        }else{
            AnyChatJournal.error(" getStatusUploadTask = " + ret);
        }

        return state;
    }

    final void removeUploadEvent(String uploadTaskguid){
        // Both map helpers lock on AnyChatTransfer.class, so registration and removal from
        // different tasks and timer threads do not interleave.
        synchronized (AnyChatTransfer.class) {
        if (AnyChatTransfer.uploadEventHashMap ==null){
            return;
        }

        if (!AnyChatTransfer.uploadEventHashMap.isEmpty()){
            if(AnyChatTransfer.uploadEventHashMap.containsKey(uploadTaskguid)){
                AnyChatTransfer.uploadEventHashMap.remove(uploadTaskguid);
            }
        }
        // The shared map is set back to null once the last entry is gone and putUploadEvent
        // recreates it, so code reading it must allow for null.
        if (AnyChatTransfer.uploadEventHashMap.isEmpty()){
            AnyChatTransfer.uploadEventHashMap =null;
        }
        }
    }

    private void putUploadEvent(String uploadTaskguid,AnyChatFileUploadEvent onFileUploadDone){
        synchronized (AnyChatTransfer.class) {
        if(AnyChatTransfer.uploadEventHashMap ==null){
            AnyChatTransfer.uploadEventHashMap  =new HashMap<String, AnyChatFileUploadEvent>();
        }
        // A reused id replaces the earlier callback, since HashMap keeps one value per key.
        AnyChatTransfer.uploadEventHashMap.put(uploadTaskguid,onFileUploadDone);
        }
    }

}
