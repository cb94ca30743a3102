/*
 * Shows the main screen with two buttons, each starting the Action activity with an integer extra
 * under the key CONTEXT.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class MainActivityFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public MainActivityFragment() {
    }

    /**
     * Key of the integer extra put on both intents.
     */
    public static final String CONTEXT = "context";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        Button enable = rootView.findViewById(R.id.button_Enable);
        enable.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Action.class);
                // The Enable button sends 1; the Select button sends 2 under the same key, the
                // only difference between the two intents.
                intent.putExtra(CONTEXT, 1);
                startActivity(intent);
            }
        });

        Button select = rootView.findViewById(R.id.button_Select);
        select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Action.class);
                intent.putExtra(CONTEXT, 2);
                startActivity(intent);
            }
        });

        return rootView;
    }
}
