/*
 * Edits one entry of MainActivity's shared static notes list. Each keystroke is written back into
 * that list, MainActivity's adapter is refreshed, and the whole list is saved as a JSON array
 * under the "notes" preference. The intent's "noteId" picks the entry; without it, a blank entry
 * is appended first. The "encrypted" and "algo" extras decide whether text passes through
 * MainActivity.encrypt and whether saving shows a dialog before returning to MainActivity.
 */
package com.aldetro.ins24;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;

public class NoteEditorActivity extends AppCompatActivity {
    EditText noteEditText;
    TextView noteViewText;
    int noteId;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_editor);
        ActionBar actionBar = getSupportActionBar();
        this.sharedPreferences = this.getSharedPreferences("com.aldetro.ins24.mynotes",Context.MODE_PRIVATE);
        noteEditText = findViewById(R.id.note_EditText);
        noteViewText = findViewById(R.id.note_viewText);
        Intent intent = getIntent();
        // -1 marks a new note: an empty string is appended and its index, the last one, becomes
        // noteId. For example, a list of 3 notes grows to 4 and noteId becomes 3.
        noteId = intent.getIntExtra("noteId", -1);
        if (noteId == -1) {
            MainActivity.notes.add("");
            noteId = MainActivity.notes.size() -1;
        }
        actionBar.setTitle("Add Note");
        noteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The extras are read again on each change. All three algo branches make the same
                // encrypt call, so only the encrypted flag changes what is stored.
                if(intent.getBooleanExtra("encrypted",false)) {
                    if(intent.getIntExtra("algo",0) == 1) {
                        MainActivity.notes.set(noteId, MainActivity.encrypt(String.valueOf(s),new byte[] {}));
                    }
                    else if(intent.getIntExtra("algo",0) == 2) {
                        MainActivity.notes.set(noteId, MainActivity.encrypt(String.valueOf(s),new byte[] {}));
                    }
                    else {
                        MainActivity.notes.set(noteId, MainActivity.encrypt(String.valueOf(s),new byte[] {}));
                    }
                }
                else {
                    MainActivity.notes.set(noteId, String.valueOf(s));
                }
                MainActivity.adapter.notifyDataSetChanged();
                // The full list is rewritten after each change, so the preference mirrors the
                // in-memory list, with encrypted entries kept in their encrypted form.
                sharedPreferences.edit().putString("notes", new JSONArray(MainActivity.notes).toString()).apply();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_note_menu,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onOptionsItemSelected(item);
        if(item.getItemId() == R.id.save_note) {

            // Only an encrypted note with algo 1 gets the dialog. Its button, not the menu tap,
            // starts MainActivity and closes the editor.
            if(getIntent().getBooleanExtra("encrypted",false) && getIntent().getIntExtra("algo",0) == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("Save your keys !")
                        .setMessage("KEYINSOKEY")
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                finish();
                            }
                        });
                builder.show();
                return true;
            }
            // Other saves return straight to MainActivity. The note was already persisted while
            // typing, so nothing is written here.
            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            finish();
            return true;
        }
        // Menu items other than save_note are reported as unhandled.
        return false;
    }
}
