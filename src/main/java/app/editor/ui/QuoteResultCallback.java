/*
 * Receives the result of a quote-picking screen for TextActivity and shows the returned quote in
 * its stroke text view. It then reports the quote to a server in the background. Action only
 * chooses the label sent with the quote: 0 sends "Old" and any other value sends "New". The upload
 * runs as a SendQuoteTask on GlobalScope, and its Deferred is passed to saveQuote, which is
 * launched on the main dispatcher.
 */
package app.editor.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import helpers.CoroutineHelpers;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.widget.TextView;

import com.ixritro.sceneryphotoeditor.StrokeTextView;
import com.ixritro.sceneryphotoeditor.TextActivity;

public final class QuoteResultCallback implements ActivityResultCallback {
    public final int action;
    public final TextActivity quoteActivity;

    public QuoteResultCallback(TextActivity textActivity, int i) {
        this.action = i;
        this.quoteActivity = textActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        int id = this.action;
        TextActivity textActivity = this.quoteActivity;
        switch (id) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                // Only result code -1 is handled. Any other code, such as a cancelled pick, leaves
                // the text untouched and sends nothing.
                if (result.getResultCode() == -1) {
                    try {
                        Intent intent = result.getData();
                        // A result with no data intent, or with no "quote" extra, leaves value
                        // null, and the view is then set to null text.
                        String value = null;
                        if (intent != null) {
                            value = intent.getStringExtra("quote");
                        }
                        TextView textView = textActivity.quoteTxt;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                            throw null;
                        }
                        textView.setText(value);
                        // quoteTxt is read a second time as a StrokeTextView. Both variables refer
                        // to the same view: the first call sets its plain text and the second its
                        // stroke text.
                        StrokeTextView strokeTextView = textActivity.quoteTxt;
                        if (strokeTextView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                            throw null;
                        }
                        strokeTextView.setStrokeText(value);
                        // String.valueOf turns a null quote into the text "null", so the upload
                        // always receives a non-null string.
                        String oldQuote = String.valueOf(value);
                        try {
                            // Errors from either coroutine helper are swallowed here, so the text
                            // change already made stays in place.
                            Deferred oldQuoteJob = CoroutineHelpers.async(globalScope, new SendQuoteTask(oldQuote, "Old", null));
                            CoroutineHelpers.launch(Dispatchers.getMain(), SaveQuoteCoroutineKt.saveQuote(oldQuoteJob));
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        // A missing quoteTxt ends up here: the exception is printed and nothing is
                        // sent.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Same steps as case 0; only the "New" label differs.
                ActivityResult result1 = (ActivityResult) obj;
                if (result1.getResultCode() == -1) {
                    try {
                        Intent intent1 = result1.getData();
                        String value2 = null;
                        if (intent1 != null) {
                            value2 = intent1.getStringExtra("quote");
                        }
                        TextView textView1 = textActivity.quoteTxt;
                        if (textView1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                            throw null;
                        }
                        textView1.setText(value2);
                        StrokeTextView strokeTextView1 = textActivity.quoteTxt;
                        if (strokeTextView1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                            throw null;
                        }
                        strokeTextView1.setStrokeText(value2);
                        String newQuote = String.valueOf(value2);
                        try {
                            Deferred newQuoteJob = CoroutineHelpers.async(globalScope, new SendQuoteTask(newQuote, "New", null));
                            CoroutineHelpers.launch(Dispatchers.getMain(), SaveQuoteCoroutineKt.saveQuote(newQuoteJob));
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
