/*
 * Renders one selectable title cell per HomeActivityPopInfo in the pop-up's tab row. The owning
 * dialog picks a mode, registers a listener and seeds the selected entry. Each bind highlights the
 * cell whose data is that same instance, and a tap on a title forwards the tagged entry to the
 * listener and then records it as the new selection.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.List;

public class HomeActivityPopDelegate extends ItemViewDelegate<HomeActivityPopInfo, HomeActivityPopDelegate.PopItemHolder> implements View.OnClickListener {
    public static final int TYPE_GRID = 0;
    public static final int TYPE_SCROLL = 1;
    /**
     * Set once in the constructor and passed to every holder this delegate creates, so changing
     * modes needs a new delegate.
     */
    private int mMode = TYPE_GRID;
    private OnPopItemSelectListener mListener;
    /**
     * Compared by reference in bindHolder, so an equal but distinct object is not highlighted.
     */
    private HomeActivityPopInfo mSelectedInfo;

    public HomeActivityPopDelegate(int mode) {
        this.mMode = mode;
    }

    public void setSelectedInfo(HomeActivityPopInfo info) {
        this.mSelectedInfo = info;
    }

    public void setListener(OnPopItemSelectListener listener) {
        this.mListener = listener;
    }

    @Override
    public PopItemHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_activity_pop, parent, false);
        return new PopItemHolder(itemView, mMode);
    }

    @Override
    public void bindHolder(List<?> items, HomeActivityPopInfo data, RecyclerView.Adapter adapter, PopItemHolder holder, int position) {
        holder.mTitleTv.setText(data.getTitle());
        // The tag carries the entry to onClick, which lets one listener, this delegate, serve
        // every cell.
        holder.mTitleTv.setTag(data);
        holder.itemView.setSelected(data == mSelectedInfo);
        holder.mTitleTv.setOnClickListener(this);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HomeActivityPopInfo;
    }

    @Override
    public void onClick(View v) {
        // Only views tagged in bindHolder carry an entry; any other view is ignored.
        if (null == v.getTag() || !(v.getTag() instanceof HomeActivityPopInfo)) {
            return;
        }
        HomeActivityPopInfo info = (HomeActivityPopInfo) v.getTag();
        if (null != mListener) {
            mListener.onItemSelected(info);
        }
        // Updated after the listener runs; a refresh that the listener requests rebinds on a later
        // layout pass, so the rebind already sees this new selection.
        mSelectedInfo = info;
    }

    public interface OnPopItemSelectListener {
        void onItemSelected(HomeActivityPopInfo info);
    }

    static class PopItemHolder extends RecyclerView.ViewHolder {
        TextView mTitleTv;

        PopItemHolder(View itemView, int mMode) {
            super(itemView);
            Context context = itemView.getContext();
            mTitleTv = itemView.findViewById(R.id.title_tv);
            // Inflating with the parent but without attaching gives the root layout params, so
            // this is not null.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            //固定模式占满宽度,滚动模式自适应内容
            if (mMode == TYPE_GRID) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            itemView.setLayoutParams(layoutParams);
            //计算最小宽度
            int dip2px = AbViewUtil.dip2px(context, HomeActivityPopDialog.MARGIN_DIP);
            // Four cells span the screen width less the side margin; for example, a 1080-pixel
            // screen and a 252-pixel margin give (1080 - 252) / 4 = 207 pixels.
            int itemWidth = (ScreenUtil.getScreenWidth(context) - dip2px) / 4;
            mTitleTv.setMinWidth(itemWidth);
        }
    }
}
