/*
 * Drives a real KeyboardService under Robolectric. Each test binds it to an EditText in a focused
 * activity, feeds key codes straight to onKey, and checks the field's text, the shown keyboard's
 * labels or the candidate buttons. Key codes, not touches, are the input, so these tests pin down
 * each keyboard's code-to-action mapping.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Keys pressed on the running keyboard service type into a bound field. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {

    KeyboardService service;
    EditText field;

    @Before
    public void bind() {
        // create() runs onCreate, which copies the common-word database that the suggestion test
        // reads.
        service = Robolectric.buildService(KeyboardService.class).create().get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(activity);
        activity.setContentView(field);   // Enter reaches a field only in a focused window
        field.requestFocus();
        // startInput gives the service the field's own connection, so committed text and key
        // characters land in field.
        EditorInfo editorInfo = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(editorInfo), editorInfo);
        // The system hands the keyboard's window a token before showing it.
        ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        // Showing the window makes the service build its keyboard and candidates views, which
        // onKey and suggest need.
        service.showWindow(true);
    }

    void press(int... codes) {
        for (int code : codes)
            service.onKey(code, null);
        // Runs work that the presses posted to the main looper before the field is read.
        ShadowLooper.idleMainLooper();
    }

    String text() {
        return field.getText().toString();
    }

    String label(int code) {
        // Assumes key code n is the nth key in the shown keyboard's key list.
        return service.keyboardView.getKeyboard().getKeys().get(code - 1).label.toString();
    }

    @Test
    public void consonantKeyboardTogglesStacksMedialsAndDeletes() {
        press(19, 1, 1);                    // second page, its first letter, typed bare
        press(20, 1, 1);                    // medial U+103B on the first letter
        press(30, 31, 27);                  // space, ".", delete
        press(29, 30, 28, 32);              // @, ABC, A, Enter
        // The delete takes back the "." but not the space, and the keyboard-switching keys add
        // nothing.
        assertEquals("\u1001\u1000\u103B \n", text());
    }

    @Test
    public void vowelSignKeyboardTypesTheSyllableWithItsMarks() {
        // A letter's vowel-sign keyboard labels its keys with that letter joined to each sign.
        press(2);
        assertEquals("\u1002\u102C", label(3));
        press(17, 15, 8);                   // aa before the sign, visarga, then e-sign key
        assertEquals("\u1002\u1031\u102C\u1038", text());
        assertEquals("\u1000", label(1));   // back on a fresh consonant keyboard
    }

    @Test
    public void stackedConsonantKeyboardPicksAStack() {
        press(10, 24);                      // pa, then its base key
        assertEquals("\u1015\u1039\u1000", label(1));
        press(15, 2);                       // second page, stacked U+1003
        press(1);
        assertEquals("\u1015\u1039\u1003", text());
        press(10, 24, 24, 1);               // base key on the stacks goes back to the base
        assertEquals("\u1015\u1039\u1003\u1015", text());
    }

    @Test
    public void symbolKeyboardHasTwoPages() {
        // 29 opens symbols, and keys 1, 11 and 33 are typed from page one.
        press(29, 1, 11, 33);
        // 21 flips to page two and back, so keys typed on each page interleave in the text.
        press(21, 1, 5, 21, 2);
        // 30 on symbols returns to consonants, where 1, 1 types a bare letter.
        press(30, 1, 1);
        assertEquals("1@.~\u221A2\u1000", text());
    }

    @Test
    public void medialsApplyOnlyInOrder() {
        // Four medial keys pressed out of order leave only two marks on the letter.
        press(22, 21, 23, 20, 1, 1);
        assertEquals("\u1000\u103D\u103E", text());
    }

    @Test
    public void marksApplyOnlyInOrderAndBlockSignInserts() {
        // Five mark keys pressed before typing leave only two marks after the letter.
        press(1, 14, 13, 16, 17, 15, 1);
        assertEquals("\u1000\u1037\u1038", text());
    }

    @Test
    public void baseKeyTypesABaseWithAMedial() {
        press(21, 3, 24);                   // U+103C on ca, base key types it
        assertEquals("\u1005\u103C", text());
        assertEquals("\u1000", label(1));   // on a fresh consonant keyboard
    }

    @Test
    public void typedAndCommonWordsAreOfferedAndATapCompletesTheWord() {
        press(1, 3, 30, 1, 3, 30, 1, 5, 30);   // ka-aa twice, ka-ii once
        press(1, 1);                           // ka
        // Buttons are read in row order, which is suggest's frequency order.
        String[] offered = new String[service.candidatesView.getChildCount()];
        for (int i = 0; i < offered.length; i++)
            offered[i] = ((Button) service.candidatesView.getChildAt(i)).getText().toString();
        // Two shipped common words (450, 300), then the typed ones (101, 100).
        assertArrayEquals(new String[]{"\u1000\u103B\u1031\u1038\u1007\u1030\u1038",
                "\u1000\u1031\u102C\u1004\u103A\u1038", "\u1000\u102C", "\u1000\u102E"}, offered);

        // Tapping the first button appends the rest of that word with no space, clears the row and
        // learns the word.
        service.candidatesView.getChildAt(0).performClick();
        assertEquals("\u1000\u102C \u1000\u102C \u1000\u102E \u1000\u103B\u1031\u1038\u1007\u1030\u1038", text());
        assertEquals(0, service.candidatesView.getChildCount());
        // The picked word is now the third learned word under its first character.
        assertEquals("\u1000\u103B\u1031\u1038\u1007\u1030\u1038", service.wordHelper.QueryWords("\u1000").listOfWords[2]);
    }
}
