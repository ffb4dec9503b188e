/*
 * Shows notes kept as a JSON array string under the "notes" key of a private preferences file,
 * opens a viewer for a tapped row by its position, and starts the editor from the menu, with
 * encrypted notes tagged by algorithm 1 or 2. The static notes list and adapter let other screens
 * change the same list the rows show, so onCreate must run before adapter is used. encrypt turns
 * text into Base64 AES cipher text under a key hashed from the given bytes.
 */
package com.aldetro.ins24;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MainActivity extends AppCompatActivity {
    /**
     * Static and shared with the other activities; each onCreate refills it from preferences, so
     * after a relaunch it mirrors what is stored.
     */
    static ArrayList<String> notes = new ArrayList<>();
    static ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences sharedPreferences = this.getSharedPreferences("com.aldetro.ins24.mynotes", Context.MODE_PRIVATE);
        // Clearing first stops a second launch from appending the stored notes twice to the static
        // list.
        notes.clear();
        try {
            // A missing key reads as "[]", which gives an empty list and shows the empty view;
            // malformed JSON ends in IllegalStateException.
            JSONArray stored = new JSONArray(sharedPreferences.getString("notes", "[]"));
            for (int i = 0; i < stored.length(); i++) {
                notes.add(stored.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ListView listView = findViewById(R.id.notes_ListView);
        // The adapter wraps the notes list object itself, so its rows are that live list.
        adapter = new ArrayAdapter<>(this, R.layout.custom_note_row, R.id.textView, notes);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.emptyTv));
        // The row position becomes noteId, so it must match the note's index in notes.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(getApplicationContext(), NoteViewActivity.class).putExtra("noteId", position)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_note_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        Intent intent = new Intent(getApplicationContext(), NoteEditorActivity.class);
        if (item.getItemId() == R.id.add_note_encrypted1) {
            intent.putExtra("encrypted", true).putExtra("algo", 1);
        } else if (item.getItemId() == R.id.add_note_encrypted2) {
            intent.putExtra("encrypted", true).putExtra("algo", 2);
        } else if (item.getItemId() != R.id.add_note) {
            return false;
        }
        startActivity(intent);
        return true;
    }

    static String encrypt(String text, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // SHA-256 of the key bytes always gives 32 bytes, so a key of any length becomes an
            // AES-256 key, and the same text and key always give the same output.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES"));
            // NO_WRAP keeps the Base64 on one line, with no line breaks inside the stored string.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
