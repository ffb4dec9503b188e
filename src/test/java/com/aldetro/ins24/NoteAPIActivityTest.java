/*
 * Checks that NoteAPIActivity, given a note in the "my_first_note" extra, finishes and stores it
 * encrypted only while no notes are stored yet, and writes nothing without the extra.
 */
package com.aldetro.ins24;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoteAPIActivityTest {
    static NoteAPIActivity hand(String note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteAPIActivity.class).putExtra("my_first_note", note);
        return Robolectric.buildActivity(NoteAPIActivity.class, intent).setup().get();
    }

    @Test
    public void firstNoteIsStoredEncryptedOnlyWhileNoneIsSaved() {
        hand(null);
        // Without the extra not even an empty array is written.
        assertFalse(MainActivityTest.prefs().contains("notes"));
        assertTrue(hand("hello").isFinishing());
        MainActivityTest.assertStored(MainActivity.encrypt("hello", new byte[] {}));
        // The activity still finishes, but the second note is dropped because a stored entry
        // already exists.
        assertTrue(hand("again").isFinishing());
        MainActivityTest.assertStored(MainActivity.encrypt("hello", new byte[] {}));
    }
}
