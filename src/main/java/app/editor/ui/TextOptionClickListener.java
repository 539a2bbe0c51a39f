/*
 * Click handler for the options of a text dialog in TextActivity, with the branch chosen by the
 * action index given at construction. Actions 0, 1 and 2 set the gravity of quoteTxt and its
 * separate stroke gravity to top, vertical centre and bottom. Action 3 clears both texts and
 * starts a background quote request. Action 4 opens QuoteListActivity, and any other value opens
 * CustomQuoteActivity, each through the activity's result launcher. Every branch dismisses the
 * dialog on success, while a null quoteTxt throws before the dismiss and leaves the dialog open.
 */
package app.editor.ui;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixritro.sceneryphotoeditor.CustomQuoteActivity;
import com.ixritro.sceneryphotoeditor.QuoteListActivity;
import com.ixritro.sceneryphotoeditor.StrokeTextView;
import com.ixritro.sceneryphotoeditor.TextActivity;
import helpers.CoroutineHelpers;

public final class TextOptionClickListener implements View.OnClickListener {
    public final int action;
    public final TextActivity activity;
    public final AlertDialog dialog;

    /**
     * Values above 4, and negative ones, all take the default branch in onClick.
     */
    public TextOptionClickListener(TextActivity textActivity, AlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = textActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        TextActivity textActivity = this.activity;
        // Held as the Dialog supertype because only dismiss is needed.
        Dialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                TextView textView = textActivity.quoteTxt;
                if (textView != null) {
                    // 48 is Gravity.TOP; the stroke setting gets the same value so both layers use
                    // one placement.
                    textView.setGravity(48);
                    StrokeTextView strokeTextView = textActivity.quoteTxt;
                    if (strokeTextView != null) {
                        strokeTextView.setStrokeGravity(48);
                        dialog.dismiss();
                        return;
                    }
                    // Reached only if quoteTxt turned null between the two reads of the same
                    // field.
                    Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                TextView centerTextView = textActivity.quoteTxt;
                if (centerTextView != null) {
                    // 16 is Gravity.CENTER_VERTICAL.
                    centerTextView.setGravity(16);
                    StrokeTextView centerStrokeView = textActivity.quoteTxt;
                    if (centerStrokeView != null) {
                        centerStrokeView.setStrokeGravity(16);
                        dialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                TextView bottomTextView = textActivity.quoteTxt;
                if (bottomTextView != null) {
                    // 80 is Gravity.BOTTOM.
                    bottomTextView.setGravity(80);
                    StrokeTextView bottomStrokeView = textActivity.quoteTxt;
                    if (bottomStrokeView != null) {
                        bottomStrokeView.setStrokeGravity(80);
                        dialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                TextView clearTextView = textActivity.quoteTxt;
                if (clearTextView != null) {
                    clearTextView.setText("");
                    StrokeTextView clearStrokeView = textActivity.quoteTxt;
                    if (clearStrokeView != null) {
                        clearStrokeView.setStrokeText("");
                        try {
                            // SendQuoteTask runs in GlobalScope, outside the activity's lifecycle,
                            // and awaitClearedQuote waits for its result on the main dispatcher.
                            // Errors while starting either are swallowed, so the dialog still
                            // closes.
                            Deferred pendingResult = CoroutineHelpers.async(GlobalScope.INSTANCE, new SendQuoteTask("", "New", null));
                            CoroutineHelpers.launch(Dispatchers.getMain(), AwaitClearedQuoteCoroutineKt.awaitClearedQuote(pendingResult));
                        } catch (Exception unused) {
                        }
                        dialog.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("quoteTxt");
                throw null;
            case 4:
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                Intent listIntent = new Intent(textActivity, QuoteListActivity.class);
                // Any result goes to the callback registered with this launcher, not to this
                // listener.
                textActivity.quoteListLauncher.launch(listIntent);
                dialog.dismiss();
                return;
            // Covers action 5 and any other value outside 0 to 4.
            default:
                Intrinsics.checkNotNullParameter(textActivity, "this$0");
                Intent customIntent = new Intent(textActivity, CustomQuoteActivity.class);
                textActivity.customQuoteLauncher.launch(customIntent);
                dialog.dismiss();
                return;
        }
    }
}
