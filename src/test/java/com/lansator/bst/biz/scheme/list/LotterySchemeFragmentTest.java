/*
 * Checks LotterySchemeFragment, the group-buy scheme list, for a signed-in member. setUp answers
 * the expert list and one open scheme, s1, with an average of 2. The first test grants location
 * with a fixed GPS fix, checks the coordinates are sent with the list request, opens the follow
 * dialog, checks a zero-share buy is refused locally, then buys 10 shares and expects a
 * BuySuccessDialog. The second checks that changing the sort asks for page 1 again.
 */
package com.lansator.bst.biz.scheme.list;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.scheme.list.detail.BuySuccessDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Group-buy lottery schemes (合买: nearby schemes, joining one).
@RunWith(RobolectricTestRunner.class)
public class LotterySchemeFragmentTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        SignIn.member(server, "42", 0);
        server.answer("joint/getExperts", "{\"code\":0,\"Data\":[{\"id\":\"5\",\"name\":\"王五\"}]}");
        // One scheme with average 2, total 100 and left 40; its scheme_id s1 is what the join
        // request must name.
        server.answer("joint/getSchemeList", "{\"code\":0,\"Data\":{\"hasNext\":false,\"list\":["
                + "{\"scheme_id\":\"s1\",\"expert_name\":\"王五\",\"average\":\"2\",\"total\":\"100\",\"left\":\"40\",\"status\":\"1\"}]}}");
    }

    @After
    public void tearDown() throws Exception {
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void nearbySchemesAreListedAndJoiningOneIsSentToTheServer() throws Exception {
        // Permission, an enabled GPS provider and a last-known fix are all set before the fragment
        // is hosted, so its first list request can read the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5);
        here.setLongitude(114.1);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        LotterySchemeFragment schemes = LocalServer.host(new LotterySchemeFragment());
        server.settle();
        String request = server.find("joint/getSchemeList");
        // Longitude 114.1 and latitude 22.5 must appear exactly as set above.
        assertTrue(request, request.contains("lng=114.1") && request.contains("lat=22.5"));

        RecyclerView list = (RecyclerView) schemes.getView().findViewById(R.id.list_rv);
        // The list is laid out by hand so the first row view exists and its follow button can be
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_tv).performClick();
        server.settle();
        // The follow dialog is found by the tag "dialog" in the fragment's child manager.
        SchemeFollowDialog follow = (SchemeFollowDialog) schemes.getChildFragmentManager().findFragmentByTag("dialog");

        follow.getView().findViewById(R.id.less_tv).performClick();
        server.settle();
        follow.getView().findViewById(R.id.joint_buy_tv).performClick();
        server.settle();
        // After the decrease the share count is 0, so buying is refused with a toast and no join
        // request goes out.
        assertEquals("认购份数必须大于0", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("joint/jointBuy"));

        // The join reply is registered before the next buy tap so the request can succeed.
        server.answer("joint/jointBuy", "{\"code\":0}");
        follow.getView().findViewById(R.id.magnification_two_tv).performClick();
        server.settle();
        follow.getView().findViewById(R.id.add_tv).performClick();
        server.settle();
        // The total 20 matches the num=10 sent below times the scheme's average of 2.
        assertEquals("20", ((TextView) follow.getView().findViewById(R.id.all_number_tv)).getText().toString());
        follow.getView().findViewById(R.id.joint_buy_tv).performClick();
        server.settle();
        String join = server.find("joint/jointBuy");
        assertTrue(join, join.contains("schemeId=s1") && join.contains("num=10"));
        Fragment done = follow.getChildFragmentManager().findFragmentByTag("dialog");
        // The success dialog is opened from the follow dialog's own child manager, not the list
        // fragment's.
        assertTrue(done instanceof BuySuccessDialog);
    }

    @Test
    public void anotherSortStartsAtTheFirstPage() throws Exception {
        // hasNext is true so the list could page further; the test checks a sort change does not
        // carry on from a later page.
        server.answer("joint/getSchemeList", "{\"code\":0,\"Data\":{\"hasNext\":true,\"list\":["
                + "{\"scheme_id\":\"s1\",\"expert_name\":\"王五\",\"average\":\"2\",\"total\":\"100\",\"left\":\"40\",\"status\":\"1\"}]}}");
        LotterySchemeFragment schemes = LocalServer.host(new LotterySchemeFragment());
        server.settle();

        schemes.getView().findViewById(R.id.price_fv).performClick();
        server.settle();
        // The sort request is found by orderType=3, the value sent for the price sort.
        String sorted = server.find("orderType=3");
        // The trailing & makes sure the page index is exactly 1, not a number that merely starts
        // with 1.
        assertTrue(sorted, sorted.contains("pageIndex=1&"));
    }
}
