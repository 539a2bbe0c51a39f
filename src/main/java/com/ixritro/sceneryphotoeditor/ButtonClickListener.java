/*
 * Drives the button actions of the photo editing screen: one listener class serves five controls,
 * and the `index` given at construction picks which branch `onClick` runs. Every branch casts the
 * stored activity to `ThirdActivity` and reaches its views through `findCachedView`, which shows
 * or hides the sticker and overlay panels, starts the text editor, or toggles flags on the sticker
 * view. The save branch renders the editing frame into a bitmap, writes it as a JPEG to the app's
 * external pictures directory, and opens `PhotoActivity` with the file's path.
 */
package com.ixritro.sceneryphotoeditor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.core.main.ErrorLogTask;

import com.ixritro.stickerview.StickerView;


import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in `onClick`: `ThirdActivity.onCreate` wires 0 to the saving frame, 1 to
     * the add-text button, 2 to stickers, 3 to overlays and 4 to done.
     */
    public final int index;
    /**
     * Held as Object but cast to `ThirdActivity` at every use, so any other kind of activity makes
     * `onClick` throw a `ClassCastException`.
     */
    public final Object activity;


    public ButtonClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    public final void onClick(View it) {
       switch (index){

           case 0:
               StickerView stickerview1 = (StickerView) ((ThirdActivity) activity).findCachedView(R.id.stickerview);
               // `checkExpressionValueIsNotNull` throws if the lookup returned null, so a missing
               // view fails here instead of at the field write.
               Intrinsics.checkExpressionValueIsNotNull(stickerview1, "stickerview");

               stickerview1.constrained = true;
               stickerview1.postInvalidate();
               return;

           // Both panels are hidden before the text editor opens; its result comes back to
           // `ThirdActivity.onActivityResult` under `textRequestCode`.
           case 1:
               LinearLayout l1 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.overlayLayout);
               Intrinsics.checkExpressionValueIsNotNull(l1, "overlayLayout");
               l1.setVisibility(View.GONE);
               LinearLayout l2 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.stickerLayout);
               Intrinsics.checkExpressionValueIsNotNull(l2, "stickerLayout");
               l2.setVisibility(View.GONE);
               Intent textView = new Intent((ThirdActivity)activity, TextActivity.class);
               ((ThirdActivity) activity).startActivityForResult(textView, ((ThirdActivity) activity).textRequestCode);


               break;

           // Toggles the sticker panel, always closing the overlay panel first so at most one of
           // the two panels is shown.
           case 2:
               LinearLayout l21 = (LinearLayout) ((ThirdActivity) activity)
                       .findCachedView(R.id.overlayLayout);
               Intrinsics.checkExpressionValueIsNotNull(l21, "overlayLayout");
               l21.setVisibility(View.GONE);
               LinearLayout l22 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.stickerLayout);
               Intrinsics.checkExpressionValueIsNotNull(l22, "stickerLayout");
               int sv = l22.getVisibility();

               if (sv == View.VISIBLE) {

                   LinearLayout l221 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.stickerLayout);
                   Intrinsics.checkExpressionValueIsNotNull(l221, "stickerLayout");

                   l221.setVisibility(View.GONE);
               } else {
                   LinearLayout l222 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.stickerLayout);
                   Intrinsics.checkExpressionValueIsNotNull(l222, "stickerLayout");

                   l222.setVisibility(View.VISIBLE);
               }
               return;

           // Mirror of case 2: closes the sticker panel, then toggles the overlay panel.
           case 3:

               LinearLayout l31 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.stickerLayout);
               Intrinsics.checkExpressionValueIsNotNull(l31, "stickerLayout");
               l31.setVisibility(View.GONE);
               LinearLayout l32 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.overlayLayout);
               Intrinsics.checkExpressionValueIsNotNull(l32, "overlayLayout");
               int ov = l32.getVisibility();
               if (ov == View.VISIBLE) {
                   LinearLayout l321 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.overlayLayout);
                   Intrinsics.checkExpressionValueIsNotNull(l321, "overlayLayout");
                   l321.setVisibility(View.GONE);
               } else {
                   LinearLayout l322 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.overlayLayout);
                   Intrinsics.checkExpressionValueIsNotNull(l322, "overlayLayout");
                   l322.setVisibility(View.VISIBLE);
               }
               return;

           // Save: hides both panels so they are not drawn into the image, then renders and writes
           // it.
           case 4:
               LinearLayout l41 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.overlayLayout);
               Intrinsics.checkExpressionValueIsNotNull(l41, "overlayLayout");
               l41.setVisibility(View.GONE);
               LinearLayout l42 = (LinearLayout) ((ThirdActivity) activity).findCachedView(R.id.stickerLayout);
               Intrinsics.checkExpressionValueIsNotNull(l42, "stickerLayout");
               l42.setVisibility(View.GONE);

               try {

                   StickerView stickerview2 = (StickerView) ((ThirdActivity) activity).findCachedView(R.id.stickerview);
                   Intrinsics.checkExpressionValueIsNotNull(stickerview2, "stickerview");

                   // Set before the synchronous `draw` below so the rendered bitmap uses the
                   // locked state; `ThirdActivity.onResume` sets it back to false when the user
                   // returns.
                   stickerview2.locked = true;
                   stickerview2.invalidate();


                   StickerView stickerview21 = (StickerView) ((ThirdActivity) activity).findCachedView(R.id.stickerview);
                   Intrinsics.checkExpressionValueIsNotNull(stickerview21, "stickerview");

                   stickerview21.constrained = true;
                   stickerview21.postInvalidate();


                   // The bitmap takes the frame's current laid-out size at 4 bytes per pixel, e.g.
                   // 1080×1080 gives 4,665,600 bytes; a zero width or height makes `createBitmap`
                   // throw, which the catch below handles.
                   Bitmap mBitmap = Bitmap.createBitmap(((ThirdActivity) activity).findCachedView(R.id.layoutforsaving).getWidth(),
                           ((ThirdActivity) activity).findCachedView(R.id.layoutforsaving).getHeight(),
                           Bitmap.Config.ARGB_8888);

                   Canvas canvas = new Canvas(mBitmap);
                   ((ThirdActivity) activity).findCachedView(R.id.layoutforsaving).draw(canvas);

                   // Creates the pictures directory if needed, since the output stream below
                   // cannot create missing parent directories.
                   File myDir = new File(((ThirdActivity) activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES), "");

                   if (!myDir.exists()) {
                       myDir.mkdirs();
                   }

                   // Yields a fourteen-digit name with one-second resolution, used as the JPEG
                   // file name.
                   String timeStamp = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());

                   File file = new File(((ThirdActivity)activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES) , timeStamp + ".jpg");

                   FileOutputStream out = new FileOutputStream(file);

                   try {
                       // JPEG at quality 75; the finally block closes the stream even when
                       // `compress` or `flush` throws, and that exception then reaches the outer
                       // catch.
                       mBitmap.compress(Bitmap.CompressFormat.JPEG,75, out);
                       out.flush();
                   } finally {
                       out.close();
                   }
                   // The viewer receives the saved file's absolute path in the "path" extra.
                   Intent intent = new Intent((ThirdActivity) activity, PhotoActivity.class);
                   intent.putExtra("path", file.getAbsolutePath());
                   ((ThirdActivity) activity).startActivity(intent);

               } catch (Exception e) {
                   // Any failure in the save path is logged and shown as a short toast, and
                   // `PhotoActivity` is not started.
                   new ErrorLogTask().execute("ThirdActivity - save",e.getLocalizedMessage());
                   Toast.makeText((ThirdActivity) activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
               }
           return;

           default:
               // Any index outside 0 to 4 throws a `NullPointerException`.
               throw  null;
       }
    }
}
