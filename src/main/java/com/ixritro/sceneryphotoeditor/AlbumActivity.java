/*
 * Lists the saved photos in a two-column grid with a banner below. The file paths are kept in the
 * shared AppSettings.stringList: onResume rebuilds it from two folders and then tells the adapter
 * to redraw. A new AdView is put in adContainerView1, and a layout listener with case 0 receives
 * it.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import app.editor.ui.AlbumActivityHolder;
import app.editor.ui.AlbumQuoteAdapter;
import app.editor.ui.AppSettings;
import app.editor.ui.BannerLayoutListener;

import java.io.File;

/**
 * Grid of the photos the app saved; a tap opens PhotoActivity.
 */
public final class AlbumActivity extends AppCompatActivity {

    public boolean adLoaded;
    public FrameLayout adContainerView1;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new AlbumQuoteAdapter(this, new AlbumActivityHolder(this)));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        adContainerView1.addView(adView);
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 0));
    }

    /** Lists the saved photos again each time the album shows, so a deleted one is gone. */
    @Override
    public void onResume() {
        super.onResume();
        // TextActivity saves under Pictures/Acmestudio/<app name>, ThirdActivity in the app's own pictures.
        File[] folders = {
                new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/Acmestudio/"
                        + getResources().getString(R.string.app_name).replace(" ", "").trim()),
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)};
        // The shared list is cleared first so that each resume lists every file once instead of
        // adding to the last pass.
        AppSettings.stringList.clear();
        for (File folder : folders) {
            // getExternalFilesDir can give null when storage is not available, and listFiles gives
            // null for a missing or unreadable folder; in either case the folder is skipped.
            File[] files = folder == null ? null : folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    AppSettings.stringList.add(file.getAbsolutePath());
                }
            }
        }
        // The list was replaced in full, so the whole adapter is refreshed rather than single
        // items.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
