package app.editor.ui;

import android.content.Intent;
import android.widget.TextView;

import com.ixritro.sceneryphotoeditor.StrokeTextView;
import com.ixritro.sceneryphotoeditor.TextActivity;

/**
 * Result callback for the quote picker; both branches behave the same apart from the "Old" or
 * "New" tag sent with the quote.
 */
public final class QuoteResultCallback implements androidx.activity.result.c_2 {
    public final int className;
    public final TextActivity quoteActivity;

    public QuoteResultCallback(TextActivity textActivity, int i) {
        this.className = i;
        this.quoteActivity = textActivity;
    }

    @Override
    public final void a(Object obj) {
        y7.i0_2 globalScope = y7.i0_2.s;
        int id = this.className;
        TextActivity textActivity = this.quoteActivity;
        switch (id) {
            case 0:
                androidx.activity.result.b_2 result = (androidx.activity.result.b_2) obj;
                // -1 is RESULT_OK; cancelled results leave the text unchanged.
                if (result.s == -1) {
                    try {
                        Intent intent = result.t;
                        String value = null;
                        if (intent != null) {
                            // A missing intent leaves value null, and the text is set to null.
                            value = intent.getStringExtra("quote");
                        }
                        TextView textView = textActivity.quoteTxt;
                        if (textView == null) {
                            d6.c_2.i0("quoteTxt");
                            throw null;
                        }
                        textView.setText(value);
                        StrokeTextView strokeTextView = textActivity.quoteTxt;
                        if (strokeTextView == null) {
                            d6.c_2.i0("quoteTxt");
                            throw null;
                        }
                        strokeTextView.setStrokeText(value);
                        // String.valueOf turns a null quote into the text "null", so the upload
                        // never gets null.
                        String oldQuote = String.valueOf(value);
                        try {
                            // Runs on the global scope so the upload is not tied to the activity's
                            // lifetime.
                            y7.w_2 oldQuoteJob = l6.e_2.c(globalScope, new SendQuoteTask(oldQuote, "Old", null));
                            // A failure to start the upload is swallowed so the text update still
                            // stands.
                            l6.e_2.E(a8.o.a, new SaveQuoteCoroutine(oldQuoteJob, null));
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                androidx.activity.result.b_2 result1 = (androidx.activity.result.b_2) obj;
                if (result1.s == -1) {
                    try {
                        Intent intent1 = result1.t;
                        String value2 = null;
                        if (intent1 != null) {
                            value2 = intent1.getStringExtra("quote");
                        }
                        TextView textView1 = textActivity.quoteTxt;
                        if (textView1 == null) {
                            d6.c_2.i0("quoteTxt");
                            throw null;
                        }
                        textView1.setText(value2);
                        StrokeTextView strokeTextView1 = textActivity.quoteTxt;
                        if (strokeTextView1 == null) {
                            d6.c_2.i0("quoteTxt");
                            throw null;
                        }
                        strokeTextView1.setStrokeText(value2);
                        String newQuote = String.valueOf(value2);
                        try {
                            // Same as case 0, except the quote is tagged "New".
                            y7.w_2 newQuoteJob = l6.e_2.c(globalScope, new SendQuoteTask(newQuote, "New", null));
                            l6.e_2.E(a8.o.a, new SaveQuoteCoroutine(newQuoteJob, null));
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
