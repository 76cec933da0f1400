/*
 * Starts the clipboard watcher service and shows two lists, recently copied texts and favourites,
 * each read from its own database helper. onCreate binds an empty adapter to each ListView, and
 * onResume fills both with fresh cursors. Because onResume follows onCreate, the adapters exist
 * before they are filled.
 */
package com.dalrafen.viewinsinhalafont;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.dalrafen.viewinsinhalafont.helper.DBHelper_favourite;
import com.dalrafen.viewinsinhalafont.helper.DBHelper_recent;
import com.dalrafen.viewinsinhalafont.service.PshycoCBWatcherService;

public class MainActivity extends Activity {

    private SimpleCursorAdapter recentsAdapter;
    private SimpleCursorAdapter favouritesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs on every creation of the activity; for a service that is already running,
        // startService delivers a new start request rather than a second instance.
        startService(new Intent(this, PshycoCBWatcherService.class));
        // The lists stay empty here because the adapters get a null cursor; onResume supplies the
        // real rows.
        recentsAdapter = listMsgs(R.id.recents);
        favouritesAdapter = listMsgs(R.id.favourites);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time, so that texts copied meanwhile show.
        recentsAdapter.changeCursor(new DBHelper_recent(this).getRecents());
        favouritesAdapter.changeCursor(new DBHelper_favourite(this).getFavourites());
    }

    private SimpleCursorAdapter listMsgs(int listId) {
        // Each row shows the "msg" column in text1. A CursorAdapter also needs an "_id" column in
        // the cursor.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1,
                null, new String[]{"msg"}, new int[]{android.R.id.text1}, 0);
        ((ListView) findViewById(listId)).setAdapter(adapter);
        return adapter;
    }
}
