/*
 * Shown for a text passed in the "msg" extra: it displays the text, records it among the recent
 * texts, and offers one button that adds the text to favourites or removes it. The button label is
 * always recomputed from the favourites store, so it matches what is stored.
 */
package com.dalrafen.viewinsinhalafont.design;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dalrafen.viewinsinhalafont.R;
import com.dalrafen.viewinsinhalafont.helper.DBHelper_favourite;
import com.dalrafen.viewinsinhalafont.helper.DBHelper_recent;

public class PostCopyPromptDialog extends Activity {

    private String msg;
    private Button favouriteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_copy_prompt);

        msg = getIntent().getStringExtra("msg");
        ((TextView) findViewById(R.id.msg)).setText(msg);
        // Records the text each time onCreate runs.
        new DBHelper_recent(this).addToRecent(msg);

        favouriteButton = findViewById(R.id.favourite);
        // Sets the starting label before any click, from whether the text is already a favourite.
        showFavouriteAction();
        favouriteButton.setOnClickListener(v -> {
            DBHelper_favourite favourites = new DBHelper_favourite(this);
            // Reads the stored state at click time instead of keeping a flag, so the toggle stays
            // correct if the store changed elsewhere.
            if (favourites.checkIntoFavourite(msg)) {
                favourites.removeFromFavourite(msg);
            } else {
                favourites.addToFavourite(msg);
            }
            showFavouriteAction();
        });
    }

    private void showFavouriteAction() {
        favouriteButton.setText(new DBHelper_favourite(this).checkIntoFavourite(msg)
                ? R.string.remove_favourite : R.string.add_favourite);
    }
}
