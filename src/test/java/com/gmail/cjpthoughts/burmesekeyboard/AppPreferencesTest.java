/*
 * Checks three things about AppPreferences. Values written by one instance must be read back by a
 * fresh one. Ads must default to shown. Time since purchase must count whole days.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's preferences, kept in SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesSurviveANewInstance() {
        AppPreferences preferences = new AppPreferences(context);
        preferences.SetVersionCode(7);
        preferences.SetPurchaseDate(1234L);

        // A second instance on the same context must read what the first one wrote.
        AppPreferences again = new AppPreferences(context);
        assertEquals(7, again.GetVersionCode());
        assertEquals(1234L, again.GetPurchaseDate());
    }

    @Test
    public void adsAreOffOnlyAfterSetShowAdsFalse() {
        AppPreferences preferences = new AppPreferences(context);
        // Nothing has been set yet, so ads start on.
        assertTrue(preferences.GetShowAds());
        preferences.SetShowAds(false);
        assertFalse(new AppPreferences(context).GetShowAds());
        preferences.SetShowAds(true);
        // The instance that wrote the value sees its own later change too.
        assertTrue(preferences.GetShowAds());
    }

    @Test
    public void elapsedTimeCountsWholeDaysSincePurchase() {
        AppPreferences preferences = new AppPreferences(context);
        // Thirty-six hours ago is one and a half days, and the expected 1 means part days are
        // dropped.
        preferences.SetPurchaseDate(System.currentTimeMillis() - 36L * 60 * 60 * 1000);
        assertEquals(1, preferences.GetElaspsedTime());
    }
}
