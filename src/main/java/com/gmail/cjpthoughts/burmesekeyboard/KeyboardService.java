/*
 * Runs the input method. onKey routes each key code by which keyboard object is showing: it may
 * switch keyboards, change the current keyboard's state, or commit text to the bound field.
 * Committed text builds the current word, and that word drives the candidates row from
 * WordHelper's learned and common lists. A space, a ".", Enter or a picked candidate ends the word
 * and hands it to WordHelper to learn. The shipped common-word database is copied into place once,
 * before the helpers are built.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The input method. It starts on the consonant keyboard; a letter opens the vowel-sign keyboard
 * for it, whose base key opens the stacked consonants. Finished words are learned by WordHelper
 * and offered, with the shipped common words, in the candidates row.
 */
public class KeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /**
     * Used both as the asset name and as the database file name, so the copy lands where
     * getDatabasePath looks.
     */
    private static final String COMMON_WORDS = "cjpburmesecommonwords.db";

    KeyboardConsonants consonants;
    KeyboardBurmeseGudinta gudinta;
    KeyboardBurmeseVattulu vattulu;
    KeyboardSymbols symbols;
    WordHelper wordHelper;

    KeyboardView keyboardView;
    LinearLayout candidatesView;

    /** The keyboard class whose keyboard is shown. */
    Object shown;

    /** What was typed since the last space, "." or Enter. */
    final StringBuilder word = new StringBuilder();

    @Override
    public void onCreate() {
        super.onCreate();
        copyCommonWords();
        consonants = new KeyboardConsonants(this);
        gudinta = new KeyboardBurmeseGudinta(this);
        vattulu = new KeyboardBurmeseVattulu(this);
        symbols = new KeyboardSymbols(this);
        wordHelper = new WordHelper(this);
    }

    /**
     * The common words ship as an asset; SQLite opens them from the database folder.
     */
    private void copyCommonWords() {
        File db = getDatabasePath(COMMON_WORDS);
        // An existing file is never overwritten, so the asset is copied only while no file is
        // there.
        if (db.exists())
            return;
        db.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(COMMON_WORDS); OutputStream out = new FileOutputStream(db)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (IOException e) {
            // A failed copy is removed rather than left half-written, so the next onCreate finds
            // no file and tries again.
            db.delete();
        }
    }

    @Override
    public View onCreateInputView() {
        keyboardView = new KeyboardView(this, null);
        keyboardView.setOnKeyboardActionListener(this);
        show(consonants, consonants.GetKeyboard());
        return keyboardView;
    }

    @Override
    public View onCreateCandidatesView() {
        candidatesView = new LinearLayout(this);
        return candidatesView;
    }

    /**
     * shown must change together with the view's keyboard, because onKey picks its branch by
     * comparing shown with each keyboard object.
     */
    private void show(Object owner, Keyboard keyboard) {
        shown = owner;
        keyboardView.setKeyboard(keyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // On the consonant keyboard, codes 1–18 and 24–26 are letters that open the vowel-sign
        // keyboard for that letter, 19 flips the page, 20–23 add a medial, and higher codes go by
        // label. For example, 19, 1, 1 flips the page, opens the first letter of page two, then
        // types it bare.
        if (shown == consonants) {
            if (primaryCode <= 18 || (primaryCode >= 24 && primaryCode <= 26))
                show(gudinta, gudinta.GetKeyboard(consonants.GetCharacter(primaryCode)));
            else if (primaryCode == 19)
                consonants.Toggle();
            else if (primaryCode <= 23)
                consonants.ApplySpecial(primaryCode);
            else
                fixedKey(consonants.GetCharacter(primaryCode));
        } else if (shown == gudinta) {
            // A base that holds a medial or a vowel is typed as it is rather than stacked.
            if (primaryCode <= 12 || primaryCode == 18 || (primaryCode == 24 && gudinta.containsSpecialCharacter(24))) {
                // Codes 1–12 and 18 commit the syllable and return to consonants. Codes 13–15 and
                // 16–17 add marks, 19–23 go by label, and 24 or above otherwise opens the stacks
                // for the base.
                type(gudinta.GetCharacter(primaryCode));
                show(consonants, consonants.GetKeyboard());
            } else if (primaryCode <= 15)
                gudinta.ApplySpecial(primaryCode);
            else if (primaryCode <= 17)
                gudinta.ApplySpecialGudintha(primaryCode);
            else if (primaryCode <= 23)
                fixedKey(gudinta.GetCharacter(primaryCode));
            else
                show(vattulu, vattulu.GetKeyboard(gudinta.GetCharacter(24)));
        } else if (shown == vattulu) {
            // On the stacked keyboard, 15 flips the page. Other codes up to 18, and 24, reopen the
            // vowel-sign keyboard on the chosen character, and the rest go by label.
            if (primaryCode == 15)
                vattulu.Toggle();
            else if (primaryCode <= 18 || primaryCode == 24)
                show(gudinta, gudinta.GetKeyboard(vattulu.GetCharacter(primaryCode)));
            else
                fixedKey(vattulu.GetCharacter(primaryCode));
        } else {
            // On the symbol keyboard, 21 flips the page, 29, 30, 32 and 34 go by label, and every
            // other key commits its label.
            if (primaryCode == 21)
                symbols.Toggle();
            else if (primaryCode == 29 || primaryCode == 30 || primaryCode == 32 || primaryCode == 34)
                fixedKey(symbols.GetCharacter(primaryCode));
            else
                type(symbols.GetCharacter(primaryCode));
        }
        // Toggle and the Apply methods change labels without calling show, so every press redraws
        // all keys.
        keyboardView.invalidateAllKeys();
    }

    /**
     * The keys that act the same on every keyboard, known by their labels.
     */
    private void fixedKey(String label) {
        // Labels not matched here, such as a letter or ".", are committed through type.
        switch (label) {
            case "\u232B":
                // Removes one character before the cursor even when word is already empty, so it
                // can reach into text typed before the current word.
                getCurrentInputConnection().deleteSurroundingText(1, 0);
                if (word.length() > 0)
                    word.setLength(word.length() - 1);
                suggest();
                break;
            case "A":
            case "ABC":
                show(consonants, consonants.GetKeyboard());
                break;
            case "@":
                show(symbols, symbols.GetKeyboard());
                break;
            case "\u02fd":
                type(" ");
                break;
            case "\u21b5":
                // Enter goes out as a key character rather than through type, so it never joins
                // word.
                sendKeyChar('\n');
                endWord();
                break;
            default:
                type(label);
        }
    }

    private void type(String text) {
        getCurrentInputConnection().commitText(text, 1);
        // Space and "." are committed but end the word instead of joining it.
        if (text.equals(" ") || text.equals("."))
            endWord();
        else {
            word.append(text);
            suggest();
        }
    }

    private void endWord() {
        // The word is filed under its first character, together with its length; an empty word is
        // skipped.
        if (word.length() > 0)
            wordHelper.AddWord(word.substring(0, 1), word.toString(), word.length());
        word.setLength(0);
        suggest();
    }

    /**
     * Fills the candidates row with the learned and common words that continue the word being
     * typed, highest frequency first.
     */
    private void suggest() {
        candidatesView.removeAllViews();
        if (word.length() > 0) {
            // Keyed by word, so a word found in both lists shows once; the common list is read
            // second, so its frequency wins.
            final Map<String, Integer> found = new HashMap<>();
            String key = word.substring(0, 1);
            // A null list is skipped. Only words that start with word and are longer than it are
            // kept, so the typed word itself is never offered.
            for (WordHelper.WordList list : new WordHelper.WordList[]{wordHelper.QueryWords(key), wordHelper.QueryCommonWords(key)})
                for (int i = 0; list != null && i < list.listOfWords.length; i++)
                    if (list.listOfWords[i].startsWith(word.toString()) && list.listOfWords[i].length() > word.length())
                        found.put(list.listOfWords[i], list.listOfFrequencies[i]);
            List<String> candidates = new ArrayList<>(found.keySet());
            // Sorts by descending frequency: common words at 450 and 300 come before learned ones
            // at 101 and 100.
            Collections.sort(candidates, (a, b) -> found.get(b) - found.get(a));
            for (final String candidate : candidates) {
                Button button = new Button(this);
                button.setText(candidate);
                button.setOnClickListener(v -> pick(candidate));
                candidatesView.addView(button);
            }
        }
        // The row is shown only when at least one button was added.
        setCandidatesViewShown(candidatesView.getChildCount() > 0);
    }

    private void pick(String candidate) {
        // Commits only the untyped rest: with one character typed, a seven-character candidate
        // commits its last six.
        getCurrentInputConnection().commitText(candidate.substring(word.length()), 1);
        word.setLength(0);
        // word becomes the whole candidate so that endWord learns it; no space is committed after
        // it.
        word.append(candidate);
        endWord();
    }

    /**
     * Required by the listener interface; all key handling happens in onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
