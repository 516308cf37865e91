/*
 * Checks that loading expert products sends the match type argument as the matchType query
 * parameter.
 */
package com.lansator.bst.api.product.experttop;

import android.net.Uri;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.api.LocalServer;
import com.lansator.sportsapp.model.ExpertListModle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

// Expert product list of one match type
@RunWith(RobolectricTestRunner.class)
public class ExpertTopApiTest {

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
    public void theMatchTypeIsSentAsMatchType() throws Exception {
        // A bare Status 1 answer is enough, since the callback ignores the result.
        server.answer("product/FindProductListV5", "{\"Status\":1}");
        // Of the two numbers passed, only 2 is checked, as matchType; the test says nothing of 5.
        ExpertTopApi.loadExperts(RuntimeEnvironment.getApplication(), 5, 2, new ApiCallback<ExpertListModle>() {
            @Override
            public void onResult(ApiRequestResponse2<ExpertListModle> response) {
            }
        });
        server.settle();
        // The recorded request is parsed as a URI so the parameter is compared exactly, not by
        // substring.
        assertEquals("2", Uri.parse(server.find("product/FindProductListV5")).getQueryParameter("matchType"));
    }
}
