/*
 * Lays a quote in the asset font over the photo cached as temp_photo2.jpg. Two launchers, both
 * QuoteResultCallback (index 0 and 1), bring the quote text back. Three buttons share
 * TextActivityClickListener, told apart by index. getPathFromUri turns a MediaStore Uri into a
 * file path. onBackPressed returns the text, font name and colour only when a caller is waiting
 * for a result.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import app.editor.ui.BannerLayoutListener;
import app.editor.ui.QuoteResultCallback;
import app.editor.ui.TextActivityClickListener;

/****************************************************************
 * @class  com.ixritro.sceneryphotoeditor.TextActivity
 *
 * @brief  Puts an outlined quote over the photo (cache temp_photo2.jpg) and saves the result.
 *         Started for a result (ThirdActivity), back returns the text, its font and colour.
*****************************************************************/

public final class TextActivity extends AppCompatActivity {

    /** The quote's font, a file under assets/fonts/. */
    public static final String TYPEFACE_NAME = "DejaVuSerif-Italic.ttf";

    public boolean adLoaded;
    public View adContainerView1;
    public StrokeTextView quoteTxt;
    public View layoutSaving;

    /**
     * Index 0 and index 1 of QuoteResultCallback tell the two quote sources apart.
     */
    public final ActivityResultLauncher quoteListLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QuoteResultCallback(this, 0));
    public final ActivityResultLauncher customQuoteLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new QuoteResultCallback(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        layoutSaving = findViewById(R.id.layoutSaving);
        ImageView photo = findViewById(R.id.photo);
        // This BitmapDrawable constructor decodes the file at that path; if the file is absent,
        // the drawable holds no bitmap and the photo area stays empty.
        photo.setBackground(new BitmapDrawable(getResources(), getCacheDir().getAbsolutePath() + "/temp_photo2.jpg"));

        quoteTxt = findViewById(R.id.quoteTxt);
        // The face is loaded once from assets and set on both the StrokeTextView and its inner
        // textView, so both draw the quote in the same font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + TYPEFACE_NAME);
        quoteTxt.setTypeface(typeface);
        quoteTxt.textView.setTypeface(typeface);

        // Indexes 0 to 2 stand for align, quote and save.
        findViewById(R.id.alignBtn).setOnClickListener(new TextActivityClickListener(this, 0));
        findViewById(R.id.quoteBtn).setOnClickListener(new TextActivityClickListener(this, 1));
        findViewById(R.id.saveBtn).setOnClickListener(new TextActivityClickListener(this, 2));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        ((ViewGroup) adContainerView1).addView(adView);
        // Case 11 selects this screen's banner branch.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 11));
    }

    /** The file path (MediaStore's _data column) of a saved MediaStore item. */
    public final String getPathFromUri(Uri uri) {
        // Only the DATA column is asked for, so it is column 0 of the first row.
        Cursor cursor = getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        // The cursor is closed before returning, once the string has been copied out.
        cursor.close();
        return path;
    }

    @Override
    public void onBackPressed() {
        // A caller waiting for a result (ThirdActivity) gets the text as it stands.
        if (getCallingActivity() != null) {
            // The result carries the current text, the asset font's file name and the colour as an
            // ARGB int.
            Intent textIntent = new Intent();
            textIntent.putExtra("TEXT", quoteTxt.getText().toString());
            textIntent.putExtra("TYPEFACE_NAME", TYPEFACE_NAME);
            textIntent.putExtra("COLOR_CODE", quoteTxt.getCurrentTextColor());
            // The result has to be set before super.onBackPressed finishes the activity, or the
            // caller gets none.
            setResult(RESULT_OK, textIntent);
        }
        super.onBackPressed();
    }
}
