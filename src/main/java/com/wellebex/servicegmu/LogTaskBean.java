/*
 * Mutable holder for one logging task: identifiers, start and end timestamps, duration, the log
 * path, and the message content, level and tag, all set through plain accessors.
 */
package com.wellebex.servicegmu;

public class LogTaskBean {
    private String taskId;
    private String taskName;
    // 任务发起的系统时间戳
    private long startTime;
    // 任务完成的系统时间戳
    private long endTime;
    // 任务执行时长
    private long duration;
    private String logPath;
    private String content;
    /**
     * Stored as a free string, so no set of allowed levels is enforced here.
     */
    private String level;
    private String tag;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
