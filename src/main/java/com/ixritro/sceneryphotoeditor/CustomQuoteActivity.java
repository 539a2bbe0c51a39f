/*
 * A text-entry screen whose only way to return a result is the done button. Leaving with back ends
 * with the default cancelled result and no extra.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

/****************************************************************
 * @class  com.ixritro.sceneryphotoeditor.CustomQuoteActivity
 *
 * @brief  The user types a quote; done returns it as "quote".
*****************************************************************/

public final class CustomQuoteActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_quote);

        final EditText quoteEdit = findViewById(R.id.quoteEdit);
        findViewById(R.id.doneBtn).setOnClickListener(v -> {
            Intent quoteIntent = new Intent();
            // The text is sent as typed, so an empty field still gives RESULT_OK with an empty
            // string.
            quoteIntent.putExtra("quote", quoteEdit.getText().toString());
            setResult(RESULT_OK, quoteIntent);
            finish();
        });
    }
}
