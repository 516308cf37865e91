/*
 * Builds the settings screen with no extras and clicks its rows. The rl_feedback row must open the
 * feedback screen and the rl_about row the language screen. The rl_help row flips the stored
 * referralaudio value, so from a fresh store two clicks give 1 and then 0.
 */
package com.lansator.sportsapp.biz;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homemenupage.set.FeedbackActivity;
import com.lansator.sportsapp.biz.matchpage.LanguageSettingsActivity;
import com.lansator.sportsapp.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Settings, about, feedback, rate app (the settings screen, route 1300).
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void rowsOpenFeedbackAndLanguageAndTheSoundRowToggles() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.rl_feedback).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the row
        // just clicked.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rl_about).performClick();
        assertEquals(LanguageSettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.rl_help).performClick();
        // The value is read back through PreferenceStore after each click, so the toggle must be
        // stored at once, not on leaving the screen.
        assertEquals(1, PreferenceStore.getInstance(settings).getInt("referralaudio"));
        settings.findViewById(R.id.rl_help).performClick();
        assertEquals(0, PreferenceStore.getInstance(settings).getInt("referralaudio"));
    }
}
