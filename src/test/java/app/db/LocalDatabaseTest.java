/*
 * Checks that LocalDatabase built with variant 1 opens a file named OfflineUpload.db whose
 * statistics table starts with four zeroed rows. It then checks that a file stamped with a newer
 * schema version is reopened with those same zeroed statistics and an empty contents table.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LocalDatabase variant 1, the offline upload file. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    /**
     * Collects every statistic into a TreeMap, so the returned text lists names in sorted order
     * and can be compared with one fixed string whatever order the rows come back in.
     */
    static String statistics(SQLiteDatabase db) {
        TreeMap<String, Long> rows = new TreeMap<>();
        try (Cursor c = db.rawQuery("select statistic_name, value from offline_signal_statistics", null)) {
            while (c.moveToNext()) {
                rows.put(c.getString(0), c.getLong(1));
            }
        }
        return rows.toString();
    }

    @Test
    public void offlineFileKeepsItsTablesAcrossVersions() {
        String fresh = "{completed_requests=0, failed_requests=0, last_successful_request_time=0, total_requests=0}";
        LocalDatabase helper = new LocalDatabase(RuntimeEnvironment.getApplication(), 1);
        assertEquals("OfflineUpload.db", helper.getDatabaseName());
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(fresh, statistics(db));
        ContentValues row = new ContentValues();
        row.put("timestamp", 1);
        db.insert("offline_signal_contents", null, row);
        // A file from a newer version goes through onDowngrade to onUpgrade and is rebuilt empty
        db.setVersion(2);
        // Closing the helper releases the file, so the second helper opens it afresh and reads the
        // version 2 just written.
        helper.close();
        db = new LocalDatabase(RuntimeEnvironment.getApplication(), 1).getWritableDatabase();
        assertEquals(fresh, statistics(db));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "offline_signal_contents"));
    }
}
