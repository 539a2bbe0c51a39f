/*
 * Draws outlined text by keeping a second, internal TextView whose paint is set to stroke style,
 * and drawing it on the same canvas just before this view's own text. Layout params, measure specs
 * and layout bounds are passed on to the inner view so that both line up, and onMeasure copies
 * this view's text into it whenever the two differ. The outline's color, text and gravity can each
 * be set through their own setters.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;


/**************************************************************** 
 * @class  com.ixritro.sceneryphotoeditor.StrokeTextView
 * 
 * @brief  This class is custom TextView to design text with stroke effect.
*****************************************************************/


public class StrokeTextView extends AppCompatTextView {

    public TextView textView = null;
    public int strokeColor;

    public StrokeTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

        // The inner view is built from the same XML attributes as this view, so the outline starts
        // with the same text settings.
        textView = new TextView(context, attrs);

        strokeColor = Color.parseColor("#FFFFFF");
        Paint textViewPaint = textView.getPaint();

        textViewPaint.setStrokeWidth(5);
        // STROKE paints only the glyph outlines, 5 pixels wide, instead of filling them.
        textViewPaint.setStyle(Paint.Style.STROKE);

        textView.setTextColor(strokeColor); // set stroke color
        // Gravity is copied only once here, so later gravity changes on this view need
        // setStrokeGravity to keep the outline aligned.
        textView.setGravity(getGravity());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // draw the stroke text behind the normal text
        textView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textView.layout(left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        CharSequence s = textView.getText();
        // Don't set the text if it's the same as the text in the child TextView.
        if (s == null || !s.equals(getText())) {
            textView.setText(getText());
            // A redraw is queued so the outline shows the new text.
            postInvalidate();
        }

        // Using the same measure specs keeps the inner view the same size as this view.
        textView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        textView.setLayoutParams(params);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        textView.setTextColor(strokeColor);
    }


    public void setStrokeText(String text) {
        // The next onMeasure replaces this with this view's own text if the two differ.
        textView.setText(text);
    }

    public void setStrokeGravity(int gravity) {
        textView.setGravity(gravity);
    }
}
