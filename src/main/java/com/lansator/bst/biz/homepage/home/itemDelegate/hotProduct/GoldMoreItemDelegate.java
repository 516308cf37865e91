/*
 * Renders the "more" cell of the recommended-products section on the home page. An item is claimed
 * when its parent type is anything but "3" and its type is "100"; the cell is inflated from a
 * fixed layout and takes two grid spans. Binding only stores the bean in the holder and makes the
 * holder the click listener. A tap opens page 21100 through the router and saves an id and a
 * label, both built from the adapter position, into the home cache.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.routing.PageRouter;
import com.lansator.sportsapp.biz.homepage.cache.HomeCacheManager;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;
import java.util.Locale;

/**
 * 名家推介 - 更多
 */
public class GoldMoreItemDelegate extends ItemViewDelegate<HomePageBean.RecommendProductBean, GoldMoreItemDelegate.GoldMoreVH> {


    @Override
    public GoldMoreVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View view = inflater.inflate(R.layout.item_home_page_gold_more, parent, false);
        return new GoldMoreVH(view);
    }

    @Override
    public void bindProduct(List<?> dataList, HomePageBean.RecommendProductBean bean, RecyclerView.Adapter adapter, GoldMoreVH vh, int position) {

        // The holder is its own listener, so its onClick can read the bean stored by setProduct
        // during the same bind. Nothing from the bean is drawn in this cell.
        vh.itemView.setOnClickListener(vh);

        vh.setProduct(bean);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // TextUtils.equals is null-safe, so a null parent type counts as not "3". The type is read
        // with equals called on it, so it has to be non-null here.
        if (item instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean bean = (HomePageBean.RecommendProductBean) item;
            if (!TextUtils.equals(bean.getParentType(), "3") && bean.getType().equals
                    ("100") ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        return 2;
    }

    static class GoldMoreVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private HomePageBean.RecommendProductBean product;

        public GoldMoreVH(View itemView) {
            super(itemView);

        }

        @Override
        public void onClick(View v) {
            // A tap before any bind does nothing, because no bean has been stored yet.
            if (this.product == null) {
                return;
            }

            PageRouter.getInstance().openPage(21100, null);

            // %2d pads the position to width two with a space: position 5 gives "400 5" and
            // position 12 gives "40012".
            String id = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            String name = String.format(Locale.CHINESE, "首页-名家推介更多-%d", getAdapterPosition());
            HomeCacheManager.getInstance().save(v.getContext(), id, name);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }
    }
}
