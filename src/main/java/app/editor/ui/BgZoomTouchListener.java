/*
 * Turns one- and two-finger touches on an ImageView into drag, pinch-zoom and rotate, writing the
 * transform to the view's image matrix after every event. A finger down saves the current matrix
 * and starts a drag. A second finger records spacing, midpoint and angle and switches to zoom.
 * Each move rebuilds the matrix from the saved copy, so the change is measured from the gesture's
 * start rather than added per event. After each handled step the sticker panel is told to hide its
 * frame and refresh, and any exception ends the handling without effect.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;


public final class BgZoomTouchListener implements View.OnTouchListener {

    /**
     * Static, so the transform is shared by all instances and carries over from one gesture to the
     * next.
     */
    public static Matrix matrix = new Matrix();

    /**
     * Snapshot taken when a gesture starts. Each move resets matrix to it before applying the new
     * offset, scale or rotation.
     */
    public static Matrix savedMatrix = new Matrix();

    public static final int MODE_DRAG = 1;

    public static final int MODE_ZOOM = 2;

    public final CollageStickerPanel navigator;

    /**
     * 0 is idle, MODE_DRAG follows one finger, and MODE_ZOOM follows two fingers that started more
     * than 10 px apart.
     */
    public int mode;

    public final PointF startPoint;

    public final PointF midPoint;

    /**
     * Finger angle in degrees at second-finger down; each zoom move rotates by the difference from
     * it.
     */
    public float startAngle;

    /**
     * Finger distance at second-finger down, used as the divisor of the zoom scale. It starts at
     * 1.0.
     */
    public float startSpacing;

    /**
     * Pointer coordinates stored as x0, x1, y0, y1, and null until the first pointer down or up.
     */
    public float[] lastEvent;

    public BgZoomTouchListener(Context context, CollageStickerPanel collageStickerPanel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(collageStickerPanel, "navigateToNextScreen");
        this.navigator = collageStickerPanel;
        this.mode = 0;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.startSpacing = 1.0f;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        try {
            // A non-ImageView makes this cast throw; the catch absorbs it and the event is still
            // reported as consumed.
            ImageView imageView = (ImageView) view;
            logEvent(motionEvent);
            // Masking with 255 drops the pointer-index bits, so POINTER_DOWN and POINTER_UP
            // compare as 5 and 6 whichever finger caused them.
            int action = motionEvent.getAction() & 255;
            if (action == 0) {
                savedMatrix.set(matrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.mode = MODE_DRAG;
                navigator.hideFrameAndRefreshSticker();
            } else if (action == 1 || action == 6) {
                this.lastEvent = new float[4];
                this.mode = 0;
                navigator.hideFrameAndRefreshSticker();
            } else if (action == 2) {
                int currentMode = this.mode;
                if (currentMode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is measured from the start point: starting at (100,100) with the
                    // finger now at (130,90) translates the snapshot by (30,-10).
                    matrix.postTranslate(motionEvent.getX() - this.startPoint.x, motionEvent.getY() - this.startPoint.y);
                    navigator.hideFrameAndRefreshSticker();
                } else if (currentMode == MODE_ZOOM) {
                    float spacing = spacing(motionEvent);
                    matrix.set(savedMatrix);
                    // Scale is current spacing over start spacing, centred on the finger midpoint:
                    // 200 px apart at the start and 300 px now gives 1.5. Below 10 px the scale
                    // step is skipped.
                    if (spacing > 10.0f) {
                        float scale = spacing / this.startSpacing;
                        matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                    getLastEvent();
                    // Rotation pivots on the view's centre, not the finger midpoint, and uses the
                    // angle change since the second finger went down.
                    float rotation = angle(motionEvent) - this.startAngle;
                    matrix.postRotate(rotation, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                    navigator.hideFrameAndRefreshSticker();
                }
            } else if (action == 5) {
                // A second finger (5) enters zoom only if the fingers are more than 10 px apart.
                // The coordinates and start angle are recorded either way.
                this.startSpacing = spacing(motionEvent);
                if (this.startSpacing > 10.0f) {
                    savedMatrix.set(matrix);
                    PointF pointF = this.midPoint;
                    float sumX = motionEvent.getX(0) + motionEvent.getX(1);
                    float sumY = motionEvent.getY(0) + motionEvent.getY(1);
                    pointF.set(sumX / 2, sumY / 2);
                    this.mode = MODE_ZOOM;
                    navigator.hideFrameAndRefreshSticker();
                }
                this.lastEvent = new float[4];
                getLastEvent()[0] = motionEvent.getX(0);
                getLastEvent()[1] = motionEvent.getX(1);
                getLastEvent()[2] = motionEvent.getY(0);
                getLastEvent()[3] = motionEvent.getY(1);
                this.startAngle = angle(motionEvent);
                navigator.hideFrameAndRefreshSticker();
            }
            // Applied after every event, including unhandled actions, so the view always shows the
            // current shared matrix.
            imageView.setImageMatrix(matrix);
        } catch (Exception e) {
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Returns the stored pointer coordinates, or throws UninitializedPropertyAccessException while
     * none have been set.
     */
    public final float[] getLastEvent() {
        float[] events = this.lastEvent;
        if (events != null) {
            return events;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
        throw null;
    }

    /**
     * Euclidean distance between the first two pointers, so the event must carry at least two of
     * them: points at (0,0) and (30,40) give 50.
     */
    public static float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

    // Reads the action name and every pointer of the event without recording them.
    public static void logEvent(MotionEvent motionEvent) {
        try {
            String[] names = {"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
            // An action code above 9 indexes past this table; the catch below absorbs that.
            String actionName = names[motionEvent.getAction() & 255];
            int pointerCount = motionEvent.getPointerCount();
            int i = 0;
            while (true) {
                if (i >= pointerCount) {
                    break;
                }
                motionEvent.getPointerId(i);
                motionEvent.getX(i);
                motionEvent.getY(i);
                i++;
                motionEvent.getPointerCount();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from the second pointer to the first;
     * twisting the fingers a quarter turn changes it by 90.
     */
    public static float angle(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }
}
