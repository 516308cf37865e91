/*
 * Opens a screen that hosts the VIP media list fragment and passes one VipInfo between them.
 * newIntent puts the VipInfo into the intent under EXTRA_VIP. onCreate reads it back and passes it
 * to VipWorldMediaFragment.newInstance, which stores it again in the fragment's arguments. VipInfo
 * is Parcelable so that it can travel through both the intent and the argument bundle.
 */
package com.lansator.bst.biz.homepage.vipWorld.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.TopBarHelper;

public class VipWorldMediaActivity extends BaseActivity {
    /**
     * Key used both for the intent extra here and for the fragment's argument bundle, so both
     * sides must keep using this constant.
     */
    public static final String EXTRA_VIP = "VIP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        final Toolbar toolbar = findViewById(R.id.tool_bar);
        TopBarHelper topBarHelper = new TopBarHelper(this, toolbar, true);

        VipInfo vipInfo = getIntent().getParcelableExtra(EXTRA_VIP);

        topBarHelper.setTitleText("");

        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // only when there is no saved state keeps one list instead of two stacked copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, VipWorldMediaFragment.newInstance(vipInfo))
                    .commitAllowingStateLoss();
        }

    }


    public static Intent newIntent(Context context, VipInfo vipInfo) {
        Intent intent = new Intent(context, VipWorldMediaActivity.class);
        intent.putExtra(EXTRA_VIP, vipInfo);
        return intent;
    }


    /**
     * Holds the text shown while the media is locked, whether it is unlocked, and the url the
     * fragment opens from the locked-content dialog.
     */
    public static class VipInfo implements Parcelable {
        private String text;
        private boolean unlocked;
        private String url;

        public VipInfo(String text, boolean unlocked, String url) {
            this.text = text;
            this.unlocked = unlocked;
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public boolean isUnlocked() {
            return unlocked;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            // The boolean is written as one byte, 1 or 0, and the Parcel constructor treats any
            // non-zero byte as true. Fields must be read in the same order they are written: text,
            // flag, url.
            dest.writeByte(this.unlocked ? (byte) 1 : (byte) 0);
            dest.writeString(this.url);
        }

        protected VipInfo(Parcel in) {
            this.text = in.readString();
            this.unlocked = in.readByte() != 0;
            this.url = in.readString();
        }

        public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
            @Override
            public VipInfo createFromParcel(Parcel source) {
                return new VipInfo(source);
            }

            @Override
            public VipInfo[] newArray(int size) {
                return new VipInfo[size];
            }
        };
    }
}
