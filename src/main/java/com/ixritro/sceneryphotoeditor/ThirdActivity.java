/*
 * Runs the editing screen: it shows a background image with an overlay layer and a sticker view,
 * and lets the user add picture stickers, text stickers and overlay backgrounds before saving.
 * `onCreate` inflates the layout, sizes the buttons from the screen width, attaches a
 * `ButtonClickListener` with a distinct index to each control, and gives both picker lists the
 * shared `optionListener`. Text comes back from `TextActivity` through `onActivityResult`, where
 * it is trimmed and added as a styled text sticker. Every view lookup goes through
 * `findCachedView`, so `setContentView` must run before the first lookup.
 */
package com.ixritro.sceneryphotoeditor;

import com.google.android.gms.ads.AdRequest;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.core.main.ErrorLogTask;
import app.core.main.OverlayAdapter;
import app.core.main.StickerAdapter;
import app.core.sticker.AddStickerRunnable;
import app.core.sticker.DeleteIconEvent;
import app.core.sticker.DrawableSticker;
import app.core.sticker.FlipIconEvent;
import app.core.sticker.ScaleIconEvent;
import app.core.sticker.StickerIcon;
import app.core.sticker.TextSticker;
import app.editor.ui.AppSettings;

import com.google.android.gms.ads.AdView;
import com.ixritro.stickerview.StickerView;


