/*
 * The app's home screen. Eight menu buttons and both exit-dialog buttons share one
 * MainMenuClickListener, told apart by numbers 0 to 9. A row is inflated for each entry of
 * AppSettings.apps, with a click handled by ActionClickListener case 1. The exit dialog is built
 * once here and only shown on back. A banner is added with case 4.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import app.editor.ui.ActionClickListener;
import app.editor.ui.AppInfo;
import app.editor.ui.AppSettings;
import app.editor.ui.BannerLayoutListener;
import app.editor.ui.MainMenuClickListener;

/**
 * The main menu: the editors, the album, share and rate, the developer's other apps and, on
 * back, the exit dialog.
 */
public final class MainActivity extends AppCompatActivity {

    public boolean adLoaded;
    public FrameLayout adContainerView1;
    public Dialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int[] buttons = {R.id.btnDeveloper, R.id.btnFrames, R.id.btnBgEdit, R.id.btnBgMix,
                R.id.btnCollage, R.id.btnAlbum, R.id.btnShare, R.id.btnRate};
        // The index of each button in the array is its case number, so reordering the array
        // changes what each button does.
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MainMenuClickListener(this, i));
        }

        // One row per app of the list the splash fetched: its name and its icon.
        LinearLayout appList = findViewById(R.id.appList);
        // The list holds plain Objects, and each entry is cast to AppInfo; an entry of another
        // type would throw ClassCastException here.
        for (Object app : AppSettings.apps) {
            AppInfo appInfo = (AppInfo) app;
            // Inflated with the list as parent but not attached, so its layout params fit the
            // list; the row is added just below.
            View row = getLayoutInflater().inflate(R.layout.app_item, appList, false);
            ((TextView) row.findViewById(R.id.appName)).setText(appInfo.packageName);
            Glide.with(this).load(appInfo.title).into((ImageView) row.findViewById(R.id.appIcon));
            row.setOnClickListener(new ActionClickListener(appInfo, 1, this));
            appList.addView(row);
        }

        // Built once and reused, so each back press shows the same dialog, and its buttons are set
        // up only once.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        // Cases 8 and 9 come after the eight menu indices, so one listener class also serves the
        // dialog.
        exitDialog.findViewById(R.id.btnStay).setOnClickListener(new MainMenuClickListener(this, 8));
        exitDialog.findViewById(R.id.btnExit).setOnClickListener(new MainMenuClickListener(this, 9));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        adContainerView1.addView(adView);
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 4));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen by itself; the dialog's buttons
        // decide what follows.
        exitDialog.show();
    }
}
