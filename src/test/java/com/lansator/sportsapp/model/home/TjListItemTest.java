/*
 * Parses a recommendation with new_year 3 through JsonHelper and checks that getTitleContent
 * returns only the title text, with nothing added for that mark.
 */
package com.lansator.sportsapp.model.home;

import android.graphics.Color;
import android.widget.TextView;

import com.lansator.sportsapp.core.JsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

// A recommendation's title line as the analysis lists show it.
@RunWith(RobolectricTestRunner.class)
public class TjListItemTest {

    @Test
    public void anUnknownNewYearMarkLeavesThePlainTitle() {
        TjListItem item = JsonHelper.fromJson("{\"title\":\"英超前瞻\",\"new_year\":\"3\"}", TjListItem.class);
        CharSequence title = item.getTitleContent(RuntimeEnvironment.getApplication(), Color.BLACK,
                new TextView(RuntimeEnvironment.getApplication()));
        // toString compares the text only, so styling spans on the title would not fail the check.
        assertEquals("英超前瞻", title.toString());
    }
}
