/*
 * Callback that receives the ad item a user tapped in a banner.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.sportsapp.model.AdItem;

public interface AdClickListener {
    void onAdClick(AdItem ad);
}
