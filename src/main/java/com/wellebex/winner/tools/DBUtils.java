/*
 * Keeps one SQLiteOpenHelper per process for "winner.db" and creates its three tables on first
 * open: config, keyed by name; function, looked up by id, menu type and icon; and version, looked
 * up by uri, selection and selection args. Each method goes through getDatabase, which opens the
 * writable database on first use and reopens it if it has been closed. Many public methods are
 * one-line aliases of getValue, insert, update, setValue and removeValue, so a value written under
 * one name reads back under any other.
 */
package com.wellebex.winner.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database ("winner.db"): a name/value table for settings and remembered login
 * values, the table of home-page functions (per function id, menu type and icon), and the table of
 * downloaded file versions (per uri, selection and arguments). Several names stand for the same
 * operation because callers use them.
 */
public class DBUtils extends SQLiteOpenHelper {

    private static final String DB_NAME = "winner.db";
    /**
     * Changing this makes SQLite call onUpgrade on existing databases, and onUpgrade leaves the
     * tables as they are.
     */
    private static final int DB_VERSION = 1;
    private static final String T_CONFIG = "config";
    private static final String T_FUNCTION = "function";
    private static final String T_VERSION = "version";

    /**
     * The one shared helper, created on the first getInstance call.
     */
    private static DBUtils instance;
    private SQLiteDatabase database;

