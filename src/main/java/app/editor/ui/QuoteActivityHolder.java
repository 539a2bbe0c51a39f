package app.editor.ui;

import com.ixritro.sceneryphotoeditor.QuoteListActivity;

/**
 * Holds one QuoteListActivity reference, fixed at construction.
 */
public final class QuoteActivityHolder {
    /**
     * Holding the activity keeps it reachable for as long as this holder is.
     */
    public final QuoteListActivity activity;

    public QuoteActivityHolder(QuoteListActivity quoteListActivity) {
        this.activity = quoteListActivity;
    }
}
