/*
 * Appends messages to the recent table of frdata.db and reads them back, highest recentid first,
 * as a cursor already moved to its first row with recentid aliased to _id.
 */
package com.dalrafen.viewinsinhalafont.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dalrafen.viewinsinhalafont.constants.ConstFunctions;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper_recent extends SQLiteAssetHelper
{
    public DBHelper_recent(Context context) {
        super(context, "frdata.db", null, 1); //context, DB_name, factory, version
    }

    public void addToRecent(String msg) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL("INSERT INTO recent (msg) VALUES ('" + ConstFunctions.EscapeStringforSQL(msg) + "')");
            db.close();
        } catch (SQLException e) {
            // A failed insert is dropped without logging or a result; only the handle is closed.
            db.close();
        }
    }

    public Cursor getRecents(){
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT recentid AS _id,msg FROM recent ORDER BY recentid DESC", null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
