/*
 * Turns one- and two-finger touches on an ImageView into moving, scaling and rotating a static
 * Matrix, then applies it to the touched view and to the photo view of the panel's activity.
 * Because matrix and savedMatrix are static, all instances share one transform. DOWN or
 * POINTER_DOWN records a start state and copies matrix into savedMatrix, each MOVE rebuilds matrix
 * from savedMatrix plus the change since that start, and UP or POINTER_UP sets mode back to 0.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class MixTouchListener implements View.OnTouchListener {
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public final BgMixOpacityPanel navigator;
    public static Matrix matrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    public int mode;
    public final PointF startPoint;
    public final PointF midPoint;
    public float startAngle;
    public float[] lastEvent;
    public float startDistance;

    public MixTouchListener(Context context, BgMixOpacityPanel navigateToNextScreen) {
        this.navigator = navigateToNextScreen;
        this.mode = 0;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.startDistance = 1.0F;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            ImageView photo = (ImageView) v;
            logEvent(event);
            // Masking with 0xFF drops the pointer index bits, leaving codes 0 DOWN, 1 UP, 2 MOVE,
            // 5 POINTER_DOWN and 6 POINTER_UP.
            switch (event.getAction() & 0xFF) {
                case 0:
                    savedMatrix.set(matrix);
                    this.startPoint.set(event.getX(), event.getY());
                    this.mode = MODE_DRAG;
                    navigator.showOpacityLayout();
                    break;
                case 1:
                case 6: // ACTION_POINTER_UP
                    lastEvent = new float[4];
                    // Lifting either finger ends the gesture, so after POINTER_UP the remaining
                    // finger moves nothing until a new DOWN.
                    mode = 0;
                    navigator.showOpacityLayout();
                    break;
                case 2:
                    if (mode == MODE_DRAG) {
                        // Starting from savedMatrix keeps the offset absolute: a finger 30 px
                        // right of where it went down gives a 30 px shift, not a sum of every
                        // event's step.
                        matrix.set(savedMatrix);
                        matrix.postTranslate(
                            event.getX() - startPoint.x,
                            event.getY() - startPoint.y
                        );
                        navigator.showOpacityLayout();
                    } else if (mode == MODE_ZOOM) {
                        float newDist = spacing(event);
                        matrix.set(savedMatrix);
                        if (newDist > 10.0f) {
                            // Fingers 200 px apart at POINTER_DOWN and 300 px now give scale 1.5
                            // about their first midpoint; at 10 px or less the scale is skipped
                            // but rotation still applies.
                            float scale = newDist / startDistance;
                            matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }

                        float newRot = angleBetween(event);
                        float rotAngle = newRot - startAngle;
                        // Rotation pivots on the view's centre, not on the fingers' midpoint, with
                        // the measured size halved by integer division.
                        matrix.postRotate(
                            rotAngle,
                            (float) (photo.getMeasuredWidth() / 2),
                            (float) (photo.getMeasuredHeight() / 2)
                        );
                        navigator.showOpacityLayout();
                    }
                    break;
                case 5:
                    this.startDistance = spacing(event);
                    // At 10 px or less the zoom does not start and mode stays as it was, though
                    // lastEvent and startAngle are still set.
                    if (this.startDistance > 10.0f) {
                        savedMatrix.set(matrix);
                        this.midPoint.set(
                            (event.getX(0) + event.getX(1)) / 2.0f,
                            (event.getY(0) + event.getY(1)) / 2.0f
                        );
                        mode = MODE_ZOOM;
                        navigator.showOpacityLayout();
                    }

                    lastEvent = new float[4];
                    this.getLastEvent()[0] = event.getX(0);
                    this.getLastEvent()[1] = event.getX(1);
                    this.getLastEvent()[2] = event.getY(0);
                    this.getLastEvent()[3] = event.getY(1);
                    this.startAngle = angleBetween(event);
                    navigator.showOpacityLayout();
                    break;
            }

            photo.setImageMatrix(matrix);
            BgMixOpacityPanel nav = navigator;

            Matrix currentMatrix = matrix;
            ImageView photoView = nav.activity.photo;
            photoView.setImageMatrix(currentMatrix);
        } catch (Exception e) {
        }
        // Returning true for every event, even after a caught exception, keeps the rest of the
        // gesture coming to this listener.
        return true;
    }

    // Reads the action name and each pointer's id and position; the values are not kept
    public static void logEvent(MotionEvent event) {
        try {
            String[] names = new String[]{
                    "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                    "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"
            };
            // Action codes above 9 index past the array and end in the catch.
            String actionName = names[event.getAction() & 0xff];
            int pointerCount = event.getPointerCount();

            for (int i = 0; i < pointerCount; i++) {
                event.getPointerId(i);
                event.getX(i);
                event.getY(i);
                event.getPointerCount();
            }
        } catch (Exception e) {
        }
    }

    public static float angleBetween(MotionEvent event) {
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        // Angle of the line from pointer 1 to pointer 0, from -180 to 180 degrees: pointer 0 at
        // (100, 0) and pointer 1 at (0, 0) give 0, at (0, 100) and (0, 0) give 90. A difference
        // crossing 180 comes out near 360, which turns the image to the same place.
        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }

    public static float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        // Pointers 30 px apart across and 40 px apart down give 50.
        return (float) Math.sqrt(y * y + x * x);
    }

    public final float[] getLastEvent() {
        return lastEvent;
    }
}
