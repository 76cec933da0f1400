/*
 * Watches the system clipboard in the background and, for each new text clip, opens
 * PostCopyPromptDialog in a new task with the copied text in the "msg" extra. onCreate stores the
 * ClipboardManager in a static field and registers the inner listener, and onDestroy unregisters
 * it. onStartCommand returns START_STICKY, so the system may recreate the service after killing
 * it.
 */
package com.dalrafen.viewinsinhalafont.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dalrafen.viewinsinhalafont.design.PostCopyPromptDialog;

public class PshycoCBWatcherService extends Service {

    private static final String TAG = "PshycoCBWatcherService";
    /**
     * Static and set only in onCreate, so it stays null until the service is first created.
     */
    public static ClipboardManager mClipboardManager;
    /**
     * Being one final instance means the object that onDestroy removes is the same one that
     * onCreate added.
     */
    private final PrimaryClipChangedListener mListener = new PrimaryClipChangedListener();

    @Override
    public void onCreate() {
        super.onCreate();

        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // One listener is registered each time the service is created, and onDestroy removes it.
        mClipboardManager.addPrimaryClipChangedListener(mListener);
    }

    @Override
    public void onDestroy() {
        mClipboardManager.removePrimaryClipChangedListener(mListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    private class PrimaryClipChangedListener implements ClipboardManager.OnPrimaryClipChangedListener {

        @Override
        public void onPrimaryClipChanged() {

            ClipData clipData = mClipboardManager.getPrimaryClip();
            // Non-text clips (images, URIs) carry no text to show
            if (clipData == null || clipData.getItemCount() == 0 || clipData.getItemAt(0).getText() == null) {
                return;
            }
            // Only the first item is read, and any further items in the clip are ignored.
            ClipData.Item item = clipData.getItemAt(0);

            String text = item.getText().toString();
            Log.i(TAG, "onPrimaryClipChanged");

            Intent intent=new Intent(PshycoCBWatcherService.this, PostCopyPromptDialog.class);
            // A Service has no task of its own, so this flag is required for startActivity to
            // launch the dialog.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("msg", text);
            startActivity(intent);

        }
    }

}
