/*
 * Hosts NewReferralListFragment with product type 2 in its arguments and one product in the
 * FindProductListV5 reply. It checks that the request carries that type and that the product name
 * is shown in the pull view. It also checks that the last dialog shown is closed once loading is
 * done.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

// The newly published tips of one product type, as a tab shows them.
@RunWith(RobolectricTestRunner.class)
public class NewReferralListFragmentTest {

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
    public void aShownTabLoadsAndShowsTheTips() throws Exception {
        server.answer("product/FindProductListV5", "{\"Status\":1,\"Data\":{\"ListProuct\":[{\"ProductName\":\"早盘精选\",\"ProductId\":7}]}}");
        Bundle args = new Bundle();
        // Set before the fragment is hosted, so the request made while loading can carry it as
        // productType=2.
        args.putInt(NewReferralListFragment.TYPE, 2);
        NewReferralListFragment tab = new NewReferralListFragment();
        tab.setArguments(args);
        LocalServer.host(tab);
        ScreenProbe.settle(server);
        // find matches part of a recorded request, so this passes for any request carrying
        // productType=2.
        assertNotNull(server.find("productType=2"));
        assertNotNull(ScreenProbe.shown(tab.getView().findViewById(R.id.m_pull_view), "早盘精选"));
        // getLatestDialog must have recorded a dialog, and that dialog is expected to be no longer
        // showing once the reply is handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
