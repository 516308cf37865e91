/*
 * Binds a product page built from one flat list of ProductOptionalModel rows, where each row's
 * getType() value chooses both its layout and how it is filled. The anonymous
 * RecyclerItemTypeSupport turns that value into a view type and then a layout, and bindItem
 * switches on the same value to fill the holder. The two content types share the center and bottom
 * layouts and differ only in which sections they show or hide.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.RecyclerItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.ProductFourteenMode;
import com.lansator.sportsapp.model.product.ProductOptionalModel;

import java.util.List;

public class ProductOptionalAdapter extends MultiItemRecyclerAdapter<ProductOptionalModel> {
    /**
     * These values must match what ProductOptionalModel.getType() returns, because both the
     * view-type mapping and bindItem switch on them.
     */
    public static final int TYPE_TOP_VIEW = 1;
    public static final int TYPE_CENTER_VIEW = 2;
    public static final int TYPE_BOTTOM_VIEW = 3;
    public static final int TYPE_CENTER_CONTENT = 4;
    public static final int TYPE_BOTTOM_CONTENT = 5;

    /**
     * The type support is built inline so the base adapter can ask it for a view type per row and
     * a layout per view type before bindItem runs.
     */
    public ProductOptionalAdapter(Context context, List<ProductOptionalModel> datas) {
        super(context, datas, new RecyclerItemTypeSupport<ProductOptionalModel>() {
            @Override
            public int getLayoutId(int viewType) {
                // CENTER_CONTENT reuses the center layout and BOTTOM_CONTENT reuses the bottom
                // layout. Visibility toggles in bindItem decide which section of the shared
                // layout shows. Unknown types fall back to the top layout.
                switch (viewType) {
                    case TYPE_TOP_VIEW:
                        return R.layout.item_productoptional_top;
                    case TYPE_BOTTOM_VIEW:
                        return R.layout.item_productoptional_bottom;
                    case TYPE_CENTER_VIEW:
                        return R.layout.item_productoptional_center;
                    case TYPE_CENTER_CONTENT:
                        return R.layout.item_productoptional_center;
                    case TYPE_BOTTOM_CONTENT:
                        return R.layout.item_productoptional_bottom;
                    default:
                        return R.layout.item_productoptional_top;
                }
            }

            @Override
            public int getItemViewType(int position, ProductOptionalModel optionalModel) {
                // Known types map to themselves and any other value is shown as a top row.
                // bindItem has no case for unknown values, so such a row gets the top layout
                // with nothing bound.
                switch (optionalModel.getType()) {
                    case TYPE_TOP_VIEW:
                        return TYPE_TOP_VIEW;
                    case TYPE_CENTER_VIEW:
                        return TYPE_CENTER_VIEW;
                    case TYPE_BOTTOM_VIEW:
                        return TYPE_BOTTOM_VIEW;
                    case TYPE_CENTER_CONTENT:
                        return TYPE_CENTER_CONTENT;
                    case TYPE_BOTTOM_CONTENT:
                        return TYPE_BOTTOM_CONTENT;
                    default:
                        return TYPE_TOP_VIEW;
                }
            }
        });
    }


    @Override
    public void bindItem(ViewHolder holder, ProductOptionalModel model) {


        // Each case reads only the bean that belongs to its type, so a row needs only that one
        // bean to be non-null; a missing bean for the row's own type throws a
        // NullPointerException.
        switch (model.getType()) {

            case TYPE_TOP_VIEW:
                // Top rows carry the overall sales summary; appending "" turns each numeric getter
                // into the string that setText receives.
                ProductFourteenMode productFourteenMode = model.getProductFourteenMode();
                holder.setText(R.id.tv_allSale, productFourteenMode.getAllSale() + "")
                        .setText(R.id.r9Sale, productFourteenMode.getR9Sale() + "")
                        .setText(R.id.textView12, productFourteenMode.getGq() + "")
                        .setText(R.id.optional_stage, productFourteenMode.getTitle())
                        .setText(R.id.optional_time, productFourteenMode.getEndTime());
                break;

            case TYPE_BOTTOM_VIEW:
                // Bottom rows hide both header sections of the bottom layout so that only the
                // per-match fields (number, matchup, result, info) show.
                ProductFourteenMode.TjListBean tjListBean = model.getTjListBean();
                holder.setVisible(R.id.ll_optional_bottomtop, false)
                        .setVisible(R.id.ll_optional_bottomtopview, false)
                        .setText(R.id.textView, tjListBean.getMatchNo() + "")
                        .setText(R.id.mach_vs, tjListBean.getMatch())
                        .setText(R.id.textView11, tjListBean.getResult())
                        .setText(R.id.textView13, tjListBean.getTjInfo());
                break;

            // Center rows hide both header sections of the center layout and fill the name, value
            // and count fields from the JiangInfoBean.
            case TYPE_CENTER_VIEW:
                ProductFourteenMode.JiangInfoBean jiangInfoBean = model.getJiangInfoBean();
                holder.setVisible(R.id.ll_centertopview, false)
                        .setVisible(R.id.ll_optional_centertopview, false)
                        .setText(R.id.textView10, jiangInfoBean.getName())
                        .setText(R.id.jiang, jiangInfoBean.getJiang() + "")
                        .setText(R.id.count, jiangInfoBean.getCount() + "");
                break;
            // Uses the center layout, hiding the content section and showing the top view section
            // that TYPE_CENTER_VIEW hides, so the same layout serves as a section header; no model
            // data is bound.
            case TYPE_CENTER_CONTENT:
                holder.setVisible(R.id.ll_centercontentview, false)
                        .setVisible(R.id.ll_optional_centertopview, true);
                break;

            // The bottom counterpart of TYPE_CENTER_CONTENT: it hides the bottom content section
            // and shows the bottom top view that TYPE_BOTTOM_VIEW hides, binding no data.
            case TYPE_BOTTOM_CONTENT:
                holder.setVisible(R.id.ll_optional_contentbottom, false)
                        .setVisible(R.id.ll_optional_bottomtopview, true);
                break;


        }
    }


}
