/*
 * Covers the DK event flow from the NewDKTabActivity list to DKDetailActivity, and from there to
 * the sign-up web page or the photo wall, with all network answers supplied by a LocalServer. The
 * list test builds the detail screen from the very Intent the list started. The getDkdetail?id=31
 * request then checks that the event id was carried end to end. The other tests open the detail
 * screen through newIntent and check banner width, image shape, and the retry cover after a
 * response with code 1. Every screen build or click that sends a request is followed by settle.
 */
package com.lansator.bst.biz.dk.detailed;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.dk.photowall.DkPhotoWallActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// DK events: list, detail, sign-up.
@RunWith(RobolectricTestRunner.class)
public class DKDetailActivityTest {

    /**
     * JUnit creates a new instance for each test, so each test gets a fresh server, which setUp
     * installs and tearDown removes.
     */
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
    public void anEventFromTheListOpensItsDetailAndSignUp() throws Exception {
        // answer returns the server, so the calls chain. The list row's act id 31 must reach the
        // detail request. With is_one "1", is_two "0" and one_price set, the test expects the
        // many-price view to be hidden and the single-price view to open the sign-up page.
        server.answer("getChatRoomAndActivity", "[{\"name\":\"球迷活动\",\"list\":[{\"act\":{\"id\":\"31\",\"title\":\"观赛派对\"}}]}]")
                .answer("Dakaliao/getDkdetail", "{\"code\":0,\"Data\":{\"title\":\"观赛派对\",\"is_bao\":\"1\",\"is_one\":\"1\",\"is_two\":\"0\","
                        + "\"one_price\":\"50元\",\"onebm_url\":\"https://m.example/sign/31\",\"lbimg\":[],\"lijieimg\":[],\"zdlist\":[],\"label\":[]}}");
        NewDKTabActivity list = Robolectric.buildActivity(NewDKTabActivity.class).setup().get();
        server.settle();
        // The events list is measured and laid out at 720 by 2000 so that view holders exist for
        // the click below.
        RecyclerView events = (RecyclerView) list.findViewById(R.id.recycler_view);
        events.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        events.layout(0, 0, 720, 2000);
        // title row, then the event card
        events.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DKDetailActivity.class.getName(), open.getComponent().getClassName());

