/*
 * Shows one step of the keyboard setup flow, chosen by the integer "context" extra on the hosting
 * activity's intent. Step 1 asks the user to enable the keyboard and step 2 asks them to select
 * it. Each step sets the heading, image and button text. The click handler reads the button's
 * current text to decide whether to open the system input-method settings or show the input-method
 * picker.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ActionFragment extends Fragment {
    private static final String NEXT = "Next";
    /**
     * The click handler compares these case-insensitively with the button's displayed text, so
     * they must keep matching the labels set in onCreateView or neither branch runs.
     */
    private static final String ENABLE = "Enable";
    private static final String SELECT = "Select";

    private static final String VOWELS = "Vowels";
    private static final String SRI = "Sri";
    private static final String SREE = "Sree";
    private static final String SREEFINALE = "Sreefinal";
    private static final String SYMBOLS = "Symbols";

    TextView textViewHeading;
    ImageView imageViewImage;
    Button buttonBody;

    /**
     * Stays 1 unless the intent carries a "context" extra, so a plain launch shows the enable
     * step.
     */
    int step = 1;

    public ActionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_action, container, false);

        Intent mIntent= getActivity().getIntent();
        if (mIntent.hasExtra("context"))
        {
            // The default of 1 here is not reached, because hasExtra has already confirmed the key
            // exists.
            step = mIntent.getIntExtra("context",1);
        }

        textViewHeading = rootView.findViewById(R.id.textView_heading);
        imageViewImage = rootView.findViewById(R.id.image_Body);
        buttonBody = rootView.findViewById(R.id.button_Body);
        // Any step other than 1 or 2 leaves the heading, image and button exactly as the layout
        // inflated them.
        switch (step)
        {
            case 1:
                textViewHeading.setText("Enable Burmese Keyboard to use it");
                imageViewImage.setImageResource(R.drawable.screen1);
                buttonBody.setText("Enable");
                // The tag is set, but the click handler below decides from the text, not the tag.
                buttonBody.setTag("Enable");
                buttonBody.setVisibility(View.VISIBLE);
                break;
            case 2:
                textViewHeading.setText("Select Burmese Keyboard to use it");
                imageViewImage.setImageResource(R.drawable.screen2);
                buttonBody.setText("Select");
                buttonBody.setTag("Select");
                buttonBody.setVisibility(View.VISIBLE);
                break;
        }

        buttonBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button buttonActive = ((Button)v);
                // "Enable" matches ENABLE and opens the settings screen where the keyboard can be
                // switched on; "Select" falls through to the picker branch.
                if (buttonActive.getText().toString().equalsIgnoreCase(ENABLE))
                {
                    Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    startActivity(intent);
                }
                else if (buttonActive.getText().toString().equalsIgnoreCase(SELECT))
                {
                    InputMethodManager inputMethodManager = (InputMethodManager) ActionFragment.this.getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // Opens the system dialog for choosing the active keyboard; the fragment gets
                    // no result back from it.
                    inputMethodManager.showInputMethodPicker();
                }

            }
        });

        return rootView;
    }
}