import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public final class ThirdActivity extends AppCompatActivity {

    /**
     * Single callback shared by the overlay and sticker adapters; each pick either adds a drawable
     * sticker or replaces the overlay background.
     */
    public final ThirdActivity.SelectionListener optionListener = new ThirdActivity.SelectionListener() {
        @Override
        public void onStickerSelected(int resId) {

            StickerView stickerView = (StickerView) findCachedView(R.id.stickerview);
            DrawableSticker sticker = new DrawableSticker(ContextCompat.getDrawable(ThirdActivity.this, resId));
            // add directly when the view is ready, otherwise post it
            if (ViewCompat.isLaidOut(stickerView)) {
                stickerView.addStickerNow(sticker, 1);
            } else {
                stickerView.post(new AddStickerRunnable(stickerView, sticker, 1));
            }

            LinearLayout stickerLayout = (LinearLayout) findCachedView(R.id.stickerLayout);
            Intrinsics.checkExpressionValueIsNotNull(stickerLayout, "stickerLayout");
            // 8 is `View.GONE`, so the sticker panel closes once a sticker has been chosen.
            stickerLayout.setVisibility(8);
        }

        @Override
        public void onBackgroundSelected(int resId) {

            ImageView overlay = (ImageView) findCachedView(R.id.overlay);

            // Overlay picks change only the overlay `ImageView`'s background, not the stickers.
            overlay.setBackgroundResource(resId);
        }
    };
    /**
     * Created lazily by `findCachedView`; it maps boxed view ids to views and is never cleared.
     */
    public HashMap viewCache;

    /**
     * Request code passed by `ButtonClickListener` case 1 and matched in `onActivityResult` to
     * recognize text results.
     */
    public int textRequestCode = 31;

    /**
     * Gives the sticker view its three corner icons, each with its own event, then unlocks the
     * view and sets `constrained`; any failure is only logged.
     */
    public final void setupStickerIcons() {
        try {
            StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this,
                    R.drawable.sticker_ic_close_white_18dp), 0);
            deleteIcon.iconEvent = new DeleteIconEvent();

            StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(this,
                    R.drawable.sticker_ic_scale_white_18dp), 3);
            scaleIcon.iconEvent = new ScaleIconEvent();

            StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this,
                    R.drawable.sticker_ic_flip_white_18dp), 1);
            flipIcon.iconEvent = new FlipIconEvent();

            StickerView stickerView = (StickerView) findCachedView(R.id.stickerview);
            Intrinsics.checkExpressionValueIsNotNull(stickerView, "stickerview");
            stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));

            StickerView stickerview = (StickerView) findCachedView(R.id.stickerview);
            Intrinsics.checkExpressionValueIsNotNull(stickerview, "stickerview");
            stickerview.locked = false;
            stickerview.invalidate();

            StickerView stickerview1 = (StickerView) findCachedView(R.id.stickerview);
            Intrinsics.checkExpressionValueIsNotNull(stickerview1, "stickerview");
            stickerview1.constrained = true;
            stickerview1.postInvalidate();
        } catch (Exception e) {
            new ErrorLogTask().execute("ThirdActivity - settingStickerIcons", e.getLocalizedMessage());
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only `RESULT_OK` results are handled; cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {

            try {
                if (requestCode == textRequestCode) {


                    try {

                        if (data != null) {
                            Bundle b = data.getExtras();
                            if (b == null) {
                                // Missing data, extras or "TEXT" raise a `NullPointerException`
                                // here, which the inner catch logs, and no sticker is added.
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            String textResult = b.getString("TEXT");
                            if (textResult == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }

                            // trim leading and trailing whitespace, including Unicode space characters
                            int start = 0;
                            // Two-phase scan: it advances start past blanks, then pulls end back.
                            // Example: "  hi  " gives start 2 and end 3, so the substring is "hi".
                            int end = textResult.length() - 1;
                            boolean startFound = false;
                            while (start <= end) {
                                char ch = textResult.charAt(startFound ? end : start);
                                boolean blank = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
                                if (!startFound) {
                                    if (!blank) {
                                        startFound = true;
                                    } else {
                                        start++;
                                    }
                                } else {
                                    if (!blank) {
                                        break;
                                    }
                                    end--;
                                }
                            }
                            // For an empty or all-blank string, start passes end and this yields
                            // "", which the length check below skips.
                            textResult = textResult.substring(start, end + 1);

                            String fontname = b.getString("TYPEFACE_NAME");
                            // `getInt` returns 0 when "COLOR_CODE" is absent.
                            final int textcolor = b.getInt("COLOR_CODE");

                            // Loads the font from the assets "fonts/" folder; a name that does not
                            // resolve throws, and the inner catch logs it.
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontname);

                            if (textResult.length() >= 1) {
                                TextSticker textStcker = new TextSticker(ThirdActivity.this);

                                textStcker.text = textResult;
                                textStcker.textPaint.setColor(textcolor);

                                textStcker.alignment = Layout.Alignment.ALIGN_CENTER;
                                textStcker.textPaint.setTypeface(typeface);
                                // Called after text, color, alignment and typeface are set so the
                                // sticker's layout reflects all of them.
                                textStcker.refreshLayout();


                                StickerView stickerView = (StickerView) findCachedView(R.id.stickerview);
                                // add directly when the view is ready, otherwise post it
                                if (ViewCompat.isLaidOut(stickerView)) {
                                    stickerView.addStickerNow(textStcker, 1);
                                } else {
                                    stickerView.post(new AddStickerRunnable(stickerView, textStcker, 1));
                                }
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } catch (Exception e) {
                        new ErrorLogTask().execute("ThirdActivity-onactivityresut-REQUEST_CODE_FOR_TEXT", e.getLocalizedMessage());
                    }
                }
            } catch (Exception e) {
                new ErrorLogTask().execute("ThirdActivity - onActivityResult", e.getLocalizedMessage());
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {


            // Must precede every `findCachedView` call, because lookups before it would find no
            // views.
            setContentView(R.layout.activity_third);

            final AdView mAdView = (AdView) findCachedView(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            FrameLayout mLayoutforsaving = (FrameLayout) findCachedView(R.id.layoutforsaving);
            // Tapping the frame runs `ButtonClickListener` case 0, which sets `constrained` on the
            // sticker view again.
            mLayoutforsaving.setOnClickListener(new ButtonClickListener(0,this));


            LinearLayout l1 = (LinearLayout) findCachedView(R.id.buttonslayout);
            Intrinsics.checkExpressionValueIsNotNull(l1, "buttonslayout");
            ViewGroup.LayoutParams layoutParams = l1.getLayoutParams();
            // The button bar's width is screenWidth / 6.25, e.g. 1080 / 6.25 = 172.8, truncated to
            // 172 pixels.
            int width = (int)(AppSettings.screenWidth/6.25);
            layoutParams.width = width;

            //bg
            ImageView img = (ImageView) findCachedView(R.id.bgframe);
            Intrinsics.checkExpressionValueIsNotNull(img, "bgframe");

            Resources res = getResources();
            File cacheDir = getCacheDir();
            Intrinsics.checkExpressionValueIsNotNull(cacheDir, "cacheDir");
            final String bgUri = cacheDir.getAbsolutePath() + "/temp.jpg";
            // Background comes from the "temp.jpg" file in the cache directory, decoded into a
            // drawable.
            Drawable d = new BitmapDrawable(res, bgUri);
            img.setBackground(d);

            //visibility of overlay gone
            LinearLayout overlayLayout = (LinearLayout) findCachedView(R.id.overlayLayout);
            Intrinsics.checkExpressionValueIsNotNull(overlayLayout, "overlayLayout");
            // Both picker panels start hidden; the sticker and overlay buttons toggle them.
            overlayLayout.setVisibility(View.GONE);

            //visibility of sticker gone
            LinearLayout stickerLayout = (LinearLayout) findCachedView(R.id.stickerLayout);
            Intrinsics.checkExpressionValueIsNotNull(stickerLayout, "stickerLayout");
            stickerLayout.setVisibility(View.GONE);

            //button size
            int maxBtnSize = (int)(AppSettings.screenWidth/7.5);


            ImageView addtextBtn = (ImageView) findCachedView(R.id.addtextBtn);
            Intrinsics.checkExpressionValueIsNotNull(addtextBtn, "addtextBtn");

            addtextBtn.getLayoutParams().width = maxBtnSize;

            ImageView addtextBtn1 = (ImageView) findCachedView(R.id.addtextBtn);
            Intrinsics.checkExpressionValueIsNotNull(addtextBtn1, "addtextBtn");

            addtextBtn1.getLayoutParams().height = maxBtnSize;

            ImageView stickerBtn = (ImageView) findCachedView(R.id.stickerBtn);
            Intrinsics.checkExpressionValueIsNotNull(stickerBtn, "stickerBtn");

            stickerBtn.getLayoutParams().width = maxBtnSize;

            ImageView stickerBtn1 = (ImageView) findCachedView(R.id.stickerBtn);
            Intrinsics.checkExpressionValueIsNotNull(stickerBtn1, "stickerBtn");

            stickerBtn1.getLayoutParams().height = maxBtnSize;


            ImageView overlayBtn = (ImageView) findCachedView(R.id.overlayBtn);
            Intrinsics.checkExpressionValueIsNotNull(overlayBtn, "overlayBtn");
            overlayBtn.getLayoutParams().width = maxBtnSize;

            ImageView overlayBtn1 = (ImageView) findCachedView(R.id.overlayBtn);
            Intrinsics.checkExpressionValueIsNotNull(overlayBtn1, "overlayBtn");
            overlayBtn1.getLayoutParams().height = maxBtnSize;

            ImageView doneBtn1 = (ImageView) findCachedView(R.id.doneBtn);
            Intrinsics.checkExpressionValueIsNotNull(doneBtn1, "doneBtn");
            doneBtn1.getLayoutParams().width = maxBtnSize;


            ImageView doneBtn2 = (ImageView) findCachedView(R.id.doneBtn);
            Intrinsics.checkExpressionValueIsNotNull(doneBtn2, "doneBtn");
            doneBtn2.getLayoutParams().height = maxBtnSize;



            ImageView addtextButton = (ImageView) findCachedView(R.id.addtextBtn);
            // Indices 1 to 4 select the add-text, sticker-toggle, overlay-toggle and save branches
            // of `ButtonClickListener`.
            addtextButton.setOnClickListener(new ButtonClickListener(1, this));


            ImageView stickerbutton = (ImageView) findCachedView(R.id.stickerBtn);
            stickerbutton.setOnClickListener(new ButtonClickListener(2, this));


            ImageView overlayButton = (ImageView) findCachedView(R.id.overlayBtn);
            overlayButton.setOnClickListener(new ButtonClickListener(3, this));

            ImageView doneButton = (ImageView) findCachedView(R.id.doneBtn);
            doneButton.setOnClickListener(new ButtonClickListener(4, this));

            //overlayRecyclerview
            ((RecyclerView) findCachedView(R.id.overlayRecyclerview)).setLayoutManager(
                    new LinearLayoutManager(this, 0, false));

            RecyclerView overlayRecyclerView = (RecyclerView) findCachedView(R.id.overlayRecyclerview);


            overlayRecyclerView.setAdapter(new OverlayAdapter(this, optionListener));

            //sticker recyclerview

            RecyclerView stickerRecyclerView = (RecyclerView) findCachedView(R.id.stickerRecyclerview);


            ((RecyclerView) findCachedView(R.id.stickerRecyclerview)).setLayoutManager(
                    new GridLayoutManager(this,4));
            stickerRecyclerView.setAdapter(new StickerAdapter(this, optionListener));

            //sticker view related work

            setupStickerIcons();

        } catch (Exception e) {
            // A failure anywhere in setup is logged, and the screen stays with whatever setup
            // finished before it.
            new ErrorLogTask().execute("ThirdActivity-onCreate", e.getLocalizedMessage());
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the lock that the save branch sets before rendering, so editing works again after
        // returning from `PhotoActivity`.
        StickerView stickerviewofonresume = (StickerView) findCachedView(R.id.stickerview);
        Intrinsics.checkExpressionValueIsNotNull(stickerviewofonresume, "stickerview");
        stickerviewofonresume.locked = false;
        stickerviewofonresume.invalidate();


        StickerView stickerview = (StickerView) findCachedView(R.id.stickerview);
        Intrinsics.checkExpressionValueIsNotNull(stickerview, "stickerview");

        stickerview.constrained = true;
        stickerview.postInvalidate();
    }

    /**
     * Caches `findViewById` results per id. A null result is stored, but because `get` then
     * returns null it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View rv = (View) viewCache.get(id);
        if (rv == null) {
            rv = findViewById(id);
            viewCache.put(id, rv);
        }
        return rv;
    }

    /**
     * Callback through which the adapters report a chosen drawable resource id, either for a
     * sticker or for the overlay background.
     */
    public interface SelectionListener {
        void onStickerSelected(int imageResId);

        void onBackgroundSelected(int drawableResId);
    }


}
