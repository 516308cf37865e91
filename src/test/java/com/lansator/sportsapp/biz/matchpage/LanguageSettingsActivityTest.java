/*
 * Checks that the language screen ticks the checkbox matching the stored "language" int. Tapping
 * the other row must swap the ticks, store the new value and update AppConfig.selectedId. The
 * static selectedId is captured when the test instance is created and restored afterwards.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.widget.CheckBox;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.util.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Language and odds-company preferences (language, route 3400).
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsActivityTest {

    /**
     * Captured at instance creation, before the test changes it, so tearDown can put back whatever
     * value was there.
     */
    private final String language = AppConfig.selectedId;

    @After
    public void tearDown() {
        AppConfig.selectedId = language;
    }

    @Test
    public void storedChoiceIsTickedAndATapSavesTheOther() {
        // Storing 1 before the screen is built must make it open with the traditional box ticked.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putInt("language", 1);
        LanguageSettingsActivity settings = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        CheckBox simplified = (CheckBox) settings.findViewById(R.id.cb_jtzw);
        CheckBox traditional = (CheckBox) settings.findViewById(R.id.cb_ftyy);
        assertTrue(traditional.isChecked());
        assertFalse(simplified.isChecked());

        // The tap goes to the row layout ll_jtzw, not to the checkbox. The result is expected both
        // as the int 0 in PreferenceStore and as the string "0" in AppConfig.selectedId.
        settings.findViewById(R.id.ll_jtzw).performClick();
        assertTrue(simplified.isChecked());
        assertFalse(traditional.isChecked());
        assertEquals(0, PreferenceStore.getInstance(settings).getInt("language"));
        assertEquals("0", AppConfig.selectedId);
    }
}
