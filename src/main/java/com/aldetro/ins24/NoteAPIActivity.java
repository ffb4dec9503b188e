/*
 * Saves one note, passed in the launching intent's "my_first_note" extra, into the "notes"
 * preference as a one-element JSON array after running it through MainActivity.encrypt. This
 * happens only when no notes are stored yet. If a list already exists, the activity closes at once
 * and leaves it untouched.
 */
package com.aldetro.ins24;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class NoteAPIActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_apiactivity);

        SharedPreferences sharedPreferences = this.getSharedPreferences("com.aldetro.ins24.mynotes", Context.MODE_PRIVATE);


        List<String> notes = new ArrayList<>();

        String savedNotes = sharedPreferences.getString("notes", null);
        String newNote = this.getIntent().getStringExtra("my_first_note");
        System.loadLibrary("");
        // This path can only seed the first note. With no saved notes and no extra, nothing is
        // written and the activity stays open.
        if (savedNotes == null || savedNotes.isEmpty()) {
            if (newNote == null) {

            } else {

                notes.add(MainActivity.encrypt(newNote,new byte[] {}));
                sharedPreferences.edit().putString("notes", new JSONArray(notes).toString()).apply();
                this.finish();
            }
        } else {
            this.finish();
        }
    }
}
