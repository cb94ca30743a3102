/*
 * Reads and writes a private SharedPreferences file that holds a version code, an ads flag and a
 * purchase timestamp. The constructor creates one Editor that every setter reuses. Each setter
 * puts its value and writes it straight away.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AppPreferences {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public static final String MyPREFERENCES = "MyPrefsBurmeseKeyboard" ;

    AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public int GetVersionCode()
    {
        return sharedPreferences.getInt("VersionCode",0);
    }

    public void SetVersionCode(int verCode)
    {
        editor.putInt("VersionCode", verCode);
        editor.commit();
        editor.apply();
    }

    public boolean GetShowAds()
    {
        // A missing key reads as 0, so ads count as shown until SetShowAds(false) has stored 5.
        return (sharedPreferences.getInt("ShowAds",0) != 5);
    }

    public void SetShowAds(boolean Value)
    {
        // true stores 0 and false stores 5; only 5 turns GetShowAds off.
        if (Value)
        {
            editor.putInt("ShowAds", 0);
            editor.commit();
            editor.apply();
        }
        else
        {
            editor.putInt("ShowAds", 5);
            editor.commit();
            editor.apply();
        }
    }

    public long GetPurchaseDate()
    {
        // Returns 0 if no purchase time was ever stored.
        return sharedPreferences.getLong("PurchaseTime",0);
    }

    public void SetPurchaseDate(long value)
    {
        editor.putLong("PurchaseTime", value);
        editor.commit();
        editor.apply();
    }

    /**
     * Whole days since the stored purchase time, truncated toward zero. For example, 36 hours
     * gives 1.5 days and returns 1. With nothing stored, the time is 0, so the result counts days
     * since the epoch.
     */
    public int GetElaspsedTime()
    {
        long longPurchaseTime = sharedPreferences.getLong("PurchaseTime", 0);
        Calendar purchasedDate = Calendar.getInstance();
        purchasedDate.setTimeInMillis(longPurchaseTime);

        Calendar today = Calendar.getInstance();

        long diff = today.getTimeInMillis() - purchasedDate.getTimeInMillis();

        // The divisor is 86,400,000, the number of milliseconds in one day.
        Double days = (diff / Double.valueOf( 24 * 60 * 60 * 1000));

        return days.intValue();
    }

}
