/*
 * Routes the crop screen's button clicks, one fixed action per listener instance. Action 0 renders
 * layoutSaving into a PNG in the cache directory, reports RESULT_OK and finishes. Actions 1 and 2
 * each toggle one of the brightness and shape panels while closing the other. Any other value
 * closes both panels and opens the system image picker. After any click, at most one of the two
 * panels is visible.
 */
package app.editor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.ixritro.sceneryphotoeditor.CropActivity;
import com.ixritro.sceneryphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class CropClickListener implements View.OnClickListener {

    public final CropActivity activity;

    public final int action;

    public CropClickListener(CropActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                int i = CropActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Everything, including the panel checks, sits inside the try, so an unset panel
                // or layoutSaving shows the toast instead of crashing.
                try {
                    if (activity.shapeLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("shapeLayout"); throw null; }
                    activity.shapeLayout.setVisibility(8);
                    if (activity.brightLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("brightLayout"); throw null; }
                    activity.brightLayout.setVisibility(8);

                    if (activity.layoutSaving == null) { Intrinsics.throwUninitializedPropertyAccessException("layoutSaving"); throw null; }
                    int width = activity.layoutSaving.getWidth();
                    if (activity.layoutSaving == null) { Intrinsics.throwUninitializedPropertyAccessException("layoutSaving"); throw null; }
                    int height = activity.layoutSaving.getHeight();

                    // A layoutSaving that has not been laid out reports size 0, and createBitmap
                    // then throws into the catch below.
                    Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(b, "createBitmap(layoutSavin\u2026 Bitmap.Config.ARGB_8888)");
                    Canvas c = new Canvas(b);
                    if (activity.layoutSaving == null) { Intrinsics.throwUninitializedPropertyAccessException("layoutSaving"); throw null; }
                    activity.layoutSaving.draw(c);

                    // The fixed name means each save overwrites the previous tempframe.png.
                    File f = new File(activity.getCacheDir().getAbsolutePath() + "/tempframe.png");
                    FileOutputStream os = new FileOutputStream(f);
                    try {
                        // PNG is lossless and keeps transparency, and the quality value 90 has no
                        // effect for this format.
                        b.compress(Bitmap.CompressFormat.PNG, 90, os);
                        os.flush();
                    } finally {
                        os.close();
                    }

                    Intent b2 = new Intent();
                    // -1 is RESULT_OK. The empty intent holds no path, so the caller receives only
                    // the status. finish is reached only after the file has been written and
                    // closed.
                    activity.setResult(-1, b2);
                    activity.finish();
                } catch (Exception e1) {
                    // On failure, the activity is not finished, so the user stays on the crop
                    // screen and can try again.
                    e1.printStackTrace();
                    Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                int i = CropActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.shapeLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("shapeLayout"); throw null; }
                activity.shapeLayout.setVisibility(8);
                // The shape panel is closed first, so only the brightness panel can be open after
                // this click. Only VISIBLE counts as open, and INVISIBLE becomes VISIBLE.
                if (activity.brightLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("brightLayout"); throw null; }
                // Przełącz widoczność panelu jasności
                if (activity.brightLayout.getVisibility() == 0) {
                    if (activity.brightLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("brightLayout"); throw null; }
                    activity.brightLayout.setVisibility(8);
                } else {
                    if (activity.brightLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("brightLayout"); throw null; }
                    activity.brightLayout.setVisibility(0);
                }
                break;
            }
            case 2: {
                int i2 = CropActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Mirrors action 1: the brightness panel closes, and the shape panel toggles
                // between VISIBLE and GONE.
                if (activity.brightLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("brightLayout"); throw null; }
                activity.brightLayout.setVisibility(8);
                if (activity.shapeLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("shapeLayout"); throw null; }
                // Przełącz widoczność panelu kształtów
                if (activity.shapeLayout.getVisibility() == 0) {
                    if (activity.shapeLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("shapeLayout"); throw null; }
                    activity.shapeLayout.setVisibility(8);
                } else {
                    if (activity.shapeLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("shapeLayout"); throw null; }
                    activity.shapeLayout.setVisibility(0);
                }
                break;
            }
            default: {
                int i3 = CropActivity.initialValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any exception here, such as an unset panel, is swallowed with no message, and
                // panels hidden before the failure stay hidden.
                try {
                    if (activity.shapeLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("shapeLayout"); throw null; }
                    activity.shapeLayout.setVisibility(8);
                    if (activity.brightLayout == null) { Intrinsics.throwUninitializedPropertyAccessException("brightLayout"); throw null; }
                    activity.brightLayout.setVisibility(8);

                    // Any image type may be picked. Flags 3 grant read (1) and write (2) URI
                    // permission, and the result returns through pickPhotoLauncher.
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    intent.addFlags(3);
                    activity.pickPhotoLauncher.launch(intent);
                } catch (Exception ignored) {}
                break;
            }
        }
    }
}