        // The detail screen is built from the captured Intent rather than from newIntent, so the
        // id travels the same way it does in the app.
        DKDetailActivity detail = Robolectric.buildActivity(DKDetailActivity.class, open).setup().get();
        server.settle();
        assertNotNull(server.find("getDkdetail?id=31"));
        assertEquals("观赛派对", ((TextView) detail.findViewById(R.id.title_dk_detailed)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.many_price_tv).getVisibility());
        // Clicking the single price must open MyWebViewActivity with onebm_url as its "url" extra.
        detail.findViewById(R.id.sign_price_tv).performClick();
        Intent sign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("https://m.example/sign/31", sign.getStringExtra("url"));
    }

    @Test
    public void threeDoubleRoomsOfAGroupShowAsOnePairAndOneRoom() throws Exception {
        // The format fills %d twice, so room n gets id "2n" and title 聊天室n: ids 21, 22 and 23, all
        // with showType "2".
        String room = "{\"chat\":{\"id\":\"2%d\",\"title\":\"聊天室%d\",\"showType\":\"2\"}}";
        server.answer("getChatRoomAndActivity", "[{\"name\":\"热门聊天室\",\"list\":["
                + String.format(room, 1, 1) + "," + String.format(room, 2, 2) + "," + String.format(room, 3, 3) + "]}]");
        NewDKTabActivity list = Robolectric.buildActivity(NewDKTabActivity.class).setup().get();
        server.settle();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
        // title, the grid of rooms 21 and 22, room 23 on its own, section spacer
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 1 holds a nested RecyclerView. Its two items show that the three showType 2 rooms
        // are grouped two at a time: 21 and 22 form a pair, and 23 is left as a row of its own.
        RecyclerView pair = (RecyclerView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dk_online_parent_list_rv);
        assertEquals(2, pair.getAdapter().getItemCount());
    }

    @Test
    public void aDetailWithTwoBannersLaysOutAndItsLabelOpensThePhotoWall() throws Exception {
        // A member is logged in before the detail screen is built.
        server.login("{\"MemberId\":\"42\"}");
        server.answer("Dakaliao/getDkdetail", "{\"code\":0,\"Data\":{\"title\":\"观赛派对\",\"is_bao\":\"0\","
                + "\"lbimg\":[\"file:///dk/1.jpg\",\"file:///dk/2.jpg\"],\"lijieimg\":[],\"zdlist\":[],"
                + "\"label\":[{\"id\":\"1175\",\"name\":\"照片墙\",\"did\":\"31\"}]}}");
        // Only create runs at first, so the banner's layout params can be read before any layout.
        // Start, resume and visible follow after the check.
        ActivityController<DKDetailActivity> screen = Robolectric.buildActivity(DKDetailActivity.class,
                DKDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "31")).create();
        DKDetailActivity detail = screen.get();
        View banner = detail.findViewById(R.id.LooperPageRecyclerView);
        // a banner as wide as its items would lay out its endless list without end
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        screen.start().resume().visible();
        server.settle();
        // Once the screen is visible and laid out, the banner must be as wide as the window's
        // decor view.
        assertEquals(detail.getWindow().getDecorView().getWidth(), banner.getWidth());

        ((ViewGroup) detail.findViewById(R.id.flowLayoutView)).getChildAt(0).performClick();
        // The label's click must pass "31", which matches both the label's did and the event id,
        // not the label id 1175.
        Intent wall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DkPhotoWallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("31", wall.getStringExtra(DkPhotoWallActivity.EXTRA_PARAMS_ID));
    }

    @Test
    public void detailImagesKeepTheirShapeAt75dpHigh() throws Exception {
        // The first image is 800 by 400, a 2:1 shape; the second has no width or height.
        server.answer("Dakaliao/getDkdetail", "{\"code\":0,\"Data\":{\"title\":\"观赛派对\",\"is_bao\":\"0\",\"lbimg\":[],"
                + "\"lijieimg\":[{\"url\":\"file:///dk/3.jpg\",\"width\":800,\"height\":400},{\"url\":\"file:///dk/4.jpg\"}],"
                + "\"zdlist\":[],\"label\":[]}}");
        DKDetailActivity detail = Robolectric.buildActivity(DKDetailActivity.class,
                DKDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "31")).setup().get();
        server.settle();
        RecyclerView images = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // With AT_MOST the list takes only the height its rows need, and layout then uses that
        // measured height.
        images.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        images.layout(0, 0, 720, images.getMeasuredHeight());
        ViewGroup.LayoutParams wide = images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detailed_imge).getLayoutParams();
        // Since 800 / 400 = 2, the width must be twice the height, whatever height the item ends
        // up with.
        assertEquals(2 * wide.height, wide.width);
        // an image without its size is laid out square
        images.scrollToPosition(1);
        // After the scroll, measure and layout run again so that a holder exists for position 1.
        images.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        images.layout(0, 0, 720, images.getMeasuredHeight());
        ViewGroup.LayoutParams plain = images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.detailed_imge).getLayoutParams();
        assertEquals(plain.height, plain.width);
    }

    @Test
    public void aRefusedDetailShowsRetryWhichReloads() throws Exception {
        // Code 1 counts as a refusal: even though an answer arrives, the error cover with its
        // retry text must show.
        server.answer("Dakaliao/getDkdetail", "{\"code\":1,\"errMsg\":\"活动不存在\"}");
        DKDetailActivity detail = Robolectric.buildActivity(DKDetailActivity.class,
                DKDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "31")).setup().get();
        server.settle();
        View retry = detail.findViewById(R.id.default_load_error_text);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The answer is swapped before the click so that the reload triggered by retry succeeds.
        server.answer("Dakaliao/getDkdetail", "{\"code\":0,\"Data\":{\"title\":\"观赛派对\",\"is_bao\":\"0\",\"lbimg\":[],"
                + "\"lijieimg\":[],\"zdlist\":[],\"label\":[]}}");
        retry.performClick();
        server.settle();
        assertEquals("观赛派对", ((TextView) detail.findViewById(R.id.title_dk_detailed)).getText().toString());
        // This answer has is_bao "0", and the test expects the sign-up area to stay hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.signup_view).getVisibility());
    }
}
