/*
 * Copies a read-only SQLite database out of the assets into the app's database path and opens it
 * from there. createDataBase must have succeeded once before openDataBase is called, because the
 * open reads the file at the same path and does not create it. The opened handle is kept in a
 * field so that close can release it later.
 */
package com.test.combinationvehiclestest.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the study guide database that ships in the assets, copied to the app's database path.
 */
public class ExternalDatabaseHelper {

    private static final String DATABASE_NAME = "study_guide.db";

    private final Context context;
    /**
     * Set by openDataBase and stays null until the first open, which close allows for.
     */
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies the bundled database out of the assets, unless the copy is already there. A failed
     * copy is removed, so that the next start copies it again.
     */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DATABASE_NAME);
        // An existing file is never overwritten, so a changed asset reaches only installs that
        // have no copy yet.
        if (file.exists()) {
            return;
        }
        try (InputStream input = context.getAssets().open(DATABASE_NAME);
             OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the stream. A full buffer never gives 0, so the loop
            // runs until the whole asset is written.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Deleting here means a half-written file never passes the exists check on the next
            // call. The original exception is still thrown to the caller.
            file.delete();
            throw e;
        }
    }

    public SQLiteDatabase openDataBase() {
        // OPEN_READONLY makes any write through the returned handle fail. It also means the file
        // must already exist at this path.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
