package com.gmail.cjpthoughts.burmesekeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class KeyboardBurmeseVattulu {

    /**
     * Static, so every instance shares them. Entry i labels the i-th key in getKeys() order and
     * answers code i+1.
     */
    private static final String [] Vattulu1 = new String[24];
    private static final String [] Vattulu2 = new String[24];

    private boolean specialMode = false;

    private Keyboard keyboard;

    /**
     * Names the set currently on the keys; Toggle flips it and GetCharacter reads from it.
     */
    private SELECTION status = SELECTION.VATTULU1;

    KeyboardBurmeseVattulu (Context context)
    {
        keyboard = new Keyboard(context, R.xml.vattulu);
    }

    /**
     * Flips status and copies the newly chosen set onto the keys. Starting from GetKeyboard's
     * state, one call shows the second set and a second call shows the first again.
     */
    public void Toggle()
    {
        if (status == SELECTION.VATTULU1)
        {
            status = SELECTION.VATTULU2;

            int count = 0;

            for (Keyboard.Key key : keyboard.getKeys()) {
                key.label = Vattulu2[count];
                count++;
            }
        }
        else
        {
            status = SELECTION.VATTULU1;

            int count = 0;

            for (Keyboard.Key key : keyboard.getKeys()) {
                key.label = Vattulu1[count];
                count++;
            }
        }
    }

    /**
     * Resets to the first set every time. A base of length 1 takes the first branch. Any other
     * length takes the branch that reads charAt(1), so the base needs at least two characters
     * there, and characters after the second are dropped from entries 0 to 18. An empty base
     * throws StringIndexOutOfBoundsException at charAt(0).
     */
    public Keyboard GetKeyboard(String alphabet)
    {
        status = SELECTION.VATTULU1;

        if (alphabet.length() == 1 )
        {
            Vattulu1[0]  = (alphabet.charAt(0)) + "\u1039\u1000";
            Vattulu1[1] = (alphabet.charAt(0)) + "\u1039\u1002";
            Vattulu1[2] = (alphabet.charAt(0)) + "\u1039\u1005";
            Vattulu1[3] = (alphabet.charAt(0)) + "\u1039\u1007";
            Vattulu1[4] = (alphabet.charAt(0)) + "\u1039\u100B";
            Vattulu1[5] = (alphabet.charAt(0)) + "\u1039\u100D";
            Vattulu1[6] = (alphabet.charAt(0)) + "\u1039\u1010";
            Vattulu1[7] = (alphabet.charAt(0)) + "\u1039\u1012";
            Vattulu1[8] = (alphabet.charAt(0)) + "\u1039\u1015";
            Vattulu1[9] = (alphabet.charAt(0)) + "\u1039\u1017";
            Vattulu1[10] = (alphabet.charAt(0)) + "\u1039\u101A";
            Vattulu1[11] = (alphabet.charAt(0)) + "\u1039\u101B";
            Vattulu1[12] = (alphabet.charAt(0)) + "\u1039\u101C";
            Vattulu1[13] = (alphabet.charAt(0)) + "\u103d";
            Vattulu1[14] = "...";
            Vattulu1[15] = (alphabet.charAt(0)) + "\u1039\u101E";
            Vattulu1[16] = (alphabet.charAt(0)) + "\u1039\u101F";
            Vattulu1[17] = (alphabet.charAt(0)) + "\u1039\u1020";
            Vattulu1[18]   = "\u232B";
        }
        else
        {
            Vattulu1[0] = (alphabet.charAt(0)) + "\u1039\u1000" + (alphabet.charAt(1));
            Vattulu1[1] = (alphabet.charAt(0)) + "\u1039\u1002" + (alphabet.charAt(1));
            Vattulu1[2] = (alphabet.charAt(0)) + "\u1039\u1005" + (alphabet.charAt(1));
            Vattulu1[3] = (alphabet.charAt(0)) + "\u1039\u1007" + (alphabet.charAt(1));
            Vattulu1[4] = (alphabet.charAt(0)) + "\u1039\u100B" + (alphabet.charAt(1));
            Vattulu1[5] = (alphabet.charAt(0)) + "\u1039\u100D" + (alphabet.charAt(1));
            Vattulu1[6] = (alphabet.charAt(0)) + "\u1039\u1010" + (alphabet.charAt(1));
            Vattulu1[7] = (alphabet.charAt(0)) + "\u1039\u1012" + (alphabet.charAt(1));
            Vattulu1[8] = (alphabet.charAt(0)) + "\u1039\u1015" + (alphabet.charAt(1));
            Vattulu1[9] = (alphabet.charAt(0)) + "\u1039\u1017" + (alphabet.charAt(1));
            Vattulu1[10] = (alphabet.charAt(0)) + "\u1039\u101A" + (alphabet.charAt(1));
            Vattulu1[11] = (alphabet.charAt(0)) + "\u1039\u101B" + (alphabet.charAt(1));
            Vattulu1[12] = (alphabet.charAt(0)) + "\u1039\u101C" + (alphabet.charAt(1));
            Vattulu1[13] = (alphabet.charAt(0)) + "\u103d" + (alphabet.charAt(1));
            Vattulu1[14] = "...";
            Vattulu1[15] = (alphabet.charAt(0)) + "\u1039\u101E" + (alphabet.charAt(1));
            Vattulu1[16] = (alphabet.charAt(0)) + "\u1039\u101F" + (alphabet.charAt(1));
            Vattulu1[17] = (alphabet.charAt(0)) + "\u1039\u1020" + (alphabet.charAt(1));
            Vattulu1[18]   = "\u232B";
        }

        if (alphabet.length() == 1 )
        {
            Vattulu2[0]  = (alphabet.charAt(0)) + "\u1039\u1001";
            Vattulu2[1] = (alphabet.charAt(0)) + "\u1039\u1003";
            Vattulu2[2] = (alphabet.charAt(0)) + "\u1039\u1006";
            Vattulu2[3] = (alphabet.charAt(0)) + "\u1039\u1008";
            Vattulu2[4] = (alphabet.charAt(0)) + "\u1039\u100C";
            Vattulu2[5] = (alphabet.charAt(0)) + "\u1039\u100E";
            Vattulu2[6] = (alphabet.charAt(0)) + "\u1039\u1011";
            Vattulu2[7] = (alphabet.charAt(0)) + "\u1039\u1013";
            Vattulu2[8] = (alphabet.charAt(0)) + "\u1039\u1016";
            Vattulu2[9] = (alphabet.charAt(0)) + "\u1039\u1018";
            Vattulu2[10] = (alphabet.charAt(0)) + "\u1039\u1004";
            Vattulu2[11] = (alphabet.charAt(0)) + "\u1039\u100A";
            Vattulu2[12] = (alphabet.charAt(0)) + "\u1039\u100F";
            Vattulu2[13] = (alphabet.charAt(0)) + "\u1039\u1014";
            Vattulu2[14] = "...";
            Vattulu2[15] = (alphabet.charAt(0)) + "\u1039\u1019";
            Vattulu2[16] = (alphabet.charAt(0)) + "\u1039\u1009";
            Vattulu2[17] = (alphabet.charAt(0)) + "\u1039\u1021";
            Vattulu2[18]   = "\u232B";
        }
        else
        {
            Vattulu2[0] = (alphabet.charAt(0)) + "\u1039\u1001" + (alphabet.charAt(1));
            Vattulu2[1] = (alphabet.charAt(0)) + "\u1039\u1003" + (alphabet.charAt(1));
            Vattulu2[2] = (alphabet.charAt(0)) + "\u1039\u1006" + (alphabet.charAt(1));
            Vattulu2[3] = (alphabet.charAt(0)) + "\u1039\u1008" + (alphabet.charAt(1));
            Vattulu2[4] = (alphabet.charAt(0)) + "\u1039\u100C" + (alphabet.charAt(1));
            Vattulu2[5] = (alphabet.charAt(0)) + "\u1039\u100E" + (alphabet.charAt(1));
            Vattulu2[6] = (alphabet.charAt(0)) + "\u1039\u1011" + (alphabet.charAt(1));
            Vattulu2[7] = (alphabet.charAt(0)) + "\u1039\u1013" + (alphabet.charAt(1));
            Vattulu2[8] = (alphabet.charAt(0)) + "\u1039\u1016" + (alphabet.charAt(1));
            Vattulu2[9] = (alphabet.charAt(0)) + "\u1039\u1018" + (alphabet.charAt(1));
            Vattulu2[10] = (alphabet.charAt(0)) + "\u1039\u1004" + (alphabet.charAt(1));
            Vattulu2[11] = (alphabet.charAt(0)) + "\u1039\u100A" + (alphabet.charAt(1));
            Vattulu2[12] = (alphabet.charAt(0)) + "\u1039\u100F" + (alphabet.charAt(1));
            Vattulu2[13] = (alphabet.charAt(0)) + "\u1039\u1014" + (alphabet.charAt(1));
            Vattulu2[14] = "...";
            Vattulu2[15] = (alphabet.charAt(0)) + "\u1039\u1019" + (alphabet.charAt(1));
            Vattulu2[16] = (alphabet.charAt(0)) + "\u1039\u1009" + (alphabet.charAt(1));
            Vattulu2[17] = (alphabet.charAt(0)) + "\u1039\u1021" + (alphabet.charAt(1));
            Vattulu2[18]   = "\u232B";
        }

        // Entries 19 to 23 are the same in both sets, so those keys do not change on Toggle. Entry
        // 23 keeps the full base string, even when it is longer than two characters.
        Vattulu1[19] = "A";
        Vattulu1[20] = "@";
        Vattulu1[21] = "\u02FD";
        Vattulu1[22] = "." ;
        Vattulu1[23] = alphabet;

        Vattulu2[19] = "A";
        Vattulu2[20] = "@";
        Vattulu2[21] = "\u02FD";
        Vattulu2[22] = "." ;
        Vattulu2[23] = alphabet;

        int count = 0;

        // Shows the first set, matching the status reset at the top.
        for (Keyboard.Key key : keyboard.getKeys()) {
            key.label = Vattulu1[count];
            count++;
        }

        return keyboard;
    }

    /**
     * Reads from the set that status names, so after an odd number of Toggle calls the same code
     * returns a second-set label; codes run from 1 to 24.
     */
    public String GetCharacter(int primaryCode)
    {
        if (status == SELECTION.VATTULU1)
            return Vattulu1[primaryCode - 1];
        else
            return Vattulu2[primaryCode - 1];
    }

    /**
     * Tracks which of the two label sets is on the keys.
     */
    enum SELECTION
    {
        VATTULU1,
        VATTULU2
    }
}
