/*
 * Fetches log tasks from the "loggw" service, then turns each task's time window into hourly
 * ".log" files under filesDir/logs/file/<yyyy-MM-dd>. It zips each file beside its source, posts a
 * list of the zips per task, and uploads the listed zips, deleting each one in the upload
 * callback. Control runs getLogTaskId → handleLogTasks → buildUploadTasks → saveLogLists →
 * uploadLogFiles. buildUploadTasks must run before the upload step, because uploadLogFiles finds
 * each zip's path only through the fileIdMap that buildUploadTasks fills. pendingLogFiles and
 * zippedLogFiles are scratch lists reused by the collectors and zipLogFile.
 */
package com.wellebex.servicegmu;

import android.text.TextUtils;
import android.util.Log;

import com.wellebex.gmubase.Interface.IAppLogManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects hourly ".log" files for server-issued log tasks, zips each one next to its source, and
 * uploads the zips. The pending and zipped lists are shared instance state that is rebuilt for
 * every task, and the id map is rebuilt for every batch of tasks.
 */
public class AppLogManager implements IAppLogManager {
    /**
     * Absolute paths of the ".log" files matched by the collectors for the current task; cleared
     * before each task's scan.
     */
    private ArrayList<String> pendingLogFiles;
    /**
     * Absolute paths of the zips found or written by zipLogFile for the current task; cleared
     * before each task's zipping pass.
     */
    private ArrayList<String> zippedLogFiles;
    String filesDir ;
    String logDir ;
    /**
     * Maps each generated file id to its zip path, so upload requests and delete callbacks can
     * locate the file by id alone.
     */
    HashMap<Long, String> fileIdMap = new HashMap<>();

    public AppLogManager() {
        this.pendingLogFiles = new ArrayList();
        this.zippedLogFiles = new ArrayList();
        this.filesDir = HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath();
        // Root of the day folders; buildUploadTasks appends a "yyyy-MM-dd" folder name to this
        // path.
        this.logDir = this.filesDir + File.separatorChar + "logs" + File.separator + "file";
    }

    /**
     * Lazily creates the shared instance; synchronized so that concurrent first calls build only
     * one instance.
     */
    public static synchronized AppLogManager getInstance() {
        if(instance == null) {
            instance = new AppLogManager();
        }
        return instance;
    }

