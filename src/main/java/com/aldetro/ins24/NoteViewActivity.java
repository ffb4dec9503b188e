/*
 * Shows one note from MainActivity's static notes list, read-only, chosen by the intent's "noteId"
 * extra.
 */
package com.aldetro.ins24;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class NoteViewActivity extends AppCompatActivity {
    int noteId;
    TextView noteViewText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_view);
        noteViewText = findViewById(R.id.note_viewText);
        ActionBar actionBar = getSupportActionBar();
        Intent intent = getIntent();
        noteId = intent.getIntExtra("noteId",-1);
        // Without a noteId, the text and title are left unchanged. The stored string is shown as
        // is, so encrypted entries appear in encrypted form.
        if (noteId != -1) {
            noteViewText.setText(MainActivity.notes.get(noteId));
            actionBar.setTitle("View Note");
        }
    }
}
