/*
 * Keeps pending events in a SQLite database named Networks, with one table per appKey. insert adds
 * rows, select returns the oldest rows for upload and may delete some type 1 rows while reading,
 * and delete removes rows by a comma-separated id list. The service calls select and then delete
 * once a POST succeeds.
 */
package com.dorvalia.countly;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储事件
 */
public class NetworksCountlyStore extends SQLiteOpenHelper  {

    /**
     * The appKey constructor appends the key, so each key gets its own table in the same database.
     */
    private String TABLE_NAME = "countly_v1_";
    private static final String DATABASE_NAME = "Networks";
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "NetworksCountlyStore";


    public NetworksCountlyStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // SQLiteOpenHelper only calls onCreate when the database file is first created. Calling it
        // here makes sure the table exists for every appKey, and CREATE TABLE IF NOT EXISTS makes
        // repeated calls harmless.
        onCreate(getWritableDatabase());
    }

    public NetworksCountlyStore(Context context, String appKey) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Appended before onCreate runs, so the table created is the keyed one.
        TABLE_NAME += appKey;
        onCreate(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + "( id INTEGER primary key autoincrement,  event VARCHAR(2000) NOT NULL, count INTEGER, time INTEGER, type INTEGER, session VARCHAR(200))";
        db.execSQL(sql);
    }

    /**
     * Drops and recreates only this instance's table; tables for other appKeys stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        onCreate(db);
    }


    public long insert(StoreEntity entity) {
        NetworksCountly.DebugLog(TAG,entity.getEvent());
        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert(TABLE_NAME, null, entity.getContentValues());
    }

    /**
     * Returns up to count rows, oldest id first; a null count means 10. Fewer rows can come back
     * because some type 1 rows are deleted instead of returned. type and session are read from the
     * cursor but never set on the entity.
     */
    public List<StoreEntity> select(Integer count) {
        if (count == null) count = 10;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.query(TABLE_NAME, null, null, null, null, null, "id ASC", String.valueOf(count));

        List<StoreEntity> entities = new ArrayList<>();
        StoreEntity entity;
        if (res.moveToFirst()) {
            String session_next = "";
            for (int i = 0; i < res.getCount(); i++) {
                entity = new StoreEntity();
                entity.setId(res.getLong(0));
                entity.setEvent(res.getString(1));
                entity.setCount(res.getInt(2));
                entity.setTime(res.getLong(3));
                String session = res.getString(5);
                // type 为 1 时，若下一条记录属于同一 session 则删除本条
                if (1 == res.getInt(4)) {
                    session_next = "";
                    Cursor res_build = db.query(TABLE_NAME, new String[]{"session"}, "id=? ", new String[]{"" + (entity.getId() + 1)}, null, null, null, null);
                    while (res_build.moveToNext()) {
                        session_next = res_build.getString(0);
                    }
                    if (!session.equals(session_next)) {
                        entities.add(entity);
                    } else {
                        delete(entity.getId() + "");
                    }
                    res_build.close();
                } else {
                    entities.add(entity);
                }
                res.moveToNext();
            }
        }
        res.close();
        return entities;
    }

    /**
     * ids are pasted straight into the IN clause, so they must be a comma-separated list of
     * numbers, as toEvents and select produce. Returns the number of rows removed.
     */
    public int delete(String ids) {
        if (ids == null || ids.length() == 0) return 0;
        SQLiteDatabase db = this.getWritableDatabase();
        int size = db.delete(TABLE_NAME, "id IN (" + ids + ")", null);
        return size;
    }

}
