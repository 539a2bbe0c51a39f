package app.core.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A sticker showing text. Set text, textPaint and alignment, then refreshLayout() lays the text
 * out with them; the box is as wide as the longest line.
 */
public class TextSticker extends Sticker {

    public String text = "";
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public StaticLayout layout;

    public TextSticker(Context context) {
        // 24 sp in pixels, for example 24 x scaledDensity 2.0 gives 48 px.
        textPaint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
        refreshLayout();
    }

    /**
     * Call after changing text, textPaint or alignment; until then the old layout and its size
     * stay in use.
     */
    public void refreshLayout() {
        // Rounded up so the longest line fits unwrapped, and kept at least 1 px so empty text
        // still gets a positive width.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(width, 1))
                .setAlignment(alignment).build();
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    protected void drawBox(Canvas canvas) {
        layout.draw(canvas);
    }
}
