/*
 * Handles a toolbar click by the action id given at construction. Id 0 toggles the frame panel and
 * id 2 the brightness panel, each also hiding the other; id 1 hides both and opens CropActivity
 * through the activity's result launcher. Any other id hides both panels, draws layoutForSaving
 * into a bitmap, writes it as a JPEG in the cache directory and then starts EffectActivity.
 */
package app.editor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.ixritro.sceneryphotoeditor.CropActivity;
import com.ixritro.sceneryphotoeditor.EffectActivity;
import com.ixritro.sceneryphotoeditor.PhotoBgEditActivity;
import com.ixritro.sceneryphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 pick the frame, crop and brightness actions; any other value saves and opens
     * EffectActivity.
     */
    public final int actionId;
    public final PhotoBgEditActivity activity;

    public ToolbarClickListener(PhotoBgEditActivity activity, int n) {
        this.actionId = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.actionId;
        PhotoBgEditActivity activity = this.activity;
        switch (n) {
            case 0:
                int initialValue = PhotoBgEditActivity.initialValue;
                View frameLayout = activity.frameLayout;

                // Visibility 0 is View.VISIBLE, so a second click on the same button closes the
                // panel it opened.
                boolean visible = frameLayout.getVisibility() == 0;

                if (visible) {
                    View frameLayout2 = activity.frameLayout;
                    frameLayout2.setVisibility(View.GONE);
                } else {
                    View frameLayout3 = activity.frameLayout;
                    frameLayout3.setVisibility(View.VISIBLE);
                }

                View brightnessLayout = activity.brightnessLayout;
                brightnessLayout.setVisibility(View.GONE);
                break;

            case 1:
                initialValue = PhotoBgEditActivity.initialValue;
                View frameLayout4 = activity.frameLayout;
                frameLayout4.setVisibility(View.GONE);

                View brightnessLayout2 = activity.brightnessLayout;
                brightnessLayout2.setVisibility(View.GONE);

                Intent intent = new Intent(activity, CropActivity.class);
                // The crop result comes back through the activity's resultLauncher, not to this
                // listener.
                activity.resultLauncher.launch(intent);
                break;

            case 2:
                initialValue = PhotoBgEditActivity.initialValue;
                View brightnessLayout3 = activity.brightnessLayout;

                boolean hlVisible = brightnessLayout3.getVisibility() == 0;

                if (hlVisible) {
                    View brightnessLayout5 = activity.brightnessLayout;
                    brightnessLayout5.setVisibility(View.GONE);
                } else {
                    View brightnessLayout6 = activity.brightnessLayout;
                    brightnessLayout6.setVisibility(View.VISIBLE);
                }

                View frameLayout5 = activity.frameLayout;
                frameLayout5.setVisibility(View.GONE);
                break;

            default:
                initialValue = PhotoBgEditActivity.initialValue;
                View frameLayout6 = activity.frameLayout;
                frameLayout6.setVisibility(View.GONE);

                View brightnessLayout7 = activity.brightnessLayout;
                brightnessLayout7.setVisibility(View.GONE);

                try {
                    View layoutSaving = activity.layoutForSaving;

                    int width = layoutSaving.getWidth();
                    View layoutSaving2 = activity.layoutForSaving;

                    // Before layout, width or height can be 0. createBitmap then throws, the
                    // catch tells the user, and nothing opens.
                    Bitmap returnedBitmap = Bitmap.createBitmap(width, layoutSaving2.getHeight(), Bitmap.Config.ARGB_8888);

                    View layoutSaving3 = activity.layoutForSaving;
                    layoutSaving3.draw(new Canvas(returnedBitmap));

                    // Each save overwrites the same temp_photo1.jpg in the app's cache directory.
                    File f = new File(activity.getCacheDir().getAbsolutePath() + "/temp_photo1.jpg");
                    FileOutputStream stream = new FileOutputStream(f);
                    try {
                        // JPEG at quality 90; the finally closes the stream even when compressing
                        // or flushing throws, and that exception then reaches the outer catch.
                        returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        stream.flush();
                    } finally {
                        stream.close();
                    }

                    Intent intent2 = new Intent(activity, EffectActivity.class);
                    // EffectActivity starts only after the file is written and closed; any failure
                    // before this point shows the save_failed toast instead.
                    activity.startActivity(intent2);
                } catch (Exception e) {
                    Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
