/*
 * Loads the quote strings into the shared AppSettings.quotes list and shows them in a vertical
 * RecyclerView through AlbumQuoteAdapter, which gets a QuoteActivityHolder for this activity. A
 * banner is attached the same way as on the other screens.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import app.editor.ui.AlbumQuoteAdapter;
import app.editor.ui.AppSettings;
import app.editor.ui.BannerLayoutListener;
import app.editor.ui.QuoteActivityHolder;

/****************************************************************
 * @class  com.ixritro.sceneryphotoeditor.QuoteListActivity
 *
 * @brief  Lists the quotes; a tap returns the chosen one as "quote".
*****************************************************************/

public final class QuoteListActivity extends AppCompatActivity {

    public boolean adLoaded;
    public View adContainerView1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_list);

        // The adapter counts and binds the rows from this shared list.
        AppSettings.quotes = Arrays.asList(getResources().getStringArray(R.array.txt_quotes));
        RecyclerView quoteList = findViewById(R.id.quoteList);
        quoteList.setLayoutManager(new LinearLayoutManager(this));
        // The holder object passes this activity into the adapter.
        quoteList.setAdapter(new AlbumQuoteAdapter(this, new QuoteActivityHolder(this)));

        adContainerView1 = findViewById(R.id.adContainerView1);
        AdView adView = new AdView(this);
        ((ViewGroup) adContainerView1).addView(adView);
        // Case 10 selects this screen's banner branch.
        adContainerView1.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, adView, 10));
    }
}
