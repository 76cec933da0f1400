/*
 * Adds, removes, checks and lists favourite messages in the favourite table of the frdata.db
 * database. Each method opens its own database handle, runs one statement with the message passed
 * through ConstFunctions.EscapeStringforSQL and placed inside a quoted SQL literal, then closes
 * the handle.
 */
package com.dalrafen.viewinsinhalafont.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dalrafen.viewinsinhalafont.constants.ConstFunctions;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper_favourite extends SQLiteAssetHelper{

    public DBHelper_favourite(Context context) {
        // Same name and version as DBHelper_recent, so both helpers use one database file that
        // holds both tables.
        super(context, "frdata.db", null, 1); //context, DB_name, factory, version
    }

    public void addToFavourite(String msg) {
        SQLiteDatabase db = getWritableDatabase();
        // Nothing checks for duplicates here, so adding the same text twice stores two rows.
        db.execSQL("INSERT INTO favourite (msg) VALUES ('" + ConstFunctions.EscapeStringforSQL(msg) + "')");
        db.close();
    }

    public boolean removeFromFavourite(String msg) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL("DELETE FROM favourite where msg='" + ConstFunctions.EscapeStringforSQL(msg) + "'");
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
            db.close();
            return false;
        }
        return true;
    }

    public boolean checkIntoFavourite(String msg) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("SELECT msg FROM favourite where msg='" + ConstFunctions.EscapeStringforSQL(msg) + "'", null);
        if (res.getCount() > 0) {
            res.close();
            db.close();
            return true;
        }
        res.close();
        db.close();
        return false;
    }

    public Cursor getFavourites() {
        SQLiteDatabase db = getReadableDatabase();
        // Aliasing favid to _id gives the column that Android cursor adapters require, and
        // descending order puts the highest id first.
        Cursor cursor = db.rawQuery("SELECT favid AS _id,msg FROM favourite ORDER BY favid DESC", null);
        cursor.moveToFirst();
        db.close();
        return cursor;
    }
}
