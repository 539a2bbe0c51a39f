/*
 * Handles the two kinds of button on the effect screen. Mode 0 shows or hides the effect panel.
 * Any other mode hides the panel, snapshots the layoutForSaving view into a JPEG in the app cache
 * and opens TextActivity; if any step of the snapshot throws, it shows a save_failed toast
 * instead. Both paths read the activity's views at click time, so those views must be set before
 * the click.
 */
package app.editor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.ixritro.sceneryphotoeditor.EffectActivity;
import com.ixritro.sceneryphotoeditor.R;
import com.ixritro.sceneryphotoeditor.TextActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class EffectClickListener implements View.OnClickListener {
    public final int mode;
    public final EffectActivity activity;
    public EffectClickListener(EffectActivity activity, int mode) { this.mode = mode; this.activity = activity; }
    @Override
    public final void onClick(final View view) {
        int mode = this.mode;
        EffectActivity activity = this.activity;
        switch (mode) {

            // Toggle rule: only a fully VISIBLE panel is hidden; INVISIBLE and GONE both make it
            // VISIBLE.
            case 0:
            int initialValue = EffectActivity.initialValue;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            final View effectLayout1 = activity.effectLayout;
            if (effectLayout1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("effectLayout");
                throw null;
            }
            final int i = (effectLayout1.getVisibility() == View.VISIBLE) ? 1 : 0;
            View effectLayout2 = activity.effectLayout;
            if (i != 0) {
                if (effectLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("effectLayout");
                   throw null;
 }

                        effectLayout2.setVisibility(View.GONE);
                return;
            }
            else if (effectLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectLayout");
                throw null;
            }

            effectLayout2.setVisibility(View.VISIBLE);
            return;
            // Every mode other than 0 saves; the panel is hidden first, outside the try, so an
            // unset panel throws instead of reaching the toast.
            default:
                initialValue = EffectActivity.initialValue;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            final View effectLayout3 = activity.effectLayout;
            if (effectLayout3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("effectLayout");
                throw null;
            }
            effectLayout3.setVisibility(View.GONE);
            try {
                View layoutForSaving1 = activity.layoutForSaving;
                if (layoutForSaving1 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                    throw null;
                }
                // Size is the view's current laid-out size; a view not yet measured gives 0, which
                // Bitmap.createBitmap rejects, and that lands in the catch as a failed save.
                final int width = layoutForSaving1.getWidth();
                View layoutForSaving2 = activity.layoutForSaving;
                if (layoutForSaving2 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                    throw null;
                }
                final int height = layoutForSaving2.getHeight();
                // ARGB_8888 uses four bytes per pixel: a 1080 by 1920 layout needs about 8.3 MB
                // before compression.
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");
                View layoutForSaving3 = activity.layoutForSaving;
                if (layoutForSaving3 == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                    throw null;
                }
                final Canvas canvas = new Canvas(bitmap);
                layoutForSaving3.draw(canvas);
                // Fixed name, opened without append, so each save replaces the previous
                // temp_photo2.jpg.
                final File file = new File(activity.getCacheDir().getAbsolutePath() + "/temp_photo2.jpg");
                final FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The finally block closes the stream even if compress or flush throws; the
                // exception still reaches the outer catch.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // TextActivity starts only after the file is fully written and closed; the intent
                // carries no extras.
                final Intent intent = new Intent(activity, TextActivity.class);
                activity.startActivity(intent);
                return;
            }
            catch (Exception unused) {
                Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
                return;
            }

}

    }
}
