package com.ixritro.sceneryphotoeditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;

import app.editor.ui.EditorPanelAdapter;
import app.editor.ui.FrameActivityHolder;

/**
 * Grid of the scenery frames; a tap opens PhotoFrameEditActivity with the chosen frame.
 */
public final class FrameActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The holder gives the shared EditorPanelAdapter this screen's tap behaviour.
        recyclerView.setAdapter(new EditorPanelAdapter(this, new FrameActivityHolder(this)));
    }
}
