/*
 * Applies one shape choice to the crop screen. The mask resource goes both to the maskable frame
 * and to the photo view's background, and the shape resource goes to the shape image. The
 * CropActivity is reached through the adapter's navigator. Errors inside the try, including a view
 * that was never assigned, are swallowed, so a tap can leave the screen partly or wholly
 * unchanged.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import com.ixritro.framedesign.MaskableFrameLayout;
import com.ixritro.sceneryphotoeditor.CropActivity;

public final class MaskClickListener implements View.OnClickListener {
    public final int maskId;
    public final ShapeAdapter maskOwner;
    public final int shapeId;

    public MaskClickListener(ShapeAdapter shapeAdapter, int i, int i2) {
        this.maskOwner = shapeAdapter;
        this.maskId = i;
        this.shapeId = i2;
    }

    @Override
    public final void onClick(View v) {
        int mask = this.maskId;
        int shape = this.shapeId;
        ShapeAdapter shapeAdapter = this.maskOwner;
        // This lookup sits outside the try, so an error here is not swallowed.
        CropActivity cropActivity = shapeAdapter.getNavigateToNextScreen().activity;
        // The steps run in order and stop at the first unset view. For example, if shape is unset,
        // the mask is already applied but the photo background is not.
        try {
            MaskableFrameLayout maskableFrameLayout = cropActivity.mask;
            if (maskableFrameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mask");
                throw null;
            }
            maskableFrameLayout.setMask(mask);
            ImageView imageView = cropActivity.shape;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shape");
                throw null;
            }
            imageView.setImageResource(shape);
            View view = cropActivity.photo;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            view.setBackgroundResource(mask);
        } catch (Exception e) {
        }
    }
}
