/*
 * Routes the collage screen's button clicks, one fixed action per listener instance. Action 0
 * toggles the frame panel. Action 1 closes it and opens the system image picker. Any other value
 * flattens layoutForSaving into a JPEG in the cache directory and starts EffectActivity. Before
 * that capture, the frame panel is hidden and the sticker view's locked and constrained flags are
 * set. Each field is read from the activity at click time, and an unset one throws
 * UninitializedPropertyAccessException naming it.
 */
package app.editor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.ixritro.sceneryphotoeditor.EffectActivity;
import com.ixritro.sceneryphotoeditor.PhotoCollageActivity;
import com.ixritro.sceneryphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class CollageClickListener implements View.OnClickListener {

    public final PhotoCollageActivity activity;

    public final int action;

    public CollageClickListener(PhotoCollageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                int i = PhotoCollageActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                    throw null;
                }

                // Przełącz widoczność panelu ramek
                boolean z = activity.frameLayout.getVisibility() == 0;
                if (z) {
                    if (activity.frameLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                        throw null;
                    }
                    activity.frameLayout.setVisibility(8);
                } else {
                    if (activity.frameLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                        throw null;
                    }
                    activity.frameLayout.setVisibility(0);
                }
                return;
            }
            case 1: {
                int i = PhotoCollageActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                    throw null;
                }
                activity.frameLayout.setVisibility(8);

                // Any image type may be picked. Flags 3 grant read (1) and write (2) URI
                // permission, and the result returns through the activity's photoPickerLauncher
                // callback.
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                intent.addFlags(3);
                activity.photoPickerLauncher.launch(intent);
                return;
            }
            default: {
                int i2 = PhotoCollageActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This check is outside the try, so an unset frameLayout throws out of onClick
                // with no toast.
                if (activity.frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frameLayout");
                    throw null;
                }
                activity.frameLayout.setVisibility(8);

                // Any failure below, such as an unset stickerView or layoutForSaving, a zero size
                // or a write error, shows save_failed and skips EffectActivity. Flags already set,
                // such as locked, remain set after the failure.
                try {
                    if (activity.stickerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerview");
                        throw null;
                    }
                    // The locked flag and refresh are set before the draw. invalidate and
                    // postInvalidate only schedule a redraw, while the draw(c) call below renders
                    // at once, so what the view shows depends on how it reads these flags during
                    // draw.
                    activity.stickerView.locked = true;
                    activity.stickerView.invalidate();

                    if (activity.stickerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerview");
                        throw null;
                    }
                    activity.stickerView.constrained = true;
                    activity.stickerView.postInvalidate();

                    if (activity.layoutForSaving == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                        throw null;
                    }

                    int viewWidth = activity.layoutForSaving.getWidth();
                    if (activity.layoutForSaving == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                        throw null;
                    }
                    int viewHeight = activity.layoutForSaving.getHeight();
                    // A zero width or height makes createBitmap throw, and the catch below tells
                    // the user that nothing is saved.
                    Bitmap b = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(b, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");

                    Canvas c = new Canvas(b);
                    if (activity.layoutForSaving == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                        throw null;
                    }
                    // The view tree is drawn straight onto the bitmap's canvas, so the result
                    // reflects the sticker flags as read during this draw.
                    activity.layoutForSaving.draw(c);

                    // Zapisz b jako plik JPEG i przejdź dalej
                    File f = new File(activity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                    FileOutputStream os = new FileOutputStream(f);
                    try {
                        // JPEG keeps no alpha, so transparent areas of the collage are not saved
                        // as transparency.
                        b.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.flush();
                    } finally {
                        os.close();
                    }

                    // The intent carries no extras and no file path.
                    Intent b2 = new Intent(activity, EffectActivity.class);
                    activity.startActivity(b2);
                } catch (Exception ignored) {
                    Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
