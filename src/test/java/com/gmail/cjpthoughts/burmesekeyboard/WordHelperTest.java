package com.gmail.cjpthoughts.burmesekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of word learning that job 8 rests on. */
@RunWith(RobolectricTestRunner.class)
public class WordHelperTest {

    @Test
    public void aRepeatedWordGainsFrequencyAndOneCharacterIsNotAWord() {
        WordHelper words = new WordHelper(RuntimeEnvironment.getApplication());
        words.AddWord("\u1019", "\u1019", 1);
        assertNull(words.QueryWords("\u1019"));
        words.AddWord("\u1019", "\u1019\u102C", 2);
        words.AddWord("\u1019", "\u1019\u102C", 2);
        assertEquals(101, words.QueryWords("\u1019").listOfFrequencies[0]);
    }

    @Test
    public void hashCodeXorsEachCharacterTimes31WithItsPlaceFromTheEnd() {
        assertEquals(6044, (int) WordHelper.myHashCode("ab"));
    }
}
