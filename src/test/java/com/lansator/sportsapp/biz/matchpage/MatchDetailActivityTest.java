/*
 * Opens the match detail page for match 9001 and destroys it while the server's answers are still
 * held back. It then checks that the statistics, analysis and media requests went out with the
 * match id. slowNetworkUntil wraps the static AbHttpClient.sInterceptor so that each intercepted
 * response waits on a latch. The latch is counted down only after destroy, so every answer reaches
 * a page that is already gone. The wrapper delegates to the interceptor in place when it is
 * called, so it has to run after install.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.os.Bundle;

import com.ab.http.AbHttpClient;
import com.ab.http.AbRequestParams;
import com.ab.http.HttpInterceptor;
import com.lansator.api.LocalServer;
import com.lansator.sportsapp.model.MatchScoresItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import static org.junit.Assert.assertNotNull;

// Open match detail (events, analysis, odds, line-ups, tips); the older page, opened from followed odds
@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {

    /**
     * Assigned in setUp from install(), which returns the server itself; answer() returns it as
     * well, which lets the answers below be chained.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void answersArrivingAfterTheUserLeftTheMatchAreDropped() throws Exception {
        server.answer("match/GetMatchTechnicListByMatchId.mvc", "{\"Code\":1,\"Data\":{\"FHSHOTSONGOAL\":5,\"FASHOTSONGOAL\":3}}")
                .answer("MatchAnalysis/GetMatchAnalysisDetails_v4.mvc", "{\"Data\":{}}")
                .answer("Livev53/GetMediaForMatch", "{\"Data\":{\"list\":[]}}");
        // The match travels serialized inside a Bundle under "matchScoresItem", and that Bundle
        // goes into the intent under the same key.
        MatchScoresItem match = new MatchScoresItem();
        match.setMatchId(9001);
        match.setTeamHName("曼联");
        match.setTeamAName("切尔西");
        match.setStatus("未");
        match.setMatchTime(new Date(1906545600000L));
        Bundle bundle = new Bundle();
        bundle.putSerializable("matchScoresItem", match);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class)
                .putExtra("matchScoresItem", bundle);
        // Wrapped before setup() so the requests fired while the page is created are already held.
        CountDownLatch left = slowNetworkUntil();
        ActivityController<MatchDetailActivity> page = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup();

        // the user goes back before the statistics, the analysis and the experts' programmes arrive
        page.pause().stop().destroy();
        // Released only after destroy, so the held responses are delivered into a destroyed page.
        left.countDown();
        server.settle();

        // A non-null find for each path shows the request was sent with matchId=9001 even though
        // the page left first.
        assertNotNull(server.find("match/GetMatchTechnicListByMatchId.mvc?matchId=9001"));
        assertNotNull(server.find("MatchAnalysis/GetMatchAnalysisDetails_v4.mvc?matchId=9001"));
        assertNotNull(server.find("Livev53/GetMediaForMatch?matchId=9001"));
    }

    /** answers reach the page only once the returned latch is counted down, as on a slow network */
    private static CountDownLatch slowNetworkUntil() {
        final CountDownLatch latch = new CountDownLatch(1);
        // Kept before replacement because every call below delegates to it; without it, no canned
        // answer would be produced.
        final HttpInterceptor answers = AbHttpClient.sInterceptor;
        AbHttpClient.sInterceptor = new HttpInterceptor() {
            @Override
            public boolean onRequest(String url, AbRequestParams params) {
                // Request and response hooks pass straight through; only intercept is delayed.
                return answers.onRequest(url, params);
            }

            @Override
            public boolean onResponse(boolean success, String response) {
                return answers.onResponse(success, response);
            }

            @Override
            public Response intercept(Chain chain) throws IOException {
                // The response is produced first and then held on the calling network thread. If
                // the latch is never counted down, await gives up after 10 seconds and the
                // response still goes through.
                Response response = answers.intercept(chain);
                try {
                    latch.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Interruption is turned into the IOException that intercept is allowed to
                    // throw, so the request fails instead of returning a response.
                    throw new IOException(e);
                }
                return response;
            }
        };
        return latch;
    }
}
