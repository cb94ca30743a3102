/*
 * Checks WordHelper's learning rules, that a lookup closes its cursor, and its string hash.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of word learning behind the suggestions. */
@RunWith(RobolectricTestRunner.class)
public class WordHelperTest {

    @Test
    public void aRepeatedWordGainsFrequencyAndOneCharacterIsNotAWord() {
        WordHelper words = new WordHelper(RuntimeEnvironment.getApplication());
        words.AddWord("\u1019", "\u1019", 1);
        // A one-character word is not stored, so its key has no list at all.
        assertNull(words.QueryWords("\u1019"));
        words.AddWord("\u1019", "\u1019\u102C", 2);
        words.AddWord("\u1019", "\u1019\u102C", 2);
        // Adding the same two-character word twice gives it frequency 101.
        assertEquals(101, words.QueryWords("\u1019").listOfFrequencies[0]);
    }

    @Test
    public void aLookupClosesItsCursor() {
        Application app = RuntimeEnvironment.getApplication();
        WordHelper words = new WordHelper(app);
        words.AddWord("\u1019", "\u1019\u102C", 2);
        List<Cursor> cursors = new ArrayList<>();
        // Swaps in a DbHelper whose readable database records every cursor it creates.
        words.dbHelper = words.new DbHelper(app) {
            @Override
            public SQLiteDatabase getReadableDatabase() {
                // Opens the same file name, so the word added above is still found through it.
                return SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("cjpburmesewords.db"),
                        (db, driver, table, query) -> {
                            cursors.add(new SQLiteCursor(driver, table, query));
                            return cursors.get(cursors.size() - 1);
                        });
            }
        };
        assertEquals("\u1019\u102C", words.QueryWords("\u1019").listOfWords[0]);
        // The query's first cursor is already closed when QueryWords returns.
        assertTrue(cursors.get(0).isClosed());
    }

    @Test
    public void hashCodeXorsEachCharacterTimes31WithItsPlaceFromTheEnd() {
        // Under that rule, with places counted from 0 at the end and the terms added: 97·31 =
        // 3007, xor 1 gives 3006; 98·31 = 3038, xor 0 gives 3038; the total is 6044.
        assertEquals(6044, (int) WordHelper.myHashCode("ab"));
    }
}
