/*
 * Checks that DkPhotoWallActivity, opened for event 31, fetches its photo wall again after being
 * recreated as on a rotation. It also checks that recreation leaves a single fragment instead of
 * stacking a second one. The server is installed before the test and removed after it.
 */
package com.lansator.bst.biz.dk.photowall;

import com.lansator.api.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.lansator.api.ScreenProbe.settle;
import static org.junit.Assert.assertEquals;

// DK events: the photo wall an event's label opens.
@RunWith(RobolectricTestRunner.class)
public class DkPhotoWallActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void theWallLoadsAgainAfterTheScreenTurns() throws Exception {
        server.answer("photo/getPhotoWall", "{\"code\":0,\"Data\":{\"isFenye\":\"0\",\"list\":[]}}");
        ActivityController<DkPhotoWallActivity> wall = Robolectric.buildActivity(DkPhotoWallActivity.class,
                DkPhotoWallActivity.createIntent(RuntimeEnvironment.getApplication(), "31")).setup();
        settle(server);
        // recreate destroys and rebuilds the activity, so the wall must be requested again instead
        // of reusing what the first instance loaded.
        wall.recreate();
        settle(server);
        assertEquals(1, wall.get().getSupportFragmentManager().getFragments().size());
        // Exactly two wall requests are expected: one from the first setup and one after recreate.
        assertEquals(2, server.requests.stream().filter(r -> r.contains("photo/getPhotoWall")).count());
    }
}
