/*
 * Drives a 24-key keyboard loaded from R.xml.gudintalu whose key labels come from one static
 * array. GetKeyboard fills that array from a base string plus fixed suffixes, resets the mark
 * flags and copies the entries onto the keys in getKeys() order. ApplySpecial and
 * ApplySpecialGudintha then change the array in place and relabel the keys. GetCharacter reads the
 * array, so GetKeyboard must run before the other methods.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardBurmeseGudinta {

    /**
     * Static, so every instance shares it. Entry i labels the i-th key and answers primary code
     * i+1. The keyboard must therefore have at most 24 keys.
     */
    private static final String [] gudinta = new String[24];

    /**
     * These record which marks have been added since the last GetKeyboard, which resets them all.
     */
    boolean code13Applied = false;
    boolean code14Applied = false;
    boolean code15Applied = false;
    boolean code16Applied = false;
    boolean code17Applied = false;

    private Keyboard keyboard;
    private String inputCharacter = "";

    KeyboardBurmeseGudinta(Context context)
    {
        keyboard = new Keyboard(context, R.xml.gudintalu);
    }

    /**
     * Appends mark to entries 0, 2 and 7 and inserts it after the first character of entries 1, 5,
     * 6 and 8; for example, "XY" becomes "X" + mark + "Y". Each of those entries must be
     * non-empty, otherwise charAt(0) throws.
     */
    private void apply16(String mark)
    {
        gudinta[0] = gudinta[0] + mark;

        gudinta[1] = gudinta[1].charAt(0) + mark + gudinta[1].substring(1,gudinta[1].length());

        gudinta[2] = gudinta[2] + mark;

        gudinta[5] = gudinta[5].charAt(0) + mark + gudinta[5].substring(1,gudinta[5].length());
        gudinta[6] = gudinta[6].charAt(0) + mark + gudinta[6].substring(1,gudinta[6].length());

        gudinta[7] = gudinta[7] + mark;

        gudinta[8] = gudinta[8].charAt(0) + mark + gudinta[8].substring(1,gudinta[8].length());

    }

    /**
     * Appends mark to entries 0, 5, 6 and 7 and inserts it after the first character of entries 1,
     * 3, 4 and 8 to 11, using the same split as apply16.
     */
    private void apply17(String mark)
    {
        gudinta[0] = gudinta[0] + mark;
        gudinta[1] = gudinta[1].charAt(0) + mark + gudinta[1].substring(1,gudinta[1].length());
        gudinta[3] = gudinta[3].charAt(0) + mark + gudinta[3].substring(1,gudinta[3].length());
        gudinta[4] = gudinta[4].charAt(0) + mark + gudinta[4].substring(1,gudinta[4].length());
        gudinta[5] = gudinta[5] + mark;
        gudinta[6] = gudinta[6] + mark;
        gudinta[7] = gudinta[7] + mark;
        gudinta[8] = gudinta[8].charAt(0) + mark + gudinta[8].substring(1,gudinta[8].length());
        gudinta[9] = gudinta[9].charAt(0) + mark + gudinta[9].substring(1,gudinta[9].length());
        gudinta[10] = gudinta[10].charAt(0) + mark + gudinta[10].substring(1,gudinta[10].length());
        gudinta[11] = gudinta[11].charAt(0) + mark + gudinta[11].substring(1,gudinta[11].length());
    }

    /**
     * Codes 16 and 17 each apply at most once, and both can be applied. The second then works on
     * strings the first already changed; for example, entry 0 becomes alphabet + mark16 + mark17
     * if 16 came first. Other codes change nothing but still relabel the keys.
     */
    public void ApplySpecialGudintha(int primaryCode)
    {
        // Once any of codes 13 to 15 has been applied, this returns before relabelling, so the
        // keys keep their current labels.
        if (code13Applied || code14Applied || code15Applied)
            return;

        switch (primaryCode)
        {
            case 16:
                if (!code16Applied)
                {
                    code16Applied = true;

                    apply16("\u102d");
                }
                break;
            case 17:
                if (!code17Applied)
                {
                    code17Applied = true;

                    apply17("\u102c");
                }
                break;
        }

        int count = 0;

        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = gudinta[count];
            count++;
        }
    }

    /**
     * Only entries 0 to 11, the base-plus-suffix labels, receive the mark. For example, code 13
     * followed by 15 turns entry 2 into alphabet + suffix + mark13 + mark15. This method does not
     * check the 16 and 17 flags.
     */
    public void ApplySpecial(int primaryCode)
    {
        String mark = "";

        switch (primaryCode)
        {
            case 13:
                // Marks can only be added in the order 13, 14, 15, each at most once. A refused
                // code leaves mark empty, so the loop below appends nothing but still
                // relabels the keys.
                if (!code13Applied && !code14Applied && !code15Applied)
                {
                    mark = "\u1036";
                    code13Applied = true;
                }
                break;
            case 14:
                if (!code14Applied && !code15Applied)
                {
                    mark = "\u1037";
                    code14Applied = true;
                }
                break;
            case 15:
                if (!code15Applied)
                {
                    mark = "\u1038";
                    code15Applied = true;
                }
                break;
        }

        for (int count = 0; count < 12; count++)
        {
            gudinta[count] = gudinta[count] +  mark;
        }

        int count = 0;

        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = gudinta[count];
            count++;
        }
    }

    /**
     * Looks up the label for primaryCode and reports whether it contains any of the thirteen
     * listed characters; it has the same 1-based range as GetCharacter.
     */
    public boolean containsSpecialCharacter(int primaryCode)
    {
        String temp = GetCharacter(primaryCode);
        return (temp.contains("\u103b") || temp.contains("\u103c") || temp.contains("\u103d") ||
                temp.contains("\u103e") || temp.contains("\u1021") || temp.contains("\u1023") ||
                temp.contains("\u1024") || temp.contains("\u1025") || temp.contains("\u1026") ||
                temp.contains("\u1027") || temp.contains("\u1029") || temp.contains("\u102a") ||
                temp.contains("\u103f"));
    }

    public Keyboard GetKeyboard(String alphabet)
    {
        code13Applied = false;
        code14Applied = false;
        code15Applied = false;
        code16Applied = false;
        code17Applied = false;

        gudinta[0] = alphabet;
        gudinta[1] = alphabet + "\u102b";
        gudinta[2] = alphabet + "\u102c";
        gudinta[3] = alphabet + "\u102d";
        gudinta[4] = alphabet + "\u102e";
        gudinta[5] = alphabet + "\u102f";
        gudinta[6] = alphabet + "\u1030";
        gudinta[7] = alphabet + "\u1031";
        gudinta[8] = alphabet + "\u1032";
        gudinta[9] = alphabet + "\u103a";
        gudinta[10] = alphabet + "\u1034";
        gudinta[11] = alphabet + "\u1035";

        // The mark each of codes 13 to 17 applies is exactly the label at index code-1, so every
        // mark key shows its own mark.
        gudinta[12] = "\u1036";
        gudinta[13] = "\u1037";
        gudinta[14] = "\u1038";

        gudinta[15] = "\u102d";
        gudinta[16] = "\u102c";

        gudinta[17] = alphabet + "\u1033";

        // Entries 18 to 22 are fixed and do not depend on alphabet; entry 23 repeats the bare base
        // string.
        gudinta[18] = "\u232B";
        gudinta[19] = "A";
        gudinta[20] = "@";
        gudinta[21] = "\u02FD";
        gudinta[22] = ".";
        gudinta[23] = alphabet;

        int count = 0;

        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = gudinta[count];
            count++;
        }

        return keyboard;
    }

    public String GetCharacter(int primaryCode)
    {
        // Codes run from 1 to 24; 0 or 25 throws ArrayIndexOutOfBoundsException. Labels changed by
        // the apply methods are returned as changed.
        return gudinta[primaryCode - 1];
    }
}
