/*
 * Holds one consonant keyboard whose key labels come from two parallel label arrays, and swaps or
 * extends those labels in place. GetKeyboard resets everything to the first set and returns the
 * keyboard, Toggle switches sets, ApplySpecial appends medial strings to chosen consonant labels,
 * and GetCharacter maps a 1-based key code to the string now stored in the active set. The arrays
 * are static, so edited labels are shared by every instance until GetKeyboard restores them; the
 * label loops and GetCharacter both index them by key position.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardConsonants {

    /**
     * Picks which label array is active; Toggle flips it, GetKeyboard sets it back to CONSONANTS1,
     * and GetCharacter and ApplySpecial read it.
     */
    enum SELECTION
    {
        CONSONANTS1,
        CONSONANTS2,
    }

    private SELECTION status = SELECTION.CONSONANTS1;

    private Keyboard keyboard;

    /**
     * Labels for the first set, one per key in the order getKeys returns them; the layout must
     * have no more keys than these 32 entries or the label loops index past the end. Entries 19 to
     * 22 equal the four medial strings ApplySpecial appends.
     */
    private static final String[] consonants1 = new String[] {"\u1000","\u1002","\u1005","\u1007","\u100B","\u100D","\u1010","\u1012","\u1014","\u1015","\u1017","\u1019","\u101A","\u101B","\u101C","\u101D","\u101E","\u101F","...","\u103B","\u103C","\u103D","\u103E","\u1021","\u1023", "\u1025", "\u232B", "A","@", "\u02fd", ".", "\u21b5"};
    /**
     * Second set, same length and layout positions as consonants1; GetKeyboard rewrites both
     * arrays entry by entry back to these starting labels.
     */
    private static final String[] consonants2 = new String[] {"\u1001","\u1003","\u1006","\u1008","\u100C","\u100E","\u1011","\u1013","\u100F","\u1016","\u1018","\u1004","\u1009","\u100a","\u103f","\u1020","\u1029","\u102a","...","\u103B","\u103C","\u103D","\u103E","\u1024","\u1026", "\u1027", "\u232B", "A","@", "\u02fd", ".", "\u21b5"};

    KeyboardConsonants(Context context)
    {
        // The keys are built once from the cons layout; every later method changes only their
        // labels.
        this.keyboard = new Keyboard(context, R.xml.cons);
    }

    /**
     * Flips the set and relabels every key by position, key i taking entry i of the newly active
     * array, so medials already appended stay visible after the switch.
     */
    public void Toggle()
    {
        int count = 0;

        if (this.status == SELECTION.CONSONANTS1) {
            this.status = SELECTION.CONSONANTS2;

            for (Keyboard.Key key : this.keyboard.getKeys()){
                key.label = consonants2[count];
                count++;
            }
        }
        else
        {
            this.status = SELECTION.CONSONANTS1;

            for (Keyboard.Key key : this.keyboard.getKeys()) {
                key.label = consonants1[count];
                count++;
            }
        }
    }

    /**
     * Each flag records that the medial for that code was appended since the last GetKeyboard, so
     * each medial is added at most once.
     */
    boolean key20Applied = false;
    boolean key21Applied = false;
    boolean key22Applied = false;
    boolean key23Applied = false;

    /**
     * Appends at most one medial per call to selected consonant labels in both arrays, then
     * relabels the keys from the active array. A code is accepted only while no equal or higher
     * code has been applied, so medials stack in rising order: after 20 then 22, code 21 is
     * refused because key22Applied is set, and consonants1[0] holds its consonant followed by the
     * code-20 and then the code-22 medial. Any other code changes nothing.
     */
    public void ApplySpecial(int code)
    {
        String medial = "";

        // Append the selected medial to the consonant labels and refresh the keys
        switch(code) {
            case 20:
                // Code 20 must come first: it is refused once any medial has been applied.
                if (!key20Applied && !key21Applied && !key22Applied && !key23Applied)
                {
                    medial = "\u103B";
                    key20Applied = true;
                }
                break;

            case 21:
                if (!key21Applied && !key22Applied && !key23Applied) {
                    medial = "\u103C";
                    key21Applied = true;
                }
                break;

            case 22:
                if (!key22Applied && !key23Applied) {
                    medial = "\u103D";
                    key22Applied = true;
                }
                break;

            case 23:
                if (!key23Applied) {
                    medial = "\u103E";
                    key23Applied = true;
                }
                break;
        }

        // When the code is ignored or already used, medial stays "" and the appends leave every
        // label unchanged.
        consonants1[0] += medial; consonants1[1] += medial; consonants1[2] += medial;  consonants1[3] += medial;
        consonants1[4] += medial; consonants1[5] += medial; consonants1[6] += medial;  consonants1[7] += medial;
        consonants1[8] += medial; consonants1[9] += medial; consonants1[10] += medial; consonants1[11] += medial;
        consonants1[12] += medial; consonants1[13] += medial; consonants1[14] += medial; consonants1[15] += medial;
        consonants1[16] += medial; consonants1[17] += medial; consonants1[23] += medial;

        // consonants2 takes medials at entries 0 to 15 and 25, a different set of positions from
        // consonants1's 0 to 17 and 23.
        consonants2[0] += medial; consonants2[1] += medial; consonants2[2] += medial;  consonants2[3] += medial;
        consonants2[4] += medial; consonants2[5] += medial; consonants2[6] += medial;  consonants2[7] += medial;
        consonants2[8] += medial; consonants2[9] += medial; consonants2[10] += medial; consonants2[11] += medial;
        consonants2[12] += medial; consonants2[13] += medial; consonants2[14] += medial; consonants2[15] += medial;
        consonants2[25] += medial;

        // The arrays themselves were changed, so GetCharacter also returns the extended strings;
        // this loop only makes the keys show them.
        int count = 0;
        if (this.status == SELECTION.CONSONANTS1) {
            for (Keyboard.Key key : this.keyboard.getKeys()) {
                key.label = consonants1[count];
                count++;
            }
        }
        else {
            for (Keyboard.Key key : this.keyboard.getKeys()) {
                key.label = consonants2[count];
                count++;
            }
        }
    }

    /**
     * Resets the shared state before handing out the keyboard: status, all four medial flags and
     * every entry of both arrays return to their starting values, undoing all ApplySpecial
     * appends, then the keys are labeled from consonants1.
     */
    public Keyboard GetKeyboard()
    {
        this.status = SELECTION.CONSONANTS1;

        key20Applied = key21Applied = key22Applied = key23Applied = false;

        consonants1[  0] = "\u1000"; consonants1[  1] = "\u1002"; consonants1[  2] = "\u1005"; consonants1[ 3] = "\u1007";

        consonants1[  4] = "\u100B"; consonants1[  5] = "\u100D"; consonants1[  6] = "\u1010"; consonants1[ 7] = "\u1012";

        consonants1[  8] = "\u1014"; consonants1[  9] = "\u1015"; consonants1[ 10] = "\u1017"; consonants1[11] = "\u1019";

        consonants1[ 12] = "\u101A"; consonants1[ 13] = "\u101B"; consonants1[ 14] = "\u101C"; consonants1[15] = "\u101D";

        consonants1[ 16] = "\u101E"; consonants1[ 17] = "\u101F"; consonants1[ 18] = "..."; consonants1[19] = "\u103B";

        consonants1[ 20] ="\u103C"; consonants1[21] ="\u103D"; consonants1[22] ="\u103E"; consonants1[23] ="\u1021"; consonants1[24] = "\u1023";

        consonants1[25] = "\u1025";  consonants1[26] = "\u232B";  consonants1[27] = "A"; consonants1[28] = "@"; consonants1[29] = "\u02fd"; consonants1[30] = "."; consonants1[31] = "\u21b5";

        consonants2[  0] = "\u1001"; consonants2[  1] = "\u1003"; consonants2[  2] = "\u1006"; consonants2[ 3] = "\u1008";

        consonants2[  4] = "\u100C"; consonants2[  5] = "\u100E"; consonants2[  6] = "\u1011"; consonants2[ 7] = "\u1013";

        consonants2[  8] = "\u100F"; consonants2[  9] = "\u1016"; consonants2[ 10] = "\u1018"; consonants2[11] = "\u1004";

        consonants2[ 12] = "\u1009"; consonants2[ 13] = "\u100a"; consonants2[ 14] = "\u103f"; consonants2[15] = "\u1020";

        consonants2[ 16] = "\u1029"; consonants2[ 17] = "\u102a"; consonants2[ 18] = "..."; consonants2[19] = "\u103B";

        consonants2[ 20] ="\u103C"; consonants2[21] ="\u103D"; consonants2[22] ="\u103E"; consonants2[23] ="\u1024"; consonants2[24] = "\u1026";

        consonants2[25] = "\u1027";  consonants2[26] = "\u232B";  consonants2[27] = "A"; consonants2[28] = "@"; consonants2[29] = "\u02fd"; consonants2[30] = "."; consonants2[31] = "\u21b5";

        int count = 0;
        for (Keyboard.Key key : this.keyboard.getKeys()){
            key.label = consonants1[count];
            count++;
        }

        return this.keyboard;
    }

    /**
     * code is a 1-based key position: code 1 reads entry 0, code 20 reads entry 19. A code of 0 or
     * above 32 throws ArrayIndexOutOfBoundsException.
     */
    public String GetCharacter(int code)
    {
        if (this.status == SELECTION.CONSONANTS1)
        {
            return consonants1[code - 1];
        }
        else
        {
            return consonants2[code - 1];
        }
    }
}
