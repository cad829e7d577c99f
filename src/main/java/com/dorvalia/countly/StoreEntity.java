package com.dorvalia.countly;

import android.content.ContentValues;

/**
 * One stored analytics event: its row id, event JSON, count, time, type (1 marks a session that the
 * next row completes) and session.
 */
public class StoreEntity {
    private long id;
    private String event;
    private int count;
    private long time;
    private int type;
    private String session;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /** The row to insert; the id is assigned by the table. */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("event", event);
        values.put("count", count);
        values.put("time", time);
        values.put("type", type);
        values.put("session", session);
        return values;
    }
}
