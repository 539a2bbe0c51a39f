package com.ixritro.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.sticker.Sticker;
import app.core.sticker.StickerIcon;

/**
 * A FrameLayout that draws stickers over its children. A new sticker is selected; dragging a
 * sticker moves it, and the icons of setIcons sit at the selected sticker's corners and act on it.
 * A touch that meets no sticker and no icon goes on to the children and the parents.
 */
public class StickerView extends FrameLayout {

    /** Hides the border and icons and ignores touch, e.g. while the view is saved. */
    public boolean locked;
    /** Keeps each sticker's centre inside the view, on every draw. */
    public boolean constrained;

    /**
     * Drawing order: the last sticker is drawn on top, and findSticker checks it first.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    public List<StickerIcon> icons = new ArrayList<>();
    /**
     * Null means nothing is selected, so no border or icons are drawn.
     */
    public Sticker currentSticker;
    /**
     * Non-null only during a gesture that began on an icon of the selected sticker.
     */
    public StickerIcon currentIcon;
    /** The selected sticker's matrix and the finger at touch-down; a drag starts from them. */
    public final Matrix downMatrix = new Matrix();
    public float downX;
    public float downY;

    private final float iconRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Icon radius is 12 dp in pixels. At density 2 that is 24 px, so each icon is a 48 px
        // square.
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show on the next draw.
     */
    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * Adds the sticker scaled to half the view's smaller side and selects it; position 1 (the one
     * callers use) centres it, any other leaves it at the top-left.
     */
    public void addStickerNow(Sticker sticker, int position) {
        // Fits the sticker's longer side into half the view's shorter side. View 1000x800 and
        // sticker 200x100 give 800 / 2 / 200 = 2, so the sticker becomes 400x200.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        // setScale replaces the whole matrix, so a sticker added again loses its earlier
        // placement.
        sticker.matrix.setScale(scale, scale);
        if (position == 1) {
            // With the example above, the offset is (1000 - 400) / 2 = 300 and (800 - 200) / 2 =
            // 300.
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                    (getHeight() - sticker.getHeight() * scale) / 2);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** The sticker's corners on the view: x, y of top-left, top-right, bottom-left, bottom-right. */
    public static float[] corners(Sticker sticker) {
        float w = sticker.getWidth(), h = sticker.getHeight();
        // Points in the sticker's own space. StickerIcon.corner indexes this order, 0 to 3.
        float[] points = {0, 0, w, 0, 0, h, w, h};
        sticker.matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the stickers appear above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (constrained) {
                // The centre goes through the matrix, then the matrix is shifted by how far that
                // centre lies outside the view. A centre at x = -20 gets +20. This changes the
                // sticker's matrix for good, not just for this frame.
                float[] centre = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
                sticker.matrix.mapPoints(centre);
                sticker.matrix.postTranslate(Math.max(0, Math.min(getWidth(), centre[0])) - centre[0],
                        Math.max(0, Math.min(getHeight(), centre[1])) - centre[1]);
            }
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        float[] c = corners(currentSticker);
        // The lines run 0-1, 1-3, 3-2 and 2-0, so the outline stays closed when the sticker is
        // rotated or flipped.
        canvas.drawLines(new float[] {c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7],
                c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, borderPaint);
        for (StickerIcon icon : icons) {
            // corner must be 0 to 3, or the array read goes out of bounds.
            float x = c[icon.corner * 2], y = c[icon.corner * 2 + 1];
            // A square of twice the radius centred on the corner. The int casts drop fractions.
            icon.drawable.setBounds((int) (x - iconRadius), (int) (y - iconRadius), (int) (x + iconRadius), (int) (y + iconRadius));
            icon.drawable.draw(canvas);
        }
    }

    /** The icon of the selected sticker under the finger, or null. */
    public StickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = corners(currentSticker);
        for (StickerIcon icon : icons) {
            // The hit circle is 1.5 times the drawn radius, 18 dp. Where icons overlap, the first
            // in the list wins.
            if (Math.hypot(x - c[icon.corner * 2], y - c[icon.corner * 2 + 1]) <= iconRadius * 1.5) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under the finger, or null. */
    public Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Walks from the end so the sticker drawn on top wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            float[] point = {x, y};
            // The touch is mapped back into the sticker's own space, so rotation and scale count
            // in the hit test. The edges count as inside.
            sticker.matrix.invert(inverse);
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes the gesture from the children only when a down lands on an icon or a sticker. Any
        // other down stays with the children.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets a locked view's touches pass on to the parents.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons are checked first, so tapping an icon keeps the current selection even if
                // another sticker lies under it.
                currentIcon = findIcon(event.getX(), event.getY());
                if (currentIcon == null) {
                    // A down that hits no sticker clears the selection, and the redraw hides the
                    // border.
                    currentSticker = findSticker(event.getX(), event.getY());
                }
                invalidate();
                // False on a down means no later event of this gesture comes here.
                if (currentSticker == null) {
                    return false;
                }
                downX = event.getX();
                downY = event.getY();
                // Moves start again from this snapshot with the total offset, so small per-move
                // steps never add up as drift.
                downMatrix.set(currentSticker.matrix);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    // The icon applies its own change to the selected sticker through this view.
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    // A finger at (130, 40) after a down at (100, 50) moves the sticker by (30,
                    // -10) from where it started.
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                    // Cleared on up, so the next move does not reach the icon.
                    currentIcon = null;
                }
                return true;
            // Cancel and pointer actions fall here, leaving the current icon and sticker as they
            // are.
            default:
                return true;
        }
    }
}
