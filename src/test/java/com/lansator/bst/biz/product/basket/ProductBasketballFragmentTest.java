/*
 * Hosts ProductBasketballFragment with a stubbed reply of two rank groups and checks that a rank
 * group picked in the type strip stays selected, and stays shown in the header, after the fragment
 * refreshes from the same reply. The type strip is measured and laid out by hand each time before
 * a view holder is read, since the fragment's views get no real size.
 */
package com.lansator.bst.biz.product.basket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// Basketball experts (名家推荐 → 篮球: the rank groups above the expert lists).
@RunWith(RobolectricTestRunner.class)
public class ProductBasketballFragmentTest {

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
    public void aPickedRankGroupStaysInTheHeaderAfterARefresh() throws Exception {
        // Two groups: 周榜 whose first expert is 张三, and 月榜 whose first expert is 李四; picking the
        // second group should put 李四 in the header.
        server.answer("product/getBasketBallRank", "{\"code\":0,\"Data\":{\"list\":["
                + "{\"name\":\"周榜\",\"list\":[{\"product_id\":\"101\",\"product_name\":\"张三\"}]},"
                + "{\"name\":\"月榜\",\"list\":[{\"product_id\":\"102\",\"product_name\":\"李四\"}]}]}}");
        // LocalServer.host attaches the fragment to a host so that its view and loads start.
        ProductBasketballFragment basket = LocalServer.host(new ProductBasketballFragment());
        server.settle();
        RecyclerView types = (RecyclerView) basket.getView().findViewById(R.id.type_rv);
        types.scrollToPosition(1);
        types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 720, 100);
        // The click goes to the type_fl child of the second group's item view.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.type_fl).performClick();
        // The expert name shown in the header block above the lists.
        TextView header = (TextView) basket.getView().findViewById(R.id.head_ll).findViewById(R.id.name_tv);
        assertEquals("李四", header.getText().toString());

        // Refreshes with the same reply still registered, so a reset to the first group would show
        // 张三 again.
        basket.onRefresh();
        server.settle();
        // Lays the strip out again after the refresh so the rebound view holder can be read.
        types.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 720, 100);
        assertTrue(types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.type_fl).isSelected());
        assertEquals("李四", header.getText().toString());
    }
}
