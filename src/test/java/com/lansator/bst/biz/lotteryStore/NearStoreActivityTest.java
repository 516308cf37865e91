/*
 * Checks the path to nearby lottery shops and how the screens behave without location access.
 * Location is set up through Robolectric's shadows: the fine-location permission is granted, the
 * network provider is enabled, and the provider is given a last known point. This must happen
 * before the screen that reads it is built or retried. Requests carrying the coordinates or the
 * shop id are then looked up on the local server.
 */
package com.lansator.bst.biz.lotteryStore;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Find a nearby lottery shop (彩店 tab → 附近体彩店 → a shop's detail).
@RunWith(RobolectricTestRunner.class)
public class NearStoreActivityTest {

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
    public void theShopTabLeadsToNearbyShopsFoundAtThePhonesLocation() throws Exception {
        // With location true in the index answer, the shop tab shows its nearby entry.
        server.answer("lottery/getLotteryIndex", "{\"code\":0,\"Data\":{\"location\":true}}");
        LotteryStoreFragment tab = LocalServer.host(LotteryStoreFragment.newInstance(false));
        server.settle();
        View near = tab.getView().findViewById(R.id.near_tv);
        assertEquals(View.VISIBLE, near.getVisibility());
        near.performClick();
        // The captured intent is reused below to build the nearby screen exactly as it was
        // started.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NearStoreActivity.class.getName(), open.getComponent().getClassName());

        // Permission, provider and last known point are all set before the nearby screen is built,
        // since the request it sends during setup must already carry the coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.5);
        here.setLongitude(114.1);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        server.answer("lottery/getByGpsMdList", "{\"code\":0,\"hasNext\":0,\"Data\":["
                + "{\"kefu_id\":\"k1\",\"kefu_name\":\"福田彩店\",\"address\":\"深南大道1号\",\"range\":\"300m\"}]}");
        NearStoreActivity activity = Robolectric.buildActivity(NearStoreActivity.class, open).setup().get();
        server.settle();

        String request = server.find("getByGpsMdList");
        // Passing the request as the message shows what was sent if the coordinates are missing.
        assertTrue(request, request.contains("lat=22.5") && request.contains("lng=114.1"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        // The list is measured and laid out just above, so this first row has a view holder to
        // click.
        View shop = list.findViewHolderForAdapterPosition(0).itemView;
        shop.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void withoutLocationPermissionNoShopsAreAskedFor() throws Exception {
        // Built with no permission granted and no location set.
        NearStoreActivity activity = Robolectric.buildActivity(NearStoreActivity.class).setup().get();
        server.settle();
        assertTrue(activity.findViewById(R.id.retry_location_tv).isEnabled());
        // No location means no shop request; the retry control stays enabled.
        assertNull(server.find("getByGpsMdList"));
    }

    @Test
    public void aShopsDetailWithoutLocationOffersARetryInsteadOfSpinning() throws Exception {
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class,
                StoreDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "k1")).setup().get();
        server.settle();
        // Without location, the detail shows its no-data view, which is the control clicked below
        // to retry.
        View retry = shown(detail.findViewById(android.R.id.content), "暂无数据");
        assertNotNull(retry);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.5);
        here.setLongitude(114.1);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // The retry happens after location is available, so it must now load the shop detail.
        retry.performClick();
        server.settle();
        // The shop id k1 given to newIntent must appear as caidian_id in the detail request.
        assertNotNull(server.find("caidian_id=k1"));
    }

    @Test
    public void withoutLocationPermissionTheScreenIsNotLeftCovered() throws Exception {
        NearStoreActivity activity = Robolectric.buildActivity(NearStoreActivity.class).setup().get();
        server.settle();
        // Without permission, the location progress must be hidden and no cover view tagged
        // cover_view_tag may be left on the window.
        assertEquals(View.GONE, activity.findViewById(R.id.location_progress).getVisibility());
        assertNull(activity.getWindow().getDecorView().findViewWithTag("cover_view_tag"));
    }
}
