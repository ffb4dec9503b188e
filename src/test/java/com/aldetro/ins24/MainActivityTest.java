/*
 * Drives the app with Robolectric: main builds a set-up MainActivity, select inflates a menu into
 * a RoboMenu, fires one item and returns the next started intent, and type goes from the main menu
 * into a new editor and enters text. prefs opens the same file MainActivity loads, so tests seed
 * it before main, and assertStored relaunches main to read back what was saved. The tests cover
 * listing, plain and encrypted saving, and opening a tapped row.
 */
package com.aldetro.ins24;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same file name and mode as MainActivity, so what is written here is what onCreate reads.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.aldetro.ins24.mynotes", Context.MODE_PRIVATE);
    }

    static void assertStored(String... notes) {
        // Relaunching reloads MainActivity.notes from preferences, so the check covers stored data
        // and not just the list in memory.
        main(null);
        assertEquals(List.of(notes), MainActivity.notes);
    }

    static Intent select(Activity activity, int menu, int item) {
        RoboMenu roboMenu = new RoboMenu(activity);
        activity.getMenuInflater().inflate(menu, roboMenu);
        activity.onOptionsItemSelected(roboMenu.findItem(item));
        // Null when the item started no activity, as when the first algorithm shows a dialog
        // instead.
        return shadowOf(activity).getNextStartedActivity();
    }

    static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static NoteEditorActivity type(int addItem, String text) {
        // The intent carries whatever extras the chosen menu item set, so the editor opens in
        // plain or encrypted mode to match.
        Intent intent = select(main(null), R.menu.add_note_menu, addItem);
        NoteEditorActivity editor = Robolectric.buildActivity(NoteEditorActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.note_EditText)).setText(text);
        return editor;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void launchShowsSavedNotesOrEmptyView() {
        assertEquals(View.VISIBLE, main(null).findViewById(R.id.emptyTv).getVisibility());
        // commit writes at once, so the next launch sees both notes.
        prefs().edit().putString("notes", "[\"one\",\"two\"]").commit();
        MainActivity main = main(null);
        ListView list = main.findViewById(R.id.notes_ListView);
        // Robolectric lays out no rows on its own; populateItems builds them so getChildAt can
        // return the second row.
        shadowOf(list).populateItems();
        assertEquals("two", text(list.getChildAt(1)));
        assertEquals(View.GONE, main.findViewById(R.id.emptyTv).getVisibility());
    }

    @Test
    public void plainNoteIsStoredAndListedAfterSave() {
        NoteEditorActivity editor = type(R.id.add_note, "milk");
        // The editor puts the typed text into notes before any save.
        assertEquals(List.of("milk"), MainActivity.notes);
        Intent next = select(editor, R.menu.save_note_menu, R.id.save_note);
        assertTrue(editor.isFinishing());
        assertEquals("milk", ((ListView) main(next).findViewById(R.id.notes_ListView)).getItemAtPosition(0));
        // Each typing adds a new entry in order and keeps duplicates, so "milk" is stored twice.
        type(R.id.add_note, "tea");
        type(R.id.add_note, "milk");
        assertStored("milk", "tea", "milk");
    }

    @Test
    public void firstAlgorithmStoresCipherTextAndAsksToSaveKeys() {
        NoteEditorActivity editor = type(R.id.add_note_encrypted1, "secret");
        assertNotEquals("secret", MainActivity.encrypt("secret", new byte[] {}));
        // The stored entry must equal encrypt of the same text and key, so the editor must derive
        // its cipher text the same way.
        assertStored(MainActivity.encrypt("secret", new byte[] {}));
        // Saving starts no activity here; the save shows the keys dialog instead.
        assertNull(select(editor, R.menu.save_note_menu, R.id.save_note));
        assertEquals("Save your keys !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void secondAlgorithmStoresCipherTextAndSavesWithoutDialog() {
        NoteEditorActivity editor = type(R.id.add_note_encrypted2, "secret");
        assertStored(MainActivity.encrypt("secret", new byte[] {}));
        // Algorithm 2 returns straight to MainActivity on save.
        assertEquals(MainActivity.class.getName(), select(editor, R.menu.save_note_menu, R.id.save_note).getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tappingRowShowsThatNote() {
        prefs().edit().putString("notes", "[\"one\",\"two\"]").commit();
        ListView list = main(null).findViewById(R.id.notes_ListView);
        // Position 1 becomes noteId 1, so the viewer must show "two".
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NoteViewActivity view = Robolectric.buildActivity(NoteViewActivity.class, intent).setup().get();
        assertEquals(list.getItemAtPosition(1), text(view.findViewById(R.id.note_viewText)));
        assertEquals("View Note", view.getSupportActionBar().getTitle());
        // With no noteId extra, the viewer shows no text.
        view = Robolectric.buildActivity(NoteViewActivity.class).setup().get();
        assertEquals("", text(view.findViewById(R.id.note_viewText)));
    }
}
