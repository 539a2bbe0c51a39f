/*
 * Shows the background choices in a two-column grid. The shared EditorPanelAdapter learns which
 * screen it serves from the BgActivityHolder that wraps this activity.
 */
package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;

import app.editor.ui.BgActivityHolder;
import app.editor.ui.EditorPanelAdapter;

/**
 * Grid of the backgrounds; a tap opens the editor AppSettings.bgMode names with the chosen one.
 */
public final class BgActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The frame and effect screens use the same adapter class; the type of holder passed in is
        // what tells them apart.
        recyclerView.setAdapter(new EditorPanelAdapter(this, new BgActivityHolder(this)));
    }
}
