/*
 * Drives the shop's product screens under Robolectric against a LocalServer that answers canned
 * JSON by request path. setUp registers product 301 with two sizes: f1 (M, stock 2) and f2 (L,
 * stock 0). tearDown signs out and uninstalls the server so nothing carries into the next test.
 * Each test starts an activity and calls server.settle() before reading views that depend on an
 * answer. It then checks the started Intent, the rendered views, or the request recorded by
 * server.find. The open helper builds the detail screen for 301 directly, while the shop-page test
 * reaches it through the Intent a list tap produces.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.api.ScreenProbe;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.data.HomeGoodsActivity;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Shop: browse, search, product detail, reviews (shop page, a product, its sizes and stock, add to cart).
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own server and its own
     * answers.
     */
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
        // The size tests index into this Formats array by adapter position: 0 is f1/M with stock
        // 2, and 1 is f2/L with stock 0. Reordering it changes what those tests pick.
        server.answer("Mall/GetProductById", "{\"Id\":301,\"FPRODUCTNAME\":\"主场球衣\",\"FSALEPRICE\":299,\"FMARKETPRICE\":399,"
                + "\"FCOMMENTCOUNT\":12,\"Images\":[],\"Formats\":[{\"Id\":\"f1\",\"FATTRIBUTENAMES\":\"M\",\"Stock\":2},"
                + "{\"Id\":\"f2\",\"FATTRIBUTENAMES\":\"L\",\"Stock\":0}]}");
    }

    @After
    public void tearDown() throws Exception {
        // Signing out before uninstalling keeps a member signed in by SignIn.member from staying
        // signed in for the next test.
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aProductOnTheShopPageOpensItsDetail() throws Exception {
        // Builds four product objects with ids 301 to 304 and titles 球衣0 to 球衣3. The ternary adds
        // the comma only from i=1 on, so the result is a valid JSON array body.
        StringBuilder products = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            products.append(i == 0 ? "" : ",").append("{\"Id\":").append(301 + i).append(",\"FTITLE\":\"球衣").append(i)
                    .append("\",\"FSALEPRICE\":299,\"Code\":\"C").append(i).append("\"}");
        }
        // Only the first product, id 301, matches the product answered by GetProductById in setUp,
        // so the detail opened later shows that fixture.
        server.answer("Product/GetHomePage", "{\"Advertises\":[],\"Plates\":[{\"Id\":9,\"FTITLE\":\"球衣\",\"Type\":2,"
                + "\"proList\":[" + products + "]}]}");
        HomeGoodsActivity shop = Robolectric.buildActivity(HomeGoodsActivity.class).setup().get();
        server.settle();
        ListView list = (ListView) shop.findViewById(R.id.lv_goods);
        // Runs posted main-thread work so the list has bound its rows before the row showing 球衣0
        // is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenProbe.tap(ScreenProbe.shown(list, "球衣0"), ListView.class); // a tap on the product's name opens the product

        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 301 is the first product's id. The default 0 is returned if the extra is missing, and
        // that would fail here.
        assertEquals(301, detail.getIntExtra("productId", 0));
        // The detail activity is built from the captured Intent, so productId reaches it the same
        // way it does after a real tap.
        GoodsDetailActivity product = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        server.settle();
        assertEquals("主场球衣", ((TextView) product.findViewById(R.id.tv_goodsname)).getText().toString());
        // With stocks 2 and 0 in the fixture, this text reads 2 whether it is taken from the first
        // size or from the total.
        assertEquals("库存:2", ((TextView) product.findViewById(R.id.tv_stock)).getText().toString());
    }

    @Test
    public void anEmptySearchSearchesWithNoKeyword() throws Exception {
        GoodsSearchInputViewActivity search = Robolectric.buildActivity(GoodsSearchInputViewActivity.class).setup().get();
        // Nothing was typed, so this is the empty-keyword case.
        search.findViewById(R.id.ib_search).performClick();
        Intent results = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsViewActivity.class.getName(), results.getComponent().getClassName());
        // An empty search still opens the results screen, passing "" rather than null under "key".
        assertEquals("", results.getStringExtra("key"));
    }

    @Test
    public void theQuantityStaysWithinStockAndTheChosenSizeGoesToTheCart() throws Exception {
        // Member 88 is the id expected as buyerId in the cart request.
        SignIn.member(server, "88", 0);
        server.answer("AddShoppingItem", "{\"Status\":1}");
        GoodsDetailActivity product = open();
        GridView sizes = (GridView) product.findViewById(R.id.mgv_size);
        // getView with a null convertView builds a fresh cell for position 0 (size M), and
        // clicking its button picks that size. The cell is never attached to the grid.
        sizes.getAdapter().getView(0, null, sizes).findViewById(R.id.btn_item).performClick();
        product.findViewById(R.id.btn_add).performClick();
        product.findViewById(R.id.btn_add).performClick();
        // Two taps end at 2, which is f1's whole stock, so the count stays within stock whether it
        // started at 0 or at 1.
        assertEquals("2", ((EditText) product.findViewById(R.id.et_goodscount)).getText().toString());

        product.findViewById(R.id.btn_shoppingcart).performClick();
        server.settle();
        String add = server.find("AddShoppingItem");
        // The request must carry the buyer, the product, f1 as productNo, the quantity and M as
        // formatValues. The whole request text is the failure message.
        assertTrue(add, add.contains("buyerId=88") && add.contains("productId=301") && add.contains("productNo=f1")
                && add.contains("quantity=2") && add.contains("formatValues=M"));
        assertEquals(product.getString(R.string.ffokaddshoppingsucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSoldOutSizeCannotBeAdded() throws Exception {
        SignIn.member(server, "88", 0);
        GoodsDetailActivity product = open();
        GridView sizes = (GridView) product.findViewById(R.id.mgv_size);
        // Position 1 is f2, whose stock is 0.
        sizes.getAdapter().getView(1, null, sizes).findViewById(R.id.btn_item).performClick();
        assertEquals("商品已售完,需要请留言!", ((TextView) product.findViewById(R.id.tv_stock)).getText().toString());
        // A sold-out size sets the quantity to 0.
        assertEquals("0", ((EditText) product.findViewById(R.id.et_goodscount)).getText().toString());
        product.findViewById(R.id.btn_shoppingcart).performClick();
        server.settle();
        // No AddShoppingItem request was recorded, so the cart tap was refused before anything was
        // sent.
        assertNull(server.find("AddShoppingItem"));
    }

    @Test
    public void aClearedQuantityStartsAgainFromOne() throws Exception {
        GoodsDetailActivity product = open();
        GridView sizes = (GridView) product.findViewById(R.id.mgv_size);
        sizes.getAdapter().getView(0, null, sizes).findViewById(R.id.btn_item).performClick();
        EditText count = (EditText) product.findViewById(R.id.et_goodscount);
        count.setText(""); // the buyer deletes the number
        product.findViewById(R.id.btn_add).performClick();
        // Adding to an emptied field gives 1 instead of failing on the blank text.
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void aCartTapWithTheQuantityClearedSendsNothing() throws Exception {
        SignIn.member(server, "88", 0);
        GoodsDetailActivity product = open();
        GridView sizes = (GridView) product.findViewById(R.id.mgv_size);
        sizes.getAdapter().getView(0, null, sizes).findViewById(R.id.btn_item).performClick();
        ((EditText) product.findViewById(R.id.et_goodscount)).setText("");
        product.findViewById(R.id.btn_shoppingcart).performClick();
        server.settle();
        assertNull(server.find("Mall/AddShoppingItem"));
    }

    /**
     * Opens the detail for product 301 and settles, so GetProductById's answer is already applied
     * when the activity is returned.
     */
    private GoodsDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("productId", 301);
        GoodsDetailActivity product = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        server.settle();
        return product;
    }
}