    private DBUtils(Context context) {
        // Passes the application context, so the singleton keeps no reference to an Activity that
        // calls getInstance.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    /**
     * synchronized so two threads calling at once cannot create two helpers; once the helper
     * exists, later calls ignore their context.
     */
    public static synchronized DBUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DBUtils(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key, so config holds at most one row per name: insert fails for a
        // name already present, while setValue replaces that row.
        db.execSQL("CREATE TABLE " + T_CONFIG + " (name TEXT PRIMARY KEY, value TEXT, description TEXT)");
        // function and version have no key constraint, so repeated inserts with the same lookup
        // columns add duplicate rows.
        db.execSQL("CREATE TABLE " + T_FUNCTION + " (function_id TEXT, menu_type INTEGER, function_name TEXT,"
                + " icon_url TEXT, priority TEXT, forbidden TEXT)");
        db.execSQL("CREATE TABLE " + T_VERSION + " (uri TEXT, projection TEXT, selection INTEGER,"
                + " selection_args TEXT, sort_order TEXT, flag TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The open database, for callers that group writes in one transaction. */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = getWritableDatabase();
        }
        return database;
    }

    // ---------------------------------------------------------------- name/value

    /** The value stored under name, or null. */
    public String getValue(String name) {
        // A missing name gives null; the finally block closes the cursor even when reading throws.
        Cursor c = getDatabase().query(T_CONFIG, new String[]{"value"}, "name=?", new String[]{Tool.nullToEmpty(name)}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public String getString(String name) {
        return getValue(name);
    }

    public String getConfig(String name) {
        return getValue(name);
    }

    public String query(String name) {
        return getValue(name);
    }

    public String queryValue(String name) {
        return getValue(name);
    }

    public String queryPassword(String name) {
        return getValue(name);
    }

    public String getPassword(String name) {
        return getValue(name);
    }

    /** Keeps a password under key (the counter and account it logs in to). */
    public void savePassword(String key, String password) {
        // Writes a null description and replaces any row already under key, older description
        // included.
        setValue(key, password, null);
    }

    /**
     * Sets every column, so update overwrites description too, with null when null is passed.
     */
    private static ContentValues config(String name, String value, String description) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("value", value);
        v.put("description", description);
        return v;
    }

    public long insert(String name, String value, String description) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the row is rejected, for
        // example because the name already exists.
        return getDatabase().insert(T_CONFIG, null, config(name, value, description));
    }

    public long insertValue(String name, String value, String description) {
        return insert(name, value, description);
    }

    public long insertPassword(String name, String value, String description) {
        return insert(name, value, description);
    }

    public int update(String name, String value, String description) {
        // Returns the number of rows changed: 0 when no row has this name, else 1 since name is
        // unique; it never inserts.
        return getDatabase().update(T_CONFIG, config(name, value, description), "name=?", new String[]{Tool.nullToEmpty(name)});
    }

    public int updateValue(String name, String value, String description) {
        return update(name, value, description);
    }

    public int updatePassword(String name, String value, String description) {
        return update(name, value, description);
    }

    /** Inserts or replaces the value under name. */
    public void setValue(String name, String value, String description) {
        // CONFLICT_REPLACE drops the row with the same name and writes the new one:
        // setValue("a","1",null) then setValue("a","2","d") leaves one row a, 2, d.
        getDatabase().insertWithOnConflict(T_CONFIG, null, config(name, value, description), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveValue(String name, String value, String description) {
        setValue(name, value, description);
    }

    public void saveConfig(String name, String value, String description) {
        setValue(name, value, description);
    }

    public void putString(String name, String value, String description) {
        setValue(name, value, description);
    }

    public void putValue(String name, String value, String description) {
        setValue(name, value, description);
    }

    public void removeValue(String name) {
        // Deleting a name that is not stored changes nothing.
        getDatabase().delete(T_CONFIG, "name=?", new String[]{Tool.nullToEmpty(name)});
    }

    public void remove(String name) {
        removeValue(name);
    }

    // ---------------------------------------------------------------- functions

    private static ContentValues function(String id, int menuType, String name, String iconUrl, String priority, String forbidden) {
        ContentValues v = new ContentValues();
        // id and icon pass through Tool.nullToEmpty, the same call the lookups make on their
        // arguments, so a row written with given values is found again with those values.
        v.put("function_id", Tool.nullToEmpty(id));
        v.put("menu_type", menuType);
        v.put("function_name", name);
        v.put("icon_url", Tool.nullToEmpty(iconUrl));
        v.put("priority", priority);
        v.put("forbidden", forbidden);
        return v;
    }

    /**
     * menu_type is bound as text; SQLite applies the column's integer affinity to it, so "3"
     * matches a stored 3.
     */
    private static final String FUNCTION_KEY = "function_id=? AND menu_type=? AND icon_url=?";

    /** The name of the function stored for this id, menu type and icon, or null. */
    public String queryFunction(String id, int menuType, String iconUrl) {
        Cursor c = getDatabase().query(T_FUNCTION, new String[]{"function_name"}, FUNCTION_KEY,
                new String[]{Tool.nullToEmpty(id), String.valueOf(menuType), Tool.nullToEmpty(iconUrl)}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public long insertFunction(String id, int menuType, String name, String iconUrl, String priority, String forbidden) {
        // Adds a row even when one with the same id, menu type and icon exists; queryFunction then
        // returns whichever matching row the cursor yields first.
        return getDatabase().insert(T_FUNCTION, null, function(id, menuType, name, iconUrl, priority, forbidden));
    }

    public int updateFunction(String id, int menuType, String name, String iconUrl, String priority, String forbidden) {
        // Changes every row that matches id, menu type and icon, rewriting the key columns with
        // the same values, and returns how many changed.
        return getDatabase().update(T_FUNCTION, function(id, menuType, name, iconUrl, priority, forbidden), FUNCTION_KEY,
                new String[]{Tool.nullToEmpty(id), String.valueOf(menuType), Tool.nullToEmpty(iconUrl)});
    }

    // ---------------------------------------------------------------- file versions

    private static ContentValues version(String uri, String projection, int selection, String args, String sortOrder, String flag) {
        ContentValues v = new ContentValues();
        v.put("uri", Tool.nullToEmpty(uri));
        v.put("projection", projection);
        v.put("selection", selection);
        v.put("selection_args", Tool.nullToEmpty(args));
        v.put("sort_order", sortOrder);
        v.put("flag", flag);
        return v;
    }

    /**
     * selection is stored as INTEGER and bound as text here, matched through the column's integer
     * affinity, like menu_type.
     */
    private static final String VERSION_KEY = "uri=? AND selection=? AND selection_args=?";

    /** The version (projection) stored for this file, or null. */
    public String query(String uri, int selection, String args) {
        Cursor c = getDatabase().query(T_VERSION, new String[]{"projection"}, VERSION_KEY,
                new String[]{Tool.nullToEmpty(uri), String.valueOf(selection), Tool.nullToEmpty(args)}, null, null, null);
        try {
            return c.moveToFirst() ? String.valueOf(c.getString(0)) : null;
        } finally {
            c.close();
        }
    }

    public long insert(String uri, String projection, int selection, String args, String sortOrder, String flag) {
        // Like insertFunction, adds a row without checking for one with the same uri, selection
        // and args.
        return getDatabase().insert(T_VERSION, null, version(uri, projection, selection, args, sortOrder, flag));
    }

    public int update(String uri, String projection, int selection, String args, String sortOrder, String flag) {
        // Returns the number of matching rows changed, 0 when the file has no stored version yet.
        return getDatabase().update(T_VERSION, version(uri, projection, selection, args, sortOrder, flag), VERSION_KEY,
                new String[]{Tool.nullToEmpty(uri), String.valueOf(selection), Tool.nullToEmpty(args)});
    }
}
