/*
 * Starts the launcher and the setup-step activity as Android would and checks where their buttons
 * lead. The launcher's two buttons start Action with context 1 or 2. Each context shows its own
 * word and picture, and a tap opens the input method settings or asks for the input method picker.
 * A shadow on InputMethodManager records the picker call.
 */
package com.gmail.cjpthoughts.burmesekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/** The launcher screen and the two setup steps, as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetupScreensTest.PickerShadow.class)
public class SetupScreensTest {

    /** Records the picker request, which Robolectric's input method manager drops. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static because Robolectric creates the shadow instance itself; the test reads and resets
         * it through the class.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    private static Activity setupStep(Intent intent) {
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before they are looked up.
        return Robolectric.buildActivity(Action.class, intent).setup().get();
    }

    @Test
    public void launcherButtonsOpenTheEnableAndSelectSteps() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_Enable).performClick();
        // Each click's started intent is taken in turn, so enable and select come from separate
        // clicks.
        Intent enable = shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.button_Select).performClick();
        Intent select = shadowOf(main).getNextStartedActivity();

        assertEquals(Action.class.getName(), enable.getComponent().getClassName());
        // A default of 0 makes a missing extra fail rather than pass.
        assertEquals(1, enable.getIntExtra(MainActivityFragment.CONTEXT, 0));
        assertEquals(Action.class.getName(), select.getComponent().getClassName());
        assertEquals(2, select.getIntExtra(MainActivityFragment.CONTEXT, 0));
    }

    /** Starts the setup step for context, checks its button and image, and taps the button. */
    private static Activity tapStep(int context, String word, int screen) {
        Activity action = setupStep(new Intent().putExtra("context", context));
        Button button = action.findViewById(R.id.button_Body);
        ImageView image = action.findViewById(R.id.image_Body);
        assertEquals(word, button.getText().toString());
        // Compares the resource the image was created from, not its pixels.
        assertEquals(screen, shadowOf(image.getDrawable()).getCreatedFromResId());
        button.performClick();
        return action;
    }

    @Test
    public void enableStepOpensInputMethodSettings() {
        Activity action = tapStep(1, "Enable", R.drawable.screen1);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(action).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutContextTheEnableStepIsShown() {
        // An intent without the extra shows the same step as context 1.
        Button button = setupStep(new Intent()).findViewById(R.id.button_Body);
        assertEquals("Enable", button.getText().toString());
    }

    @Test
    public void selectStepShowsInputMethodPicker() {
        // Cleared first, since a static flag could carry over from another test.
        PickerShadow.pickerShown = false;
        tapStep(2, "Select", R.drawable.screen2);
        assertTrue(PickerShadow.pickerShown);
    }
}
