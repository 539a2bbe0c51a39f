/*
 * Turns drag, pinch-zoom and rotate gestures on an ImageView into a static matrix shared by all
 * instances. After every event it copies that matrix to the touched view and to the photo view of
 * the crop holder's activity. DOWN saves the matrix and starts a drag, and a second finger more
 * than 10 px away switches to zoom. Each MOVE rebuilds the transform from the saved snapshot, and
 * lifting any finger returns to idle. If the photo view is unset, the throw is caught after the
 * touched view was already updated.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;


public final class PhotoZoomTouchListener implements View.OnTouchListener {

    /**
     * Static, so all instances share one transform and it persists from one gesture to the next.
     */
    public static Matrix matrix = new Matrix();

    /**
     * Snapshot taken at DOWN or at a qualifying second-finger down. Each move restarts from it.
     */
    public static Matrix savedMatrix = new Matrix();

    public static final int MODE_DRAG = 1;

    public static final int MODE_ZOOM = 2;

    /**
     * The photo view of its activity receives the same matrix after every event.
     */
    public final CropActivityHolder navigator;

    /**
     * 0 is idle, MODE_DRAG follows one finger, and MODE_ZOOM follows two fingers.
     */
    public int mode;

    public final PointF startPoint;

    public final PointF midPoint;

    /**
     * Finger angle in degrees at second-finger down; rotation during zoom is measured against it.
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

    public PhotoZoomTouchListener(Context context, CropActivityHolder cropActivityHolder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cropActivityHolder, "navigateToNextScreen");
        this.navigator = cropActivityHolder;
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
            // consumed.
            ImageView imageView = (ImageView) view;
            logEvent(motionEvent);
            // Masking with 255 removes the pointer-index bits, so POINTER_DOWN and POINTER_UP
            // compare as 5 and 6.
            int action = motionEvent.getAction() & 255;
            if (action == 0) {
                savedMatrix.set(matrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.mode = MODE_DRAG;
            } else if (action == 1 || action == 6) {
                this.lastEvent = new float[4];
                this.mode = 0;
            } else if (action == 2) {
                int currentMode = this.mode;
                if (currentMode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    // Starting at (50,80) with the finger now at (20,120) translates the snapshot
                    // by (-30,40).
                    matrix.postTranslate(motionEvent.getX() - this.startPoint.x, motionEvent.getY() - this.startPoint.y);
                } else if (currentMode == MODE_ZOOM) {
                    float spacing = spacing(motionEvent);
                    matrix.set(savedMatrix);
                    // Below 10 px spacing the scale step is skipped; rotation is still applied each move.
                    if (spacing > 10.0f) {
                        // Starting 120 px apart and now 60 px apart gives a scale of 0.5,
                        // shrinking about the finger midpoint.
                        float scale = spacing / this.startSpacing;
                        matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                    getLastEvent();
                    // Rotation pivots on the view's centre and uses the angle change since the
                    // second finger went down.
                    float rotation = angle(motionEvent) - this.startAngle;
                    matrix.postRotate(rotation, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                }
            } else if (action == 5) {
                // A second finger (5) enters zoom only when the fingers are more than 10 px apart.
                // The coordinates and start angle are recorded either way.
                this.startSpacing = spacing(motionEvent);
                if (this.startSpacing > 10.0f) {
                    savedMatrix.set(matrix);
                    PointF pointF = this.midPoint;
                    float sumX = motionEvent.getX(0) + motionEvent.getX(1);
                    float sumY = motionEvent.getY(0) + motionEvent.getY(1);
                    pointF.set(sumX / 2, sumY / 2);
                    this.mode = MODE_ZOOM;
                }
                this.lastEvent = new float[4];
                getLastEvent()[0] = motionEvent.getX(0);
                getLastEvent()[1] = motionEvent.getX(1);
                getLastEvent()[2] = motionEvent.getY(0);
                getLastEvent()[3] = motionEvent.getY(1);
                this.startAngle = angle(motionEvent);
            }
            // Set on the touched view first, so that view still updates if the photo view below is
            // unset.
            imageView.setImageMatrix(matrix);
            CropActivityHolder cropActivityHolder = this.navigator;
            Matrix currentMatrix = matrix;
            cropActivityHolder.getClass();
            Intrinsics.checkNotNullParameter(currentMatrix, "m");
            // Mirrors the same matrix object onto the photo view of the holder's activity.
            ImageView photoView = cropActivityHolder.activity.photo;
            if (photoView != null) {
                photoView.setImageMatrix(currentMatrix);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
        } catch (Exception e) {
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Returns the stored pointer coordinates, or throws UninitializedPropertyAccessException while
     * none are set.
     */
    public final float[] getLastEvent() {
        float[] events = this.lastEvent;
        if (events != null) {
            return events;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
        throw null;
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
     * Distance between the first two pointers, so the event needs at least two: points at (0,0)
     * and (30,40) give 50.
     */
    public static float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from the second pointer to the first.
     */
    public static float angle(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }
}
