/*
 * Saves two selected NewsModulesBst entries through the NewsModulesBstManager singleton on the
 * test application's fresh database, then reads them back. It checks that the count and the order
 * match the list passed to saveSelected.
 */
package com.lansator.sportsapp.database;

import com.lansator.sportsapp.model.NewsModulesBst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

// The news module columns kept in bst.db: chosen modules saved in order and read back.
@RunWith(RobolectricTestRunner.class)
public class NewsModulesBstManagerTest {

    @Test
    public void chosenModulesSavedOnAFreshDatabaseAreReadBackInOrder() {
        NewsModulesBstManager store = NewsModulesBstManager.getInstance(RuntimeEnvironment.getApplication());
        NewsModulesBst hot = new NewsModulesBst();
        hot.setFNAME("热门");
        NewsModulesBst league = new NewsModulesBst();
        league.setFNAME("英超");
        // Only FNAME is set on each entry; the list order is the order expected back from
        // querySelected.
        store.saveSelected(Arrays.asList(hot, league));

        List<NewsModulesBst> selected = store.querySelected();
        // Exactly 2 entries come back, so nothing else counts as selected in the new database.
        assertEquals(2, selected.size());
        assertEquals("热门", selected.get(0).getFNAME());
        assertEquals("英超", selected.get(1).getFNAME());
    }
}