    @Override
    public void getLogTaskId() {
        // Request body identifying user, app and device; an empty user id is sent as "".
        JSONObject obj = new JSONObject();

        try {
            String userId = UserManager.getUid();
            obj.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
            obj.put("appId", AppConfig.getAppId());
            obj.put("udid", AppConfig.getDeviceUUID());
            LightRequestHelper.getInstance().requestGet("loggw", LightRequestHelper.getFunctionGetLogTask(),  obj, new LightRequestCallback() {
                public void onResult(JSONObject result) {
                    // The server response goes to handleLogTasks, which starts the collect, zip
                    // and upload chain.
                    AppLogManager.this.handleLogTasks(result);

                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * For each task, posts its file list to the save endpoint with the task id as a query
     * parameter. Only when the reply's err_no is 0 are that task's files uploaded.
     */
    public void saveLogLists(HashMap<Long, JSONObject> taskToLoglist) {
        Iterator entryIterator = taskToLoglist.entrySet().iterator();

        while(entryIterator.hasNext()) {
            Map.Entry<Long, JSONObject> entry = (Map.Entry)entryIterator.next();
            final Long key = entry.getKey();
            final String url = LightRequestHelper.getFunctionSaveLogList() + "?taskId=" + key;
            // The callback captures taskToLoglist and key, so uploadLogFiles later reads the same
            // list that was posted.
            LightRequestHelper.getInstance().request("loggw", url, (JSONObject)entry.getValue(), new LightRequestCallback() {
                public void onResult(JSONObject result) {
                    try {
                        int error_no = result.getInt("err_no");
                        if(error_no == 0) {
                            AppLogManager.this.uploadLogFiles(taskToLoglist, key);
                        } else {
                            LogUtils.d("dfy","上传文件列表失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Uploads each listed zip, finding its path through fileIdMap by id. That map holds the
     * entries of every task from the last buildUploadTasks call.
     */
    final void uploadLogFiles(HashMap<Long, JSONObject> taskToLoglist, Long key) {
        // Files are identified by the "id" values built in buildUploadTasks; the zip path comes
        // from fileIdMap rather than from the list itself.
        JSONObject loglist = taskToLoglist.get(key);

        try {
            JSONArray appLogFiles = loglist.getJSONArray("appLogFiles");
            int length = appLogFiles.length();

            for(int i = 0; i < length; ++i) {
                JSONObject logFile = appLogFiles.getJSONObject(i);
                final long fileId = logFile.optLong("id");
                JSONObject param = new JSONObject();
                param.put("id", fileId);
                LightRequestHelper.getInstance().upload("loggw", LightRequestHelper.getFunctionUploadLog(), fileIdMap.get(fileId), param, new LightRequestCallback() {
                    public void onResult(JSONObject result) {
                       // The path is looked up again when the callback runs, and the zip is
                       // deleted whatever the result contains.
                       String filePath =  fileIdMap.get(fileId);
                        File file = new File(filePath);
                        if (file.exists()){
                            file.delete();
                        }

                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Recursively adds ".log" files under parentPath, comparing the integer before the first "."
     * of each name with no. With flag true it keeps names <= no, and with flag false it keeps
     * names >= no. Example: no "09" with flag false keeps 09.log and 23.log but not 08.log. A name
     * whose leading part is not an integer throws NumberFormatException out of the scan.
     */
    public void collectLogFilesUpTo(String parentPath, String no, boolean flag) {
        File fileParent = new File(parentPath);
        if(fileParent.exists()) {
            File[] childFiles = fileParent.listFiles();
            if(childFiles != null && childFiles.length != 0) {
                int childFileLenth = childFiles.length;

                for(int i = 0; i < childFileLenth; ++i) {
                    File f = childFiles[i];
                    String childFilePath;
                    if(f.isDirectory()) {
                        childFilePath = f.getAbsolutePath();
                        this.collectLogFilesUpTo(childFilePath, no, flag);
                    } else {
                        childFilePath = f.getAbsolutePath();
                        if(childFilePath.endsWith(".log")) {
                            String fileName = childFilePath.substring(childFilePath.lastIndexOf("/") + 1);
                            fileName = fileName.substring(0, fileName.indexOf("."));
                            if(flag) {
                                // Passing Integer.MAX_VALUE as no with flag true keeps every
                                // hourly file, which is how whole days are taken.
                                if(Integer.parseInt(fileName) <= Integer.parseInt(no)) {
                                    this.pendingLogFiles.add(f.getAbsolutePath());
                                }
                            } else if(Integer.parseInt(fileName) >= Integer.parseInt(no)) {
                                this.pendingLogFiles.add(f.getAbsolutePath());
                            }
                        }
                    }
                }

            }
        } else {
            Log.d("dfy", "文件不存在!");
        }
    }

    /**
     * Same recursive scan, keeping names between beginNo and endNo inclusive; used when a task
     * starts and ends on the same day.
     */
    public void collectLogFilesInRange(String parentPath, String beginNo, String endNo) {
        File fileParent = new File(parentPath);
        if(fileParent.exists()) {
            File[] childFiles = fileParent.listFiles();
            if(childFiles != null && childFiles.length != 0) {
                int childFileLenth = childFiles.length;

                for(int i = 0; i < childFileLenth; ++i) {
                    File f = childFiles[i];
                    String childFilePath;
                    if(f.isDirectory()) {
                        childFilePath = f.getAbsolutePath();
                        this.collectLogFilesInRange(childFilePath, beginNo, endNo);
                    } else {
                        childFilePath = f.getAbsolutePath();
                        if(childFilePath.endsWith(".log")) {
                            String fileName = childFilePath.substring(childFilePath.lastIndexOf("/") + 1);
                            fileName = fileName.substring(0, fileName.indexOf("."));
                            // Example: beginNo "09", endNo "13" keeps 09.log through 13.log.
                            if(Integer.parseInt(fileName) >= Integer.parseInt(beginNo) && Integer.parseInt(fileName) <= Integer.parseInt(endNo)) {
                                this.pendingLogFiles.add(f.getAbsolutePath());
                            }
                        }
                    }
                }

            }
        } else {
            Log.d("dfy", "文件不存在!");
        }
    }

    /**
     * Writes filePath as the single entry of <zipedFolder>/<zipFileName>.zip and records the zip
     * path in zippedLogFiles. Returns true only when a new zip is written. A missing source
     * returns false and records nothing. I/O failures are rethrown as RuntimeException.
     */
    public boolean zipLogFile(String filePath, String zipedFolder, String zipFileName) {
        ZipOutputStream zos = null;
        BufferedInputStream bis = null;
        boolean flag = false;

        try {
            File fin = new File(filePath);
            if(!fin.exists()) {
                return false;
            }

            File fout = new File(zipedFolder + "/" + zipFileName + ".zip");
            // An existing archive is reused but still reported as not newly zipped
            if(fout.exists()) {
                this.zippedLogFiles.add(fout.getAbsolutePath());
                return flag;
            }

            FileOutputStream out = new FileOutputStream(fout);
            zos = new ZipOutputStream(new BufferedOutputStream(out));
            byte[] b = new byte[10240];
            // The entry takes the source's bare name, so "09.log" becomes the only entry in
            // "09.log.zip".
            ZipEntry entry = new ZipEntry(fin.getName());
            zos.putNextEntry(entry);
            FileInputStream in = new FileInputStream(fin);
            bis = new BufferedInputStream(in, 10240);

            int read;
            while((read = bis.read(b, 0, 10240)) != -1) {
                zos.write(b, 0, read);
            }

            this.zippedLogFiles.add(fout.getAbsolutePath());
            flag = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if(bis != null) {
                    bis.close();
                }

                if(zos != null) {
                    // Closing the zip stream writes the archive's central directory; the file is
                    // incomplete until this runs.
                    zos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }

        }

        return flag;
    }

    /**
     * Parses the task list only when err_no is 0. A missing field or a non-object element raises
     * JSONException, which drops the whole batch before any collecting starts.
     */
    public void handleLogTasks(JSONObject result) {
        try {
            if(result != null && result.getInt("err_no") == 0) {
                JSONArray data = result.getJSONArray("data");
                int count = data.length();
                if(count > 0) {
                    ArrayList<LogTaskBean> beanList = new ArrayList();

                    for(int i = 0; i < count; ++i) {
                        JSONObject jsonObject = (JSONObject)data.get(i);
                        LogTaskBean bean = new LogTaskBean();
                        // The setters are filled crosswise: appId goes to taskId, userId to
                        // taskName, and the response's taskId to duration. That duration value
                        // later serves as the task key and the id prefix.
                        bean.setTaskId(jsonObject.getString("appId"));
                        bean.setTaskName(jsonObject.getString("userId"));
                        bean.setDuration(jsonObject.getLong("taskId"));
                        bean.setStartTime(jsonObject.getLong("startTime"));
                        bean.setEndTime(jsonObject.getLong("endTime"));
                        beanList.add(bean);
                    }

                    HashMap<Long, JSONObject> taskToLoglist = this.buildUploadTasks(beanList);
                    this.saveLogLists(taskToLoglist);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one upload list per task, keyed by the task id held in duration. Returns null for a
     * null or empty list. A JSONException returns the tasks built so far. Tasks with the same id
     * overwrite each other.
     */
    public HashMap<Long, JSONObject> buildUploadTasks(ArrayList<LogTaskBean> beanList) {
        HashMap<Long, JSONObject> uploadTasks = null;
        if(beanList != null && beanList.size() > 0) {
            try {
                uploadTasks = new HashMap();
                this.fileIdMap.clear();
                Calendar cal = Calendar.getInstance();
                Iterator beanIterator = beanList.iterator();

                while(beanIterator.hasNext()) {
                    LogTaskBean bean = (LogTaskBean)beanIterator.next();
                    cal.setTimeInMillis(bean.getStartTime());
                    int starYear = cal.get(Calendar.YEAR);
                    int startMon = cal.get(Calendar.MONTH) + 1;
                    int startDay = cal.get(Calendar.DAY_OF_MONTH);
                    int startHour = cal.get(Calendar.HOUR_OF_DAY);
                    // The beans reuse fields as window bounds: logPath holds the start hour, level
                    // the start day folder, content the end hour and tag the end day folder.
                    bean.setLogPath(String.format("%02d", new Object[]{Integer.valueOf(startHour)}));
                    bean.setLevel(starYear + "-" + String.format("%02d", new Object[]{Integer.valueOf(startMon)}) + "-" + String.format("%02d", new Object[]{Integer.valueOf(startDay)}));
                    cal.setTimeInMillis(bean.getEndTime());
                    int endYear = cal.get(Calendar.YEAR);
                    int endMon = cal.get(Calendar.MONTH) + 1;
                    int endDay = cal.get(Calendar.DAY_OF_MONTH);
                    int endHour = cal.get(Calendar.HOUR_OF_DAY);
                    // An end exactly on the hour excludes that hour's file: 14:00 gives end hour
                    // "13". An end at 00:00 gives "-1", so nothing is taken from the end day.
                    if(cal.get(Calendar.MINUTE) == 0) {
                        --endHour;
                    }

                    bean.setContent(String.format("%02d", new Object[]{Integer.valueOf(endHour)}));
                    bean.setTag(endYear + "-" + String.format("%02d", new Object[]{Integer.valueOf(endMon)}) + "-" + String.format("%02d", new Object[]{Integer.valueOf(endDay)}));
                    long duration = bean.getDuration();
                    JSONObject logList = new JSONObject();
                    JSONObject appinfo = new JSONObject();
                    appinfo.put("platform", "android");
                    appinfo.put("udid", LightRequestHelper.getDeviceUUID());
                    String nickName = UserManager.getNickname();
                    appinfo.put("userName", nickName);
                    logList.put("appInfo", appinfo);
                    JSONArray appLogFiles = new JSONArray();
                    // For a same-day window only that day's folder is filtered by hour. Otherwise
                    // the start day keeps hours >= start and the end day keeps hours <= end. Day
                    // folders in between are kept whole.
                    if(bean.getLevel().equals(bean.getTag())) {
                        this.pendingLogFiles.clear();
                        this.collectLogFilesInRange(this.logDir + File.separator + bean.getLevel(), bean.getLogPath(), bean.getContent());
                    } else {
                        this.pendingLogFiles.clear();
                        this.collectLogFilesUpTo(this.logDir + File.separator + bean.getLevel(), bean.getLogPath(), false);
                        Calendar day = Calendar.getInstance();
                        day.setTimeInMillis(bean.getStartTime());
                        // Walks forward one day at a time from the start day, keeping the start's
                        // time of day, and takes every whole day before the end day. Example:
                        // 22:00 to 03:00 two days later takes only the single day in between.
                        for(day.add(Calendar.DAY_OF_MONTH, 1); day.getTimeInMillis() < bean.getEndTime(); day.add(Calendar.DAY_OF_MONTH, 1)) {
                            String dayName = day.get(Calendar.YEAR) + "-" + String.format("%02d", new Object[]{Integer.valueOf(day.get(Calendar.MONTH) + 1)}) + "-" + String.format("%02d", new Object[]{Integer.valueOf(day.get(Calendar.DAY_OF_MONTH))});
                            // Stops when the walk reaches the end day's folder name; that day is
                            // filtered by end hour below instead.
                            if(dayName.equals(bean.getTag())) {
                                break;
                            }
                            this.collectLogFilesUpTo(this.logDir + File.separator + dayName, String.valueOf(Integer.MAX_VALUE), true);
                        }
                        this.collectLogFilesUpTo(this.logDir + File.separator + bean.getTag(), bean.getContent(), true);
                    }

                    this.zippedLogFiles.clear();
                    Iterator pathIterator = this.pendingLogFiles.iterator();

                    String zipFileName;
                    while(pathIterator.hasNext()) {
                        String fp = (String)pathIterator.next();
                        // Each zip goes beside its source: ".../09.log" becomes ".../09.log.zip".
                        zipFileName = fp.substring(fp.lastIndexOf("/") + 1);
                        String folder = fp.substring(0, fp.lastIndexOf("/"));
                        this.zipLogFile(fp, folder, zipFileName);
                    }

                    pathIterator = this.zippedLogFiles.iterator();

                    while(pathIterator.hasNext()) {
                        String pendingFileName = (String)pathIterator.next();
                        zipFileName = pendingFileName.substring(pendingFileName.lastIndexOf("/") + 1);
                        // Takes the day-of-month part of the folder name, the text after the last
                        // "-" and before the last "/".
                        String pendingDate = pendingFileName.substring(pendingFileName.lastIndexOf("-") + 1, pendingFileName.lastIndexOf("/"));
                        String pendingIndex = zipFileName.substring(0, zipFileName.indexOf("."));
                        // The id is "4", the task id zero-padded to 11 digits, the day of month,
                        // and the hour from the file name. Example: task 123, folder ending "-07",
                        // file "09.log.zip" gives 4000000001230709.
                        long fileId = Long.valueOf(String.format("4%011d%s%s", new Object[]{Long.valueOf(duration), pendingDate, pendingIndex})).longValue();
                        this.fileIdMap.put(fileId, pendingFileName);
                        JSONObject jsonLog = new JSONObject();
                        jsonLog.put("id", fileId);
                        jsonLog.put("name", zipFileName);
                        appLogFiles.put(jsonLog);
                    }

                    logList.put("appLogFiles", appLogFiles);
                    uploadTasks.put(duration, logList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return uploadTasks;
    }

    private static AppLogManager instance;

}
