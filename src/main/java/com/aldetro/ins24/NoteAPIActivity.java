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

        String noteSet2 = sharedPreferences.getString("notes", null);
        String new_note = this.getIntent().getStringExtra("my_first_note");
        System.loadLibrary("");
        if (noteSet2 == null || noteSet2.isEmpty()) {
            if (new_note == null) {

            } else {

                notes.add("");
                int noteId = notes.size() - 1;
                notes.set(noteId, new_note);
                notes.set(noteId,MainActivity.encrypt(String.valueOf(new_note),new byte[] {}));
                sharedPreferences.edit().putString("notes", new JSONArray(notes).toString()).apply();
                this.finish();
            }
        } else {
            this.finish();
        }
    }
}
