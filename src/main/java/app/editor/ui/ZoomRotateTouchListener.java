/*
 * Touch handler that drags, pinch-scales and rotates an ImageView's image with a Matrix and copies
 * the result to the photo view of the navigator's activity. ACTION_DOWN snapshots the current
 * matrix with the start point, and ACTION_POINTER_DOWN snapshots it with the spacing, midpoint and
 * angle. ACTION_MOVE recomputes the transform from that snapshot, and lifting any finger returns
 * to idle. The navigator's frame alpha is 0.9 while a gesture runs and goes back to 1 on release.
 * The two matrices are static, so all instances of this class share one transform.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;


public final class ZoomRotateTouchListener implements View.OnTouchListener {
    public static final int MODE_DRAG;
    public static final int MODE_ZOOM;
    public static Matrix currentMatrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    public int mode;
    public final FrameAlphaSetter navigator;
    public final PointF startPoint;
    public final PointF midPoint;
    public float initialSpacing;
    public float startAngle;
    /**
     * Pointer coordinates as x0, x1, y0, y1, replaced on each pointer down and up.
     */
    public float[] lastEvent;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            ImageView imageView = (ImageView) view;
            logMotionEvent(event);
            switch (event.getAction() & 0xff) {
                case MotionEvent.ACTION_DOWN:
                    savedMatrix.set(currentMatrix);
                    startPoint.set(event.getX(), event.getY());
                    mode = MODE_DRAG;
                    navigator.setFrameAlpha(0.9f);
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    initialSpacing = spacingOf(event);
                    // A pinch starting closer than 10 px does not enter zoom, which keeps
                    // initialSpacing away from near-zero as a divisor.
                    if (initialSpacing > 10f) {
                        savedMatrix.set(currentMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        mode = MODE_ZOOM;
                        navigator.setFrameAlpha(0.9f);
                    }
                    lastEvent = new float[4];
                    lastEvent[0] = event.getX(0);
                    lastEvent[1] = event.getX(1);
                    lastEvent[2] = event.getY(0);
                    lastEvent[3] = event.getY(1);
                    // The starting angle is recorded even without zoom mode, but rotation is only
                    // applied in zoom mode.
                    startAngle = angleOf(event);
                    navigator.setFrameAlpha(0.9f);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Mode 0 makes later MOVE events change nothing until a new ACTION_DOWN, so
                    // dragging does not resume when one of two fingers stays down.
                    lastEvent = new float[4];
                    mode = 0;
                    navigator.setFrameAlpha(1f);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) {
                        currentMatrix.set(savedMatrix);
                        // Offset from the start point: a touch at (50,50) moving to (80,20)
                        // translates by (30,-30).
                        currentMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                        navigator.setFrameAlpha(0.9f);
                    } else if (mode == MODE_ZOOM) {
                        float spacing = spacingOf(event);
                        currentMatrix.set(savedMatrix);
                        // The current spacing must also exceed 10 px, else this move only rotates;
                        // 200 px now after 100 px at the start doubles the size.
                        if (spacing > 10f) {
                            float scale = spacing / initialSpacing;
                            currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        // Throws when lastEvent is null; the outer catch then skips the matrix
                        // update for this event.
                        getLastEvent();
                        float angle = angleOf(event) - this.startAngle;
                        // The pivot is the view's centre from integer halves of its measured size,
                        // and the angle is relative, so 10° at the start and -20° now rotate by
                        // -30°.
                        currentMatrix.postRotate(angle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                        navigator.setFrameAlpha(0.9f);
                    }
                    break;
            }
            // The touched view and the activity's photo get the same shared matrix.
            imageView.setImageMatrix(currentMatrix);
            Matrix matrix = currentMatrix;
            navigator.getClass();
            Intrinsics.checkNotNullParameter(matrix, "m");
            ImageView imageView2 = navigator.activity.photo;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            imageView2.setImageMatrix(matrix);
            return true;
        } catch (Exception e) {
            // Any failure still consumes the event so the gesture stream continues.
            return true;
        }
    }

    public ZoomRotateTouchListener(Context context, FrameAlphaSetter navigateToNextScreen) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigateToNextScreen, "navigateToNextScreen");
        navigator = navigateToNextScreen;
        mode = 0;
        startPoint = new PointF();
        midPoint = new PointF();
        initialSpacing = 1f;
    }

    public static void logMotionEvent(MotionEvent event) {
        try {
            String[] motionEventNames = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
            String actionName = motionEventNames[event.getAction() & 0xff];
            int pointerCount = event.getPointerCount();
            for (int i = 0; i < pointerCount; ++i) {
                int id = event.getPointerId(i);
                float x = event.getX(i);
                float y = event.getY(i);
                event.getPointerCount();
            }
        } catch (Exception e) {
        }
    }

    public static float angleOf(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        double radians = Math.atan2(dy, dx);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Distance between pointers 0 and 1; offsets of 30 and 40 give 50.
     */
    public static float spacingOf(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Throws UninitializedPropertyAccessException when no pointer event has set lastEvent yet.
     */
    public final float[] getLastEvent() {
        float[] array = lastEvent;
        if (array == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
            throw null;
        }
        return array;
    }

    static {
        int dragMode = 1;
        MODE_DRAG = dragMode;
        MODE_ZOOM = dragMode + 1;
    }
}
