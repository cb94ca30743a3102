/*
 * Holds the symbol keyboard and switches its key labels between two fixed label arrays.
 * GetKeyboard selects the first set and labels the keys, Toggle swaps sets, and GetCharacter maps
 * a 1-based key code to the active set's string; unlike the consonant arrays, these are never
 * edited.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardSymbols {

    enum SELECTION
    {
        SYMBOLS1,
        SYMBOLS2,
    }

    private SELECTION status = SELECTION.SYMBOLS1;

    private Keyboard keyboard;

    /**
     * Labels by key position; both arrays have 34 entries, so the sym layout must have no more
     * keys than that.
     */
    private static final String[] symbols1 = new String[] {"1","2","3","4","5","6","7","8","9","0","@","#","$","_","&","-","+","(",")","/","=\\<","*","\"","'",":",";","!","?","\u232B","ABC",",", "\u02fd", ".", "\u21b5"};
    private static final String[] symbols2 = new String[] {"~","`","|",".","\u221A", "\u03C0", "\u00F7", "\u00D7", "\u20B9", "\u0394", "\u00A3", "\u20AC",  "\u20BD", "\u00A2", "^", "\u00B0", "=","{","}","\\","?123","%","\u00A9","\u00AE","\u2122","\u2105","[","]","\u232B","ABC", "<", "\u02fd", ">", "\u21b5"};

    KeyboardSymbols(Context context)
    {
        this.keyboard = new Keyboard(context, R.xml.sym);
    }

    /**
     * Flips the set and relabels each key with the entry at its position in the new array.
     */
    public void Toggle()
    {
        int count = 0;

        if (this.status == SELECTION.SYMBOLS1) {
            this.status = SELECTION.SYMBOLS2;

            for (Keyboard.Key key : this.keyboard.getKeys()){
                key.label = symbols2[count];
                count++;
            }
        }
        else
        {
            this.status = SELECTION.SYMBOLS1;

            for (Keyboard.Key key : this.keyboard.getKeys()) {
                key.label = symbols1[count];
                count++;
            }
        }
    }

    public Keyboard GetKeyboard()
    {
        this.status = SELECTION.SYMBOLS1;

        int count = 0;

        for (Keyboard.Key key : this.keyboard.getKeys()) {
            key.label = symbols1[count];
            count++;
        }

        return this.keyboard;
    }

    /**
     * code - 1 turns the 1-based code into an index: code 3 gives "3" in the first set and "|" in
     * the second.
     */
    public String GetCharacter(int code)
    {
        if (this.status == SELECTION.SYMBOLS1)
        {
            return symbols1[code - 1];
        }
        else
        {
            return symbols2[code - 1];
        }
    }

}
