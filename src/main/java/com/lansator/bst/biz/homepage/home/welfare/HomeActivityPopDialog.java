/*
 * Shows a centred, full-width pop-up of activity entries, with a tab row of titles above a picture
 * and a close button. The entry list travels through the fragment arguments and is read back in
 * onCreate. Once the activity exists, the list fills the tab row and the first entry starts
 * selected. Selecting a tab loads that entry's picture and refreshes the row, and tapping the
 * picture opens the selected entry's link. The selection is held both here in mSelected and inside
 * the delegate, which updates its own copy after calling onItemSelected.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityPopDialog extends BaseDialogFragment implements View.OnClickListener, HomeActivityPopDelegate.OnPopItemSelectListener {
    private static final String KEY_PARAMS_LIST = "params_list";
    //侧边距
    public static final int MARGIN_DIP = 84;
    /**
     * Created in onActivityCreated before the first onItemSelected call, which refreshes it.
     */
    private DiffDelegateAdapter mAdapter;
    private RecyclerView mTabRv;
    private ImageView mImageIv;
    private HomeActivityPopInfo mSelected;
    private List<HomeActivityPopInfo> mPopInfos;

    public static HomeActivityPopDialog newInstance(List<HomeActivityPopInfo> data) {
        // Copied into an ArrayList because the Bundle stores parcelable lists only as ArrayList.
        ArrayList<HomeActivityPopInfo> popInfos = new ArrayList<>(data);
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_PARAMS_LIST, popInfos);
        HomeActivityPopDialog fragment = new HomeActivityPopDialog();
        fragment.setArguments(args);
        // Touches outside the window do not close the dialog.
        fragment.setTouchOutsideCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when arguments are missing, and onActivityCreated handles that the same
            // way as an empty list.
            mPopInfos = getArguments().getParcelableArrayList(KEY_PARAMS_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_activity_pop, container, false);
        mTabRv = rootView.findViewById(R.id.tab_rv);
        mImageIv = rootView.findViewById(R.id.img_iv);
        rootView.findViewById(R.id.close_iv).setOnClickListener(this);
        mImageIv.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null == window) {
            return;
        }
        if (null == getActivity()) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The width becomes the full screen width while the height already in the window
        // attributes is kept; the transparent background lets the layout's own shape show.
        window.setLayout(ScreenUtil.getScreenWidth(getActivity()), layoutParams.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With nothing to show, the dialog closes at once and no adapter is set up.
        if (null == mPopInfos || mPopInfos.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        HomeActivityPopDelegate delegate;
        // More than four entries scroll horizontally with content-width cells. Up to four entries
        // fill a grid with one column per entry; for example, three entries give three equal
        // columns in a single row.
        if (mPopInfos.size() > 4) {
            mTabRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            delegate = new HomeActivityPopDelegate(HomeActivityPopDelegate.TYPE_SCROLL);
        } else {
            mTabRv.setLayoutManager(new GridLayoutManager(getContext(), mPopInfos.size()));
            delegate = new HomeActivityPopDelegate(HomeActivityPopDelegate.TYPE_GRID);
        }
        if(getContext()!=null)
        {
            // Draws a vertical divider of size 1 in the gray line colour between cells.
            mTabRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(getContext())
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .size(1).build());
        }
        mAdapter = new DiffDelegateAdapter(false, null);
        delegate.setListener(this);
        mAdapter.delegateManager.addDelegate(delegate);
        mTabRv.setAdapter(mAdapter);
        // Seeds the first entry as selected in both copies and loads its picture before the items
        // are submitted; the adapter already exists, so the refresh in onItemSelected has
        // something to act on.
        mSelected = mPopInfos.get(0);
        delegate.setSelectedInfo(mSelected);
        onItemSelected(mSelected);
        mAdapter.replaceItems(mPopInfos);
        if(getContext()!=null)
        {
            ViewGroup.LayoutParams layoutParams = mImageIv.getLayoutParams();
            int dip2px = AbViewUtil.dip2px(getContext(), MARGIN_DIP);
            // The picture height is two thirds of the screen width less the side margin; for
            // example, (1080 - 252) * 2 / 3 = 552 pixels.
            layoutParams.height = ((ScreenUtil.getScreenWidth(getContext()) - dip2px) * 2 / 3);
            mImageIv.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemSelected(HomeActivityPopInfo info) {
        // An empty image address leaves whatever picture was shown before.
        String img = info.getImg();
        if (!TextUtils.isEmpty(img)) {
            Glide.with(getContext())
                    .load(img)
                    .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(getContext())})
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .error(R.drawable.shape_solid_gray)
                    .placeholder(R.drawable.shape_solid_gray)
                    .crossFade()
                    .into(mImageIv);
        }
        // Requests a rebind so the highlight moves to the newly selected entry.
        mAdapter.notifyDataSetChanged();
        mSelected = info;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close_iv) {
            dismissAllowingStateLoss();
        } else if (i == R.id.img_iv) {
            // Nothing opens unless the selected entry has a non-empty link.
            if (null != mSelected && !TextUtils.isEmpty(mSelected.getUrl())) {
                IntentUtils.openUrl(getActivity(), mSelected.getUrl());
            }
        }
    }
}
