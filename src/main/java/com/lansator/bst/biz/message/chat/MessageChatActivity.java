/*
 * Opens a one-to-one chat screen by reading a type, a customer id and an optional product from the
 * launch intent and hosting a MessageChatFragment in the common container layout. Plain extras are
 * read first, then an IntentParams group payload, if present, can override them. A fragment that
 * the FragmentManager restored after recreation is reused, but a new ChatPresenter2 is built from
 * the resolved values and attached on every onCreate. The fragment's customer callback sets the
 * toolbar title to the customer's nickname. The static newIntent overloads write the same keys
 * that onCreate reads.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.image.IntentParams;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.TopBarHelper;

public class MessageChatActivity extends BaseActivity {

    /**
     * Extra keys used both by newIntent when writing the intent and by onCreate when reading it,
     * in plain extras and in IntentParams alike.
     */
    public static final String KEY_TYPE = "type",
            KEY_TITLE = "title",
            KEY_CUSTOMER_ID = "customer_id",
            KEY_PRODUCT = "product",
            VALUE_ZERO = "0",
            VALUE_ONE = "1";

    private MessageChatFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Declared final because the anonymous CustomerListener below captures it to set the title
        // later.
        final TopBarHelper topBar = new TopBarHelper(this, toolbar, true);

        Intent intent = getIntent();
        // Defaults used when the intent carries no type extra: both ids stay empty and the product
        // stays null unless IntentParams supplies them.
        String type = "", customerId = "";
        PushNewProduct product = null;
        // The customer id and product are read only when the type extra exists; a product extra
        // without a type extra is ignored.
        if (intent.hasExtra(KEY_TYPE)) {
            type = intent.getStringExtra(KEY_TYPE);
            customerId = intent.getStringExtra(KEY_CUSTOMER_ID);
            if (intent.hasExtra(KEY_PRODUCT)) {
                product = intent.getParcelableExtra(KEY_PRODUCT);
            }
        }

        // Read after the plain extras, so IntentParams values win when both are present; a key
        // that IntentParams lacks keeps the plain extra.
        IntentParams i = new IntentParams(intent);
        if (i.hasGroupData()) {
            type = i.getString(KEY_TYPE, type);
            customerId = i.getString(KEY_CUSTOMER_ID, customerId);
            product = i.getObject(KEY_PRODUCT, PushNewProduct.class);
        }

        // After recreation the FragmentManager has already re-added the old fragment to the
        // container; reusing it prevents a second copy, and the restored flag later skips the add
        // transaction.
        fragment = (MessageChatFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new MessageChatFragment();
        }
        // The presenter is built for both a new and a restored fragment, so each onCreate replaces
        // the presenter with one built from the current intent values.
        ChatPresenter2 presenter = new ChatPresenter2(fragment, type, customerId, product);

        fragment.setPresenter(presenter);
        fragment.setCustomerListener(new MessageChatFragment.CustomerListener() {
            @Override
            public void onCustomerReady(MessageChatInfo.CustomerEntity customer) {
                // The nickname arrives only when the fragment reports the customer, so the title
                // stays unset until that callback fires.
                topBar.setTitleText(customer.getNickname());
            }
        });

        if (!restored) {
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved, at the cost that the add may not be recorded in that saved state.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Delegates with a null product, so the resulting intent carries no product extra.
     */
    public static Intent newIntent(Context context, String type, String customerId) {
        return newIntent(context, type, customerId, null);
    }

    public static Intent newIntent(Context context, String type, String customerId, PushNewProduct product) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CUSTOMER_ID, customerId);
        if (product != null) {
            // The cast selects the Parcelable overload of putExtra, which matches the
            // getParcelableExtra read in onCreate.
            intent.putExtra(KEY_PRODUCT, (Parcelable) product);
        }
        return intent;
    }
}
