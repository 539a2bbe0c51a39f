/*
 * Handles the photo frame editor's buttons, chosen by a mode fixed at construction. Mode 0 opens
 * the frame category screen and mode 1 opens the system image picker, both through the activity's
 * launchers. Mode 2 shows or hides the brightness panel. Any other mode renders the layoutSaving
 * view to temp_photo1.jpg in the app cache and then opens EffectActivity. Every mode first touches
 * brightnessLayout, so that view must be set before any click; only the save path catches
 * failures, reporting them with a save_failed toast.
 */
package app.editor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.ixritro.sceneryphotoeditor.EffectActivity;
import com.ixritro.sceneryphotoeditor.FrameCategoryActivity;
import com.ixritro.sceneryphotoeditor.PhotoFrameEditActivity;
import com.ixritro.sceneryphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoFrameClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoFrameEditActivity activity;
    public PhotoFrameClickListener(PhotoFrameEditActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final void onClick(final View view) {
        int mode = this.mode;
        PhotoFrameEditActivity activity = this.activity;

        switch (mode) {
            case 0:
            int frameId = PhotoFrameEditActivity.FRAME_ID;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            final View brightnessLayout1 = activity.brightnessLayout;
            if (brightnessLayout1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                throw null;
            }
            brightnessLayout1.setVisibility(View.GONE);
            Intent intent = new Intent(activity, FrameCategoryActivity.class);
            activity.frameCategoryLauncher.launch(intent);
            return;
            case 1:
            frameId = PhotoFrameEditActivity.FRAME_ID;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            final View brightnessLayout3 = activity.brightnessLayout;
            if (brightnessLayout3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                throw null;
            }
            brightnessLayout3.setVisibility(View.GONE);
            Intent intent2 = new Intent("android.intent.action.PICK");
            intent2.setType("image/*");
            intent2.addFlags(3);
            activity.pickPhotoLauncher.launch(intent2);
            return;
            case 2:
            frameId = PhotoFrameEditActivity.FRAME_ID;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            final View brightnessLayout = activity.brightnessLayout;
            if (brightnessLayout == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                throw null;
            }
            // Same toggle rule as the effect screen: only VISIBLE counts as open, so INVISIBLE and
            // GONE both reopen the panel.
            final int i = (brightnessLayout.getVisibility() == View.VISIBLE) ? 1 : 0;
            View brightnessLayout2 = activity.brightnessLayout;
            if (i != 0) {
                if (brightnessLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                    throw null;
                }
                brightnessLayout2.setVisibility(View.GONE);
                return;
            }
               else if (brightnessLayout2 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                   throw null;
 }

                        brightnessLayout2.setVisibility(View.VISIBLE);
            return;
            // Save path for any mode outside 0 to 2. The panel is hidden outside the try, so an
            // unset brightnessLayout throws rather than showing the toast.
            default:
            frameId = PhotoFrameEditActivity.FRAME_ID;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            final View brightnessLayout4 = activity.brightnessLayout;
            if (brightnessLayout4 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("brightnessLayout");
                throw null;
            }
            brightnessLayout4.setVisibility(View.GONE);
            try {
                View layoutSaving1 = activity.layoutSaving;
                if (layoutSaving1 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                    throw null;
                }
                // This is the current laid-out width and height; before layout both are 0,
                // Bitmap.createBitmap then throws, and the catch reports a failed save.
                final int width = layoutSaving1.getWidth();
                View layoutSaving2 = activity.layoutSaving;
                if (layoutSaving2 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                    throw null;
                }
                final int height = layoutSaving2.getHeight();
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");
                View layoutSaving3 = activity.layoutSaving;
                if (layoutSaving3 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                    throw null;
                }
                final Canvas canvas = new Canvas(bitmap);
                // draw paints the view tree onto the bitmap-backed canvas synchronously, so the
                // bitmap is complete before compress reads it.
                layoutSaving3.draw(canvas);
                // Fixed cache path opened without append: each save truncates and replaces
                // temp_photo1.jpg, a different name from the effect screen's temp_photo2.jpg.
                final File file = new File(activity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                final FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Written as JPEG at quality 90; flush, then close in finally, so the stream
                    // is released even when compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // EffectActivity opens only after the file is closed; the intent has no extras.
                final Intent intent3 = new Intent(activity, EffectActivity.class);
                activity.startActivity(intent3);
                return;
            }
            catch (Exception unused) {
                Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
                return;
            }

}

    }
}
