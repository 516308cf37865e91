/*
 * Renders one home-page list row with an icon, a title, a name and a "get" button, for DataBean
 * items whose type id is 26. The adapter asks isForViewType whether this delegate handles an item.
 * It then calls onCreateViewHolder2 and onBindViewHolder2, which forward to createHolder and
 * bindData. A tap on the button goes to whichever GetClickListener was last passed to setListener.
 * With none set, the tap does nothing.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.returnx;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class HomePageReturnItemDelegate extends ItemViewDelegate<HomePageBean.DataBean<HomePageBean.SignBean>, HomePageReturnItemDelegate.SignHolder> {
    /**
     * One listener is shared by every row this delegate binds. It is read when a click happens, so
     * setting it after binding still reaches rows already on screen.
     */
    private GetClickListener listener;

    @Override
    public SignHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> items, HomePageBean.DataBean<HomePageBean.SignBean> item, RecyclerView.Adapter adapter, SignHolder holder, int position) {
        bindData(items, item, adapter, holder, position);
    }

    public void setListener(GetClickListener listener) {
        this.listener = listener;
    }

    public SignHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself, while the
        // parent's layout params still apply to it.
        View view = inflater.inflate(R.layout.item_home_page_return, parent, false);
        SignHolder holder = new SignHolder(view);
        return holder;
    }

    public void bindData(List<?> items, HomePageBean.DataBean<HomePageBean.SignBean> item, RecyclerView.Adapter adapter, SignHolder holder, int position) {
        ImageLoader.load(item.getIcon(), holder.mIconIv,0);
        holder.mTitleTv.setText(item.getTitle());
        holder.mNameTv.setText(item.getName());

        // A fresh click listener is set on every bind, replacing the one left from the holder's
        // previous use.
        holder.mGetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGetClick();
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only DataBean items with type id 26 are claimed. Any other DataBean is left for other
        // delegates to match.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 26;
    }

    static class SignHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.get_tv)
        TextView mGetTv;

        public SignHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView. They stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GetClickListener {
        void onGetClick();
    }
}
