/*
 * Touch handler that moves, scales and rotates an ImageView's image through a Matrix and copies
 * the same matrix onto the photoView of the navigator's activity. A first finger down snapshots
 * the current matrix and the start point, and a second finger records spacing, midpoint and start
 * angle. Each move rebuilds currentMatrix from that snapshot, so transforms are measured from the
 * gesture's start rather than summed per event. Lifting a finger clears the mode, each phase calls
 * navigator.hideLayouts, and both matrices are static, so every instance of this class edits one
 * shared transform.
 */
package app.editor.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;


public final class PhotoZoomRotateListener implements View.OnTouchListener {
    public static final int MODE_DRAG;
    public static final int MODE_ZOOM;
    public static Matrix currentMatrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    /**
     * 0 means idle; MODE_DRAG is 1 and MODE_ZOOM is 2, both set in the static block.
     */
    public int mode;
    public final FrameLayoutHider navigator;
    public final PointF startPoint;
    public final PointF midPoint;
    public float initialSpacing;
    public float startAngle;
    public float[] lastEvent;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            ImageView imageView = (ImageView) v;
            logMotionEvent(event);
            // Masking off the pointer-index bits lets second-finger actions match their base
            // codes: 0 down, 5 pointer down, 1 up, 6 pointer up, 2 move.
            switch (event.getAction() & 0xFF) {
                case 0:
                    savedMatrix.set(currentMatrix);
                    startPoint.set(event.getX(), event.getY());
                    mode = MODE_DRAG;
                    navigator.hideLayouts();
                    break;

                case 5:
                    initialSpacing = spacingOf(event);
                    // Fingers closer than 10 px stay out of zoom mode, so initialSpacing, later
                    // used as a divisor, is never tiny while zooming.
                    if (initialSpacing > 10f) {
                        savedMatrix.set(currentMatrix);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        mode = MODE_ZOOM;
                        navigator.hideLayouts();
                    }
                    lastEvent = new float[4];
                    lastEvent[0] = event.getX(0);
                    lastEvent[1] = event.getX(1);
                    lastEvent[2] = event.getY(0);
                    lastEvent[3] = event.getY(1);
                    startAngle = angleOf(event);
                    navigator.hideLayouts();
                    break;

                case 1:
                case 6:
                    lastEvent = new float[4];
                    mode = 0;
                    navigator.hideLayouts();
                    break;

                case 2:
                    if (mode == MODE_DRAG) {
                        // Restarting from the snapshot makes the shift the total finger travel:
                        // start (100,100) and now (130,90) give a translation of (30,-10).
                        currentMatrix.set(savedMatrix);
                        currentMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                        navigator.hideLayouts();
                    } else if (mode == MODE_ZOOM) {
                        float spacing = spacingOf(event);
                        currentMatrix.set(savedMatrix);
                        if (spacing > 10f) {
                            // Fingers 100 px apart at the start and 150 px now give a scale of 1.5
                            // about the starting midpoint.
                            float scale = spacing / initialSpacing;
                            currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        getLastEvent();
                        float angle = angleOf(event) - this.startAngle;
                        // Rotation pivots on the view centre, not on the finger midpoint; a start
                        // angle of 30° and a current angle of 75° rotate by 45°.
                        currentMatrix.postRotate(angle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                        navigator.hideLayouts();
                    }
                    break;
            }
            imageView.setImageMatrix(currentMatrix);
            Matrix m2 = currentMatrix;
            navigator.getClass();
            Intrinsics.checkNotNullParameter(m2, "m");
            ImageView photo = navigator.activity.photoView;
            // A null photoView throws here; the catch below turns that into a handled event with
            // only the touched view updated.
            if (photo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            photo.setImageMatrix(m2);
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    public PhotoZoomRotateListener(Context context, FrameLayoutHider navigateToNextScreen) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigateToNextScreen, "navigateToNextScreen");
        navigator = navigateToNextScreen;
        mode = 0;
        startPoint = new PointF();
        midPoint = new PointF();
        // Starts at 1 so the divisor is non-zero before any second finger lands.
        initialSpacing = 1f;
    }

    public static void logMotionEvent(MotionEvent event) {
        try {
            String[] motionEventNames = new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
            // An action code above 9 overflows this table; the surrounding catch absorbs that.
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

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, in (-180, 180]; dx 10 and dy 10
     * give 45. Needs two pointers.
     */
    public static float angleOf(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        double radians = Math.atan2(dy, dx);
        return (float) Math.toDegrees(radians);
    }

    public static float spacingOf(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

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
