/*
 * SQLite helper for two separate database files at schema version 1, chosen by variant. For
 * variant 0, onCreate builds allah_name_table, and the name methods open the database on each call
 * to insert, update or query it. Favourite state is stored as the text "true" or "false". For
 * other variants, onCreate builds the offline signal tables. onUpgrade drops a variant's tables
 * and reruns onCreate, losing stored rows, and onDowngrade does the same only for variant 1.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.android.gms.internal.ads.ju0;

import java.util.ArrayList;

import model.NameItem;

public final class LocalDatabase extends SQLiteOpenHelper {

    // 1 opens the offline upload database, any other value the names database
    public final int variant;

    public LocalDatabase(Context context,int variant) {
        super(context,variant==1 ? "OfflineUpload.db" : "AllahNames.db", null, 1);
        this.variant = variant;
    }

    public final void insertName(String audio, String name, String nameMean, String nameDetail, String image) {
        SQLiteDatabase writeableDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("audio_path", audio);
        contentValues.put("show_name", name);
        contentValues.put("name_mean", nameMean);
        contentValues.put("image_path", image);
        // New rows start unfavoured, and only the exact string "true" later counts as a favourite.
        contentValues.put("name_favourite", "false");
        contentValues.put("name_detail", nameDetail);

        // name_id is assigned by AUTOINCREMENT, and no other column is unique, so inserting the
        // same values twice stores two rows.
        writeableDatabase.insertWithOnConflict("allah_name_table", null, contentValues, SQLiteDatabase.CONFLICT_NONE);

        writeableDatabase.close();
    }

    public final void updateFavourite(int id, String favourite) {
        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name_favourite", favourite);

        // Any string is stored as given, so "True" or "1" later reads as not favourite. An id with
        // no row updates nothing and raises no error.
        writableDatabase.update("allah_name_table", contentValues, "name_id = ?", new String[]{String.valueOf(id)});
        writableDatabase.close();
    }

    public final ArrayList<NameItem> getAllNames() {
        SQLiteDatabase readableDatabase = this.getReadableDatabase();
        ArrayList<NameItem> name = new ArrayList<>();
        Cursor cursor = readableDatabase.rawQuery("select * from allah_name_table", null);
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex("name_id"));

            String namee = cursor.getString(cursor.getColumnIndex("show_name"));
            String audio = cursor.getString(cursor.getColumnIndex("audio_path"));
            String image = cursor.getString(cursor.getColumnIndex("image_path"));
            String favourite = cursor.getString(cursor.getColumnIndex("name_favourite"));
            String mean = cursor.getString(cursor.getColumnIndex("name_mean"));
            String detail = cursor.getString(cursor.getColumnIndex("name_detail"));

            name.add(new NameItem(id, namee, image, mean, detail));
            cursor.moveToNext();
        }
        readableDatabase.close();
        cursor.close();
        return name;
    }

    public final boolean isFavourite(int id) {
        SQLiteDatabase readableDatabase = this.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("select name_favourite from allah_name_table WHERE name_id = " + id, null);

        // The id must match a row: with no row the cursor is empty and getString throws. A null
        // name_favourite would make equals throw, though rows written by insertName start with
        // "false".
        cursor.moveToFirst();
        Log.i("ContentValues", "getFav: " + cursor.getString(cursor.getColumnIndex("name_favourite")));
        if (cursor.getString(cursor.getColumnIndex("name_favourite")).equals("true")) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    public final ArrayList<NameItem> getFavourites() {
        ArrayList<NameItem> name = new ArrayList<>();
        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("select * from allah_name_table WHERE name_favourite = 'true' ", null);

        // The cursor starts before the first row, so moveToNext alone visits every matching row
        // and returns false at once when none match.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("name_id"));

            String namee = cursor.getString(cursor.getColumnIndex("show_name"));
            String audio = cursor.getString(cursor.getColumnIndex("audio_path"));
            String image = cursor.getString(cursor.getColumnIndex("image_path"));
            String favourite = cursor.getString(cursor.getColumnIndex("name_favourite"));
            String mean = cursor.getString(cursor.getColumnIndex("name_mean"));
            String detail = cursor.getString(cursor.getColumnIndex("name_detail"));

            name.add(new NameItem(id, namee, image, mean, detail));
        }
        writableDatabase.close();
        cursor.close();
        return name;
    }


    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (variant) {
            case 0:
                String sqlLiteQuery = "create table allah_name_table(name_id INTEGER PRIMARY KEY AUTOINCREMENT ,audio_path TEXT,show_name TEXT,name_mean TEXT,image_path TEXT,name_favourite TEXT,name_detail TEXT )";
                db.execSQL(sqlLiteQuery);
                break;
            default:
                db.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER PRIMARY_KEY, serialized_proto_data BLOB)");
                db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY_KEY, value INTEGER)");
                ju0.I1(db, "failed_requests");
                ju0.I1(db, "total_requests");
                ju0.I1(db, "completed_requests");
                // Besides whatever ju0.I1 writes, this adds a last_successful_request_time row
                // with value 0 to offline_signal_statistics.
                ContentValues values = new ContentValues();
                values.put("statistic_name", "last_successful_request_time");
                values.put("value", Long.valueOf(0));
                db.insert("offline_signal_statistics", null, values);
                break;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       switch (variant) {
           case 0:
               // The table is dropped first because onCreate uses CREATE TABLE without IF NOT
               // EXISTS, which fails on an existing table.
               db.execSQL("DROP TABLE IF EXISTS allah_name_table");
               onCreate(db);
               break;
           default:
               db.execSQL("DROP TABLE IF EXISTS offline_signal_contents");
               db.execSQL("DROP TABLE IF EXISTS offline_signal_statistics");
               onCreate(db);
               break;
       }
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    switch (variant) {
            case 1:
                // Variant 1 treats a stored version above 1 as a reset and wipes its rows. The
                // names database falls back to SQLiteOpenHelper's default, which throws an
                // SQLiteException instead of opening.
                onUpgrade(db , oldVersion, newVersion);
                break;
            default:
                super.onDowngrade(db, oldVersion, newVersion);
                break;
        }
	}

}
