/*
 * Routes the background-mix screen's button clicks, one fixed action per listener instance, to
 * work on the panels and views held by PhotoBgMixActivity. Actions 0 and 2 each switch between one
 * tool panel and the opacity panel. Action 1 closes the tool panels and opens the system image
 * picker. Any other action flattens layoutForSaving into a JPEG in the cache directory and starts
 * EffectActivity. Every field is read from the activity at click time, and an unset one throws
 * UninitializedPropertyAccessException naming it.
 */
package app.editor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.ixritro.sceneryphotoeditor.EffectActivity;
import com.ixritro.sceneryphotoeditor.PhotoBgMixActivity;
import com.ixritro.sceneryphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BgMixClickListener implements View.OnClickListener {

    /**
     * Panels and the picker launcher are read through this reference on each click, not copied at
     * construction, so a panel assigned after the listener is built is still the one used.
     */
    public final PhotoBgMixActivity activity;

    /**
     * Only 0, 1 and 2 have their own case; any other value, negatives included, takes the save
     * path.
     */
    public final int action;

    public BgMixClickListener(PhotoBgMixActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                int i = PhotoBgMixActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Przełącz panel ramek i panel przezroczystości
                boolean z = false;
                // Only VISIBLE (0) counts as open, so a frame panel left INVISIBLE (4) is treated
                // as closed and becomes VISIBLE on this click.
                if (activity.frameLayout == null) {
                    // This call always throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                    throw null;
                } else if (activity.frameLayout.getVisibility() == 0) {
                    z = true;
                }
                // Both branches leave exactly one of the frame and opacity panels VISIBLE and the
                // other GONE (8); for example, frame VISIBLE becomes frame GONE and opacity
                // VISIBLE.
                if (z) {
                    if (activity.frameLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                        throw null;
                    }
                    activity.frameLayout.setVisibility(8);
                    if (activity.opacityLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("opacityLayout");
                        throw null;
                    }
                    activity.opacityLayout.setVisibility(0);
                } else {
                    if (activity.frameLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                        throw null;
                    }
                    activity.frameLayout.setVisibility(0);
                    if (activity.opacityLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("opacityLayout");
                        throw null;
                    }
                    activity.opacityLayout.setVisibility(8);
                }
                // The brightness panel is hidden whichever way the toggle went, so it never stays
                // open next to the frame panel.
                if (activity.brightnessLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                    throw null;
                }
                activity.brightnessLayout.setVisibility(8);
                return;
            }
            case 1: {
                int i = PhotoBgMixActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                    throw null;
                }
                // Frame and brightness panels close before the picker opens; the opacity panel is
                // left in whatever state it had.
                activity.frameLayout.setVisibility(8);

                if (activity.brightnessLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                    throw null;
                }
                activity.brightnessLayout.setVisibility(8);

                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                intent.addFlags(3);
                activity.photoPickerLauncher.launch(intent);
                return;
            }
            case 2: {
                int i = PhotoBgMixActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Przełącz panel jasności i panel przezroczystości
                boolean z = false;
                if (activity.brightnessLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                    throw null;
                } else if (activity.brightnessLayout.getVisibility() == 0) {
                    z = true;
                }
                // Mirrors action 0 with the brightness panel in place of the frame panel: one of
                // brightness and opacity ends VISIBLE, the other GONE.
                if (z) {
                    if (activity.brightnessLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                        throw null;
                    }
                    activity.brightnessLayout.setVisibility(8);
                    if (activity.opacityLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("opacityLayout");
                        throw null;
                    }
                    activity.opacityLayout.setVisibility(0);
                } else {
                    if (activity.brightnessLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                        throw null;
                    }
                    activity.brightnessLayout.setVisibility(0);
                    if (activity.opacityLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("opacityLayout");
                        throw null;
                    }
                    activity.opacityLayout.setVisibility(8);
                }
                if (activity.frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                    throw null;
                }
                activity.frameLayout.setVisibility(8);
                return;
            }
            default: {
                int i2 = PhotoBgMixActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // These two panels are closed outside the try, so an unset frameLayout or
                // brightnessLayout throws out of onClick rather than showing the save-failed
                // toast.
                if (activity.frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                    throw null;
                }
                activity.frameLayout.setVisibility(8);

                // Zamknij brightness panel
                if (activity.brightnessLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                    throw null;
                }
                activity.brightnessLayout.setVisibility(8);

                // Any exception from here on, such as an unset layoutForSaving, a zero-sized view
                // or a file error, ends in the save_failed toast, and EffectActivity is not
                // started.
                try {
                    if (activity.layoutForSaving == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                        throw null;
                    }

                    // Tworzenie Bitmap z widoku layoutSaving
                    int viewWidth = activity.layoutForSaving.getWidth();
                    if (activity.layoutForSaving == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                        throw null;
                    }
                    int viewHeight = activity.layoutForSaving.getHeight();
                    // Size comes from the last layout pass. An unlaid-out view reports 0, which
                    // makes createBitmap throw. ARGB_8888 uses 4 bytes per pixel, so a 1080×1080
                    // view needs about 4.7 MB.
                    Bitmap b = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(b, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");

                    Canvas c = new Canvas(b);
                    if (activity.layoutForSaving == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                        throw null;
                    }
                    // draw renders the view tree straight onto the bitmap's canvas, so the capture
                    // does not wait for the next screen frame.
                    activity.layoutForSaving.draw(c);

                    // Zapisz b jako plik JPEG i przejdź dalej
                    File f = new File(activity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                    FileOutputStream os = new FileOutputStream(f);
                    try {
                        // JPEG has no alpha channel, so transparent parts of the capture are not
                        // saved as transparency. Quality 90 trades some detail for file size.
                        b.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.flush();
                    } finally {
                        // close runs even when compress or flush throws, and that exception then
                        // reaches the outer catch.
                        os.close();
                    }

                    // The intent carries no extras and no file path.
                    Intent b2 = new Intent(activity, EffectActivity.class);
                    activity.startActivity(b2);
                } catch (Exception e1) {
                    Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
