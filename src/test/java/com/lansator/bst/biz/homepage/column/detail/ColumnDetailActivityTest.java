/*
 * Checks the column article detail screen. Praising must raise the shown count and leave no
 * loading dialog behind, and products handed to showProducts must appear on the page. tearDown
 * logs out as well as uninstalling the server, because the first test logs a member in.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.widget.TextView;

import com.google.gson.Gson;
import com.lansator.api.LocalServer;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadingDialog2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lansator.api.ScreenProbe.fragment;
import static com.lansator.api.ScreenProbe.settle;
import static com.lansator.api.ScreenProbe.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

// A 球经 column article (its detail page)
@RunWith(RobolectricTestRunner.class)
public class ColumnDetailActivityTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().install();
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.logout();
        server.uninstall();
    }

    @Test
    public void aPraiseCountsAndItsLoadingDialogCloses() throws Exception {
        server.login("{\"MemberId\":\"42\"}");
        // The detail answer has a praise count of 5, so a successful addNewsPraise must raise the
        // shown count to 6.
        server.answer("a=getNewsDetail", "{\"code\":0,\"Data\":{\"id\":\"31\",\"title\":\"英超前瞻\",\"content\":\"正文\",\"praise\":\"5\"}}")
                .answer("a=addNewsPraise", "{\"code\":0,\"Data\":\"点赞成功\"}");
        ColumnDetailActivity detail = Robolectric.buildActivity(ColumnDetailActivity.class,
                ColumnDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "31")).setup().get();
        settle(server);
        ColumnDetailFragment page = fragment(detail, ColumnDetailFragment.class);

        page.getView().findViewById(R.id.like_tv).performClick();
        settle(server);
        assertEquals("6", ((TextView) page.getView().findViewById(R.id.like_tv)).getText().toString());
        // The dialog is looked up in the page's child fragment manager, with its class name as the
        // tag; null means it was dismissed.
        assertNull(page.getChildFragmentManager().findFragmentByTag(LoadingDialog2.class.getName()));
    }

    @Test
    public void theColumnsProductsAreListed() throws Exception {
        server.answer("a=getNewsDetail", "{\"code\":0,\"Data\":{\"id\":\"31\",\"title\":\"英超前瞻\",\"content\":\"正文\",\"praise\":\"5\"}}");
        ColumnDetailActivity detail = Robolectric.buildActivity(ColumnDetailActivity.class,
                ColumnDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "31")).setup().get();
        settle(server);
        ColumnDetailFragment page = fragment(detail, ColumnDetailFragment.class);

        // The products are fed in as parsed JSON rather than through the server, so only the
        // display path is exercised.
        page.showProducts(new Gson().fromJson("{\"count\":\"3\",\"products\":[{\"product_id\":\"7\",\"product_name\":\"早盘推荐\"}]}",
                ColumnDetailProductInfo.class));
        settle(server);
        assertNotNull(shown(page.getView(), "早盘推荐"));
    }
}
