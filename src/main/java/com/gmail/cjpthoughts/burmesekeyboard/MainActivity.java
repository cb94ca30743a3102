/*
 * Hosts MainActivityFragment as the launcher's whole content, added only on first creation.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Launcher screen: shows MainActivityFragment, whose buttons open the setup steps in Action.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so a second add
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MainActivityFragment()).commit();
        }
    }
}
