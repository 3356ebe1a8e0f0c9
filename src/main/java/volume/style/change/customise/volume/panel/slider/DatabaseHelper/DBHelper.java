/*
 * Keeps favourite themes in a SQLite table, with one row per pair of category index and theme
 * index. insertFavourite adds a row, removeFavourite deletes by theme, and getIsFavourite reports
 * whether any row for a theme exists.
 */
package volume.style.change.customise.volume.panel.slider.DatabaseHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME="VolumeStyle.db";
    public static final String FAVOURITE_TABLE_NAME="tbl_favourite";
    public static final String FAVOURITE_COLUMN_ID="id";
    public static final String FAVOURITE_CATEGORY_INDEX="category_index";
    public static final String FAVOURITE_THEME_INDEX="theme_index";


    public DBHelper(Context context) {
        // Schema version 1; raising this number makes onUpgrade run on existing databases.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + FAVOURITE_TABLE_NAME + " (id integer primary key AUTOINCREMENT, " + FAVOURITE_CATEGORY_INDEX + " integer, " + FAVOURITE_THEME_INDEX + " integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every stored favourite, and onCreate then rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + FAVOURITE_TABLE_NAME);
        onCreate(db);
    }

    public long insertFavourite(int catId, int themeId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(FAVOURITE_CATEGORY_INDEX, catId);
        contentValues.put(FAVOURITE_THEME_INDEX, themeId);
        // Returns the new row id, or -1 on failure; nothing stops one theme from being stored in
        // several rows.
        return db.insert(FAVOURITE_TABLE_NAME, null, contentValues);
    }

    public Integer removeFavourite(int themeId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on theme index only, so that theme's rows are deleted under every category;
        // returns the number of rows removed.
        return db.delete(FAVOURITE_TABLE_NAME, FAVOURITE_THEME_INDEX + " = ? ", new String[]{String.valueOf(themeId)});
    }

    public boolean getIsFavourite(int themeId) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Integer> liststring = new ArrayList<>();
        Cursor res = db.rawQuery("select * from " + FAVOURITE_TABLE_NAME + " where " + FAVOURITE_THEME_INDEX + "=" + themeId, null);
        res.moveToFirst();
        while (res.isAfterLast() == false) {
            // Index 2 is theme_index, given the column order set in onCreate; only the number of
            // matching rows decides the result.
            liststring.add(res.getInt(2));
            res.moveToNext();
        }
        res.close();
        return liststring.size() != 0;
    }


}
