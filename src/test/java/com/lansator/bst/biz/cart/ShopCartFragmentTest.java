package com.lansator.bst.biz.cart;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.LocalServer;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The cart screen: its rows come in after two seconds.
@RunWith(RobolectricTestRunner.class)
public class ShopCartFragmentTest {

    @Test
    public void theRowsReplaceTheLoadingCover() throws Exception {
        ShopCartFragment cart = LocalServer.host(new ShopCartFragment());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        View list = cart.getView().findViewById(R.id.refresh_layout);
        assertEquals(15, ((RecyclerView) list.findViewById(R.id.list_rv)).getAdapter().getItemCount());
        // the status layout wraps the list: content, loading cover, error cover, empty cover
        assertEquals(View.GONE, ((ViewGroup) list.getParent()).getChildAt(1).getVisibility());
    }
}
