/*
 * Hosts ActionFragment as the activity's whole content, added only on first creation.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Setup screen: shows ActionFragment, which reads the "context" extra of this activity's intent.
 */
public class Action extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ActionFragment()).commit();
        }
    }
}
