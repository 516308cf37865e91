/*
 * Hosts the product picker in a toolbar screen and returns the chosen product to the caller. The
 * send action reads the selection from the embedded fragment, and if there is none it shows a
 * toast and stays open. Otherwise it copies the product's id, image URL, name, grade name and
 * description into a push message. It puts that message in the result intent under EXTRA_PRODUCT
 * with RESULT_OK and finishes.
 */
package com.lansator.bst.biz.message.chat.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.TopBarHelper;

/**
 * 选择产品项Activity
 */
public class ChatSelectProductActivity extends BaseActivity {

    /**
     * Result key the caller uses to read the chosen product from the returned intent.
     */
    public static final String EXTRA_PRODUCT="product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar=findViewById(R.id.tool_bar);
        TopBarHelper helper = new TopBarHelper(this, toolbar, true);
        helper.setTitleText("选择产品");
        // The fragment is created or reused here so the send action below can read its selection.
        final Fragment existing = getSupportFragmentManager().findFragmentById(R.id.container_layout);
        final ChatSelectProductFragment fragment = existing instanceof ChatSelectProductFragment
                ? (ChatSelectProductFragment) existing : new ChatSelectProductFragment();
        helper.addTextAction("发送", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushNewProduct pushNewProduct=null;
                if (null == fragment.getSelectedItem()) {
                    ToastUtil.getInstance(ChatSelectProductActivity.this).show("请选择产品");
                }else {
                    ProductListItem productListItem=fragment.getSelectedItem();
                    pushNewProduct=new PushNewProduct();
                    pushNewProduct.setId(productListItem.getProductId());
                    pushNewProduct.setHeadUrl(productListItem.getHeadUrl());
                    pushNewProduct.setName(productListItem.getProductName());
                    pushNewProduct.setGradeName(productListItem.getGradeName());
                    pushNewProduct.setDesc(productListItem.getProductDesc());

                    Intent intent=new Intent();
                    // The cast makes the call use the Parcelable overload of putExtra.
                    intent.putExtra(EXTRA_PRODUCT,(Parcelable) pushNewProduct);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

        // Adds the fragment only when none was restored, so a recreated activity does not stack a
        // second copy. commitAllowingStateLoss lets the commit go through even if the activity
        // state has already been saved.
        if (fragment != existing) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,fragment).commitAllowingStateLoss();
        }
    }
}
