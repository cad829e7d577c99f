package com.wellebex.winner.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * <b>定义为单例模式</b>
 * 涉及的方法有：获取游标，插入数据，删除数据，更新数据
 *
 * </pre>
 */
public class MyDBUtils extends SQLiteOpenHelper {

    private static final String DB_NAME = "todo_db";// 数据库名称
    private static final String TABLE_NAME = "todo_table";// 数据表名称
    private static final int DB_VERSION = 1;// 首版本为1
    private static MyDBUtils instance;// 声明单例，只允许一个该实例的存在

    /**
     * 表中的数据字段
     */
    public static final String ID_COLUMN = "_id";
    public static final String TYPE_COLUMN = "todo_type";
    public static final String TIME_COLUMN = "todo_time";
    public static final String TITLE_COLUMN = "todo_title";
    public static final String CONTENT_COLUMN = "todo_content";

    private MyDBUtils(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The first call with a non-null context creates the helper; a null context before that
     * returns null, and later calls ignore their context.
     */
    public static MyDBUtils getInstance(Context context) {
        if (MyDBUtils.instance == null) {
            if (context != null) {
                MyDBUtils.instance = new MyDBUtils(context);
            }
        }
        return MyDBUtils.instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建数据表
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER primary key autoincrement, " +
                " todo_type text, todo_title text, todo_content text)");
    }

    /**
     * Dropping the table loses every stored row whenever the version rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 删除数据表
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns every column of every row; the caller must close the cursor.
     */
    public Cursor queryAll() {
        // 获得可读游标
        return getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
    }


    public long insertTodo(String mType, String mTitle,
                           String mContent) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(TYPE_COLUMN, mType);
        values.put(TITLE_COLUMN, mTitle);
        values.put(CONTENT_COLUMN, mContent);
        // Returns the new row's _id, or -1 when the insert fails.
        return db.insert(TABLE_NAME, null, values);
    }

    public void deleteTodo(int mId) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as a selection argument; if no row has it, nothing is deleted.
        db.delete(TABLE_NAME, ID_COLUMN + " = ?", new String[] { Integer.toString(mId) });
    }

    public void deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause removes every row.
        db.delete(TABLE_NAME, null, null);

    }

    public void updateTodo(int mId, String mType, String mTitle, String mContent) {
        SQLiteDatabase db = getWritableDatabase();
        String[] replacement = new String[1];
        replacement[0] = Integer.toString(mId);
        ContentValues values = new ContentValues();
        values.put(TYPE_COLUMN, mType);
        values.put(TITLE_COLUMN, mTitle);
        values.put(CONTENT_COLUMN, mContent);
        // Only the row with this _id changes, and all three columns are overwritten, with null for
        // any null argument.
        db.update(TABLE_NAME, values, ID_COLUMN + " = ?", replacement);
    }

    /**
     * Replaced with a new list on each read call, so a list returned earlier is not changed by
     * later calls.
     */
    private ArrayList<News> newsList;

    //获取所有列表项
    public List<News> getAllNews() {
        newsList = new ArrayList();
        Cursor cursor = queryAll();
        while (cursor.moveToNext()) {
            String type = cursor.getString(cursor.getColumnIndex("todo_type"));
            String title = cursor.getString(cursor.getColumnIndex("todo_title"));
            String content = cursor.getString(cursor.getColumnIndex("todo_content"));
            News news = new News(type, title, content);
            newsList.add(news);
        }
        cursor.close();
        // 获得ArrayList
        return newsList;
    }
    //根据类型返回对应列表项
    public List<News> getNewsByType(String str) {
        newsList = new ArrayList<News>();
        // The type is bound as a selection argument, and each News takes its type from str rather
        // than from the row.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, "todo_type=?", new String[]{str}, null, null, null);
        while (cursor.moveToNext()) {
            String title = cursor.getString(cursor.getColumnIndex("todo_title"));
            String content = cursor.getString(cursor.getColumnIndex("todo_content"));
            News news = new News(str, title, content);
            newsList.add(news);
        }
        cursor.close();
        // 获得ArrayList
        return newsList;
    }

}
