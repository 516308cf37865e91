/*
 * Builds the mall home's list of product plates, and draws each plate in one of two row layouts
 * chosen from the plate's type: type 1 shows six products and type 2 shows four. getView first
 * creates or recycles the row view and its holder, then binds the plate header and the products.
 * The first two products go through bindHotProduct, which shows code and hot badge, and the rest
 * through bindSmallPicProduct. Every clickable area records a StatisticsManager event and then
 * starts GoodsViewActivity for the plate or GoodsDetailActivity for a product.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsViewActivity;
import com.lansator.sportsapp.model.GoodsTopProducts;
import com.lansator.sportsapp.model.ProductGoods;

import java.util.List;

/**
 * Description: 商品板块适配器
 */

public class GoodsPlatesAdapter extends BaseListAdapter {


    /**
     * View-type ids are the plate's getType() minus one, so type 1 maps to type_one (0) and type 2
     * maps to type_two (1).
     */
    private static final int type_one = 0;
    private static final int type_two = 1;


    /**
     * These fields carry the holder from the create-or-recycle step to the bind step of the same
     * getView call. Only the one matching the current row's type is valid during that call.
     */
    private TypeOneHolder typeOneHolder;
    private TypeTwoHolder typeTwoHolder;

    /**
     * getCount reads its size directly, so the list must be non-null before the list asks for
     * rows.
     */
    private List<ProductGoods.PlatesEntity> plates = null;
    /**
     * Kept for the click listeners, which need it to record statistics and to start activities.
     */
    private Context context = null;

    public GoodsPlatesAdapter(Context context, List<ProductGoods.PlatesEntity> plates) {
        super(context);
        this.plates = plates;
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, which means plate types 1 and 2 only.
        return 2;
    }

    @Override
    public int getCount() {
        return plates.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (plates != null && plates.size() > 0) {
            // For example, a plate with getType() 2 gives 1, which is type_two. Types outside 1..2
            // fall outside the declared view-type count.
            int type = plates.get(position).getType() - 1;
            return type;
        }
        // A null or empty plate list reports type 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before the view is prepared and kept final because the click listeners created
        // below capture the plate.
        final ProductGoods.PlatesEntity plate = plates.get(position);
        final List<GoodsTopProducts> proList = plate.getProList();
        // A fresh row is inflated for the row's own type, and its widgets are looked up once and
        // stored in the view's tag.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case type_one:
                    typeOneHolder = new TypeOneHolder();
                    convertView = inflater.inflate(R.layout.activity_goods_plates_producte_type_one, null);
                    typeOneHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    typeOneHolder.tvCategoryName = (TextView) convertView.findViewById(R.id.tv_factegoryname);
                    typeOneHolder.btnMore = (ImageView) convertView.findViewById(R.id.bt_more);
                    typeOneHolder.liTypeOne = (LinearLayout) convertView.findViewById(R.id.li_type_one);
                    typeOneHolder.liOneLayout = (LinearLayout) convertView.findViewById(R.id.li_one_layout_type_one);
                    typeOneHolder.liTwoLayout = (LinearLayout) convertView.findViewById(R.id.li_two_layout_type_one);
                    typeOneHolder.reThreeLayout = (RelativeLayout) convertView.findViewById(R.id.re_three_layout_type_one);
                    typeOneHolder.reFourLayout = (RelativeLayout) convertView.findViewById(R.id.re_four_layout_type_one);
                    typeOneHolder.reFiveLayout = (RelativeLayout) convertView.findViewById(R.id.re_five_layout_type_one);
                    typeOneHolder.reSixLayout = (RelativeLayout) convertView.findViewById(R.id.re_six_layout_type_one);

                    typeOneHolder.tvTitleLeft = (TextView) convertView.findViewById(R.id.tv_ftitle_left); // 商城模块商品1的名字
                    typeOneHolder.tvCodeLeft = (TextView) convertView.findViewById(R.id.tv_code_left); // 商城模块商品1的商品编码
                    typeOneHolder.tvSalePriceLeft = (TextView) convertView.findViewById(R.id.tv_fsaleprice_left);// 商城模块商品1的价钱
                    typeOneHolder.tvHotLeft = (TextView) convertView.findViewById(R.id.tv_hot_left); // 商城模块商品1的热门标识
                    typeOneHolder.ivOneImg = (ImageView) convertView.findViewById(R.id.iv_type_one_one);// 商城模块商品1的图片

                    typeOneHolder.tvTitleRight = (TextView) convertView.findViewById(R.id.tv_ftitle_right);// 商城模块商品2的名字
                    typeOneHolder.tvCodeRight = (TextView) convertView.findViewById(R.id.tv_code_right);// 商城模块商品2的商品编码
                    typeOneHolder.tvSalePriceRight = (TextView) convertView.findViewById(R.id.tv_fsaleprice_right);// 商城模块商品2的价钱
                    typeOneHolder.tvHotRight = (TextView) convertView.findViewById(R.id.tv_hot_right);// 商城模块商品2的热门标识
                    typeOneHolder.ivTwoImg = (ImageView) convertView.findViewById(R.id.iv_type_one_two);// 商城模块商品2的图片

                    typeOneHolder.tvThreeTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_type_one_three);// 商城模块商品3的名字
                    typeOneHolder.ivThreeImg = (ImageView) convertView.findViewById(R.id.iv_type_one_three);// 商城模块商品3的图片
                    typeOneHolder.tvThreeSalePrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_three);// 商城模块商品3的价钱


                    typeOneHolder.tvFourTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_type_one_four);// 商城模块商品4的名字
                    typeOneHolder.ivFourImg = (ImageView) convertView.findViewById(R.id.iv_type_one_four);// 商城模块商品4的图片
                    typeOneHolder.tvFourSalePrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_four);// 商城模块商品4的价钱


                    typeOneHolder.tvFiveTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_type_one_five);// 商城模块商品5的名字
                    typeOneHolder.ivFiveImg = (ImageView) convertView.findViewById(R.id.iv_type_one_five);// 商城模块商品5的图片
                    typeOneHolder.tvFiveSalePrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_five);// 商城模块商品5的价钱


                    typeOneHolder.tvSixTitle = (TextView) convertView.findViewById(R.id.tv_ftitle_type_one_six);// 商城模块商品6的名字
                    typeOneHolder.ivSixImg = (ImageView) convertView.findViewById(R.id.iv_type_one_six);// 商城模块商品6的图片
                    typeOneHolder.tvSixSalePrice = (TextView) convertView.findViewById(R.id.tv_fsaleprice_six);// 商城模块商品6的价钱
                    convertView.setTag(typeOneHolder);
                    break;
                case type_two:
                    typeTwoHolder = new TypeTwoHolder();
                    convertView = inflater.inflate(R.layout.activity_goods_plates_producte_type_two, null);
                    typeTwoHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    typeTwoHolder.tvCategoryName = (TextView) convertView.findViewById(R.id.tv_factegoryname);
                    typeTwoHolder.btnMore = (ImageView) convertView.findViewById(R.id.bt_more);
                    typeTwoHolder.liTypeTwo = (LinearLayout) convertView.findViewById(R.id.li_type_two);
                    typeTwoHolder.liOneLayout = (LinearLayout) convertView.findViewById(R.id.li_one_layout_type_two);
                    typeTwoHolder.liTwoLayout = (LinearLayout) convertView.findViewById(R.id.li_two_layout_type_two);
                    typeTwoHolder.reThreeLayout = (RelativeLayout) convertView.findViewById(R.id.re_three_layout_type_two);
                    typeTwoHolder.reFourLayout = (RelativeLayout) convertView.findViewById(R.id.re_four_layout_type_two);

                    typeTwoHolder.tvOneTitle = (TextView) convertView.findViewById(R.id.tv_one_ftitle_type_two); // 商城模块商品1的名字
                    typeTwoHolder.tvOneCode = (TextView) convertView.findViewById(R.id.tv_one_code_type_two); // 商城模块商品1的商品编码
                    typeTwoHolder.tvOneSalePrice = (TextView) convertView.findViewById(R.id.tv_one_fsaleprice_type_two);// 商城模块商品1的价钱
                    typeTwoHolder.ivOneImg = (ImageView) convertView.findViewById(R.id.iv_one_img_type_two);// 商城模块商品1的图片
                    typeTwoHolder.tvOneHot = (TextView) convertView.findViewById(R.id.tv_one_hot_type_two); // 商城模块商品1的热门标识


                    typeTwoHolder.tvTwoTitle = (TextView) convertView.findViewById(R.id.tv_two_ftitle_type_two);// 商城模块商品2的名字
                    typeTwoHolder.tvTwoCode = (TextView) convertView.findViewById(R.id.tv_two_code_type_two);// 商城模块商品2的商品编码
                    typeTwoHolder.tvTwoSalePrice = (TextView) convertView.findViewById(R.id.tv_two_fsaleprice_type_two);// 商城模块商品2的价钱
                    typeTwoHolder.ivTwoImg = (ImageView) convertView.findViewById(R.id.iv_two_img_type_two);// 商城模块商品2的图片
                    typeTwoHolder.tvTwoHot = (TextView) convertView.findViewById(R.id.tv_two_hot_type_two);// 商城模块商品2的热门标识

                    typeTwoHolder.tvThreeTitle = (TextView) convertView.findViewById(R.id.tv_three_ftitle_type_two);// 商城模块商品3的名字
                    typeTwoHolder.tvThreeSalePrice = (TextView) convertView.findViewById(R.id.tv_three_fsaleprice_type_two);// 商城模块商品3的价钱
                    typeTwoHolder.ivThreeImg = (ImageView) convertView.findViewById(R.id.iv_three_img_type_two);// 商城模块商品3的图片


                    typeTwoHolder.tvFourTitle = (TextView) convertView.findViewById(R.id.tv_four_ftitle_type_two);// 商城模块商品4的名字
                    typeTwoHolder.tvFourSalePrice = (TextView) convertView.findViewById(R.id.tv_four_fsaleprice_type_two);// 商城模块商品4的价钱
                    typeTwoHolder.ivFourImg = (ImageView) convertView.findViewById(R.id.iv_four_img_type_two);// 商城模块商品4的图片
                    convertView.setTag(typeTwoHolder);
                    break;
            }
        } else {
            // The list only hands back a recycled view of the same view type, so the tag cast
            // matches the holder class for this position.
            switch (getItemViewType(position)) {
                case type_one:
                    typeOneHolder = (TypeOneHolder) convertView.getTag();
                    break;
                case type_two:
                    typeTwoHolder = (TypeTwoHolder) convertView.getTag();
                    break;
            }
        }
        // The bind step sets every widget on each call, because a recycled row still shows the
        // previous plate.
        switch (getItemViewType(position)) {
            case type_one:
                /**
                 * 商城商品类型
                 */
                imageLoader.displayImage(plate.getTitlePic(), typeOneHolder.ivIcon);  //类型图片
                typeOneHolder.tvCategoryName.setText(plate.getFTITLE());   //类型名称

                /**
                 * 点击更多按钮跳转到更多界面
                 */
                typeOneHolder.btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // For a plate titled X the event code is "首页-商城-X-更多", recorded under
                        // event id 10702 before navigating.
                        String code = "首页-商城-" + plate.getFTITLE() + "-更多";
                        StatisticsManager.recordDefault(context,"10702",code);

                        // Opens the plate's product list: cateId is the plate id, name is its
                        // title, and teamId and Type are both 0.
                        Intent intent = new Intent(context, GoodsViewActivity.class);
                        intent.putExtra("cateId", plate.getId()); // 商品的分类目录ID
                        intent.putExtra("teamId", 0);
                        intent.putExtra("name", plate.getFTITLE());

                        intent.putExtra("Type", 0);
                        context.startActivity(intent);
                    }
                });
                // Layout one needs six products, at indices 0 to 5. With five or fewer the whole
                // block is hidden rather than partly filled.
                if (proList != null && proList.size() >= 6) {
                    typeOneHolder.liTypeOne.setVisibility(View.VISIBLE);
                    // Indices 0 and 1 fill the two large cells with code and hot badge, and
                    // indices 2 to 5 fill the four small-picture cells.
                    bindHotProduct(0, proList, typeOneHolder.tvTitleLeft, typeOneHolder.tvCodeLeft, typeOneHolder.tvSalePriceLeft, typeOneHolder.tvHotLeft, typeOneHolder.ivOneImg, typeOneHolder.liOneLayout);
                    bindHotProduct(1, proList, typeOneHolder.tvTitleRight, typeOneHolder.tvCodeRight, typeOneHolder.tvSalePriceRight, typeOneHolder.tvHotRight, typeOneHolder.ivTwoImg, typeOneHolder.liTwoLayout);

                    bindSmallPicProduct(2, proList, typeOneHolder.tvThreeTitle, typeOneHolder.ivThreeImg, typeOneHolder.tvThreeSalePrice, typeOneHolder.reThreeLayout);
                    bindSmallPicProduct(3, proList, typeOneHolder.tvFourTitle, typeOneHolder.ivFourImg, typeOneHolder.tvFourSalePrice, typeOneHolder.reFourLayout);
                    bindSmallPicProduct(4, proList, typeOneHolder.tvFiveTitle, typeOneHolder.ivFiveImg, typeOneHolder.tvFiveSalePrice, typeOneHolder.reFiveLayout);
                    bindSmallPicProduct(5, proList, typeOneHolder.tvSixTitle, typeOneHolder.ivSixImg, typeOneHolder.tvSixSalePrice, typeOneHolder.reSixLayout);
                } else {
                    // Hiding is needed because a recycled row may have been left visible by an
                    // earlier plate.
                    typeOneHolder.liTypeOne.setVisibility(View.GONE);
                }
                break;
            case type_two:
                /**
                 * 商城商品类型
                 */
                imageLoader.displayImage(plate.getTitlePic(), typeTwoHolder.ivIcon);
                typeTwoHolder.tvCategoryName.setText(plate.getFTITLE());
                // Same statistics code and GoodsViewActivity extras as the type-one "more" button.
                typeTwoHolder.btnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        String code = "首页-商城-" + plate.getFTITLE() + "-更多";
                        StatisticsManager.recordDefault(context,"10702",code);

                        Intent intent = new Intent(context, GoodsViewActivity.class);
                        intent.putExtra("cateId", plate.getId()); // 商品的分类目录ID
                        intent.putExtra("teamId", 0);
                        intent.putExtra("name", plate.getFTITLE());
                        intent.putExtra("Type", 0);
                        context.startActivity(intent);
                    }
                });
                // Layout two needs four products: indices 0 and 1 go to the large cells and 2 and
                // 3 to the small ones. With three or fewer the block is hidden.
                if (proList != null && proList.size() >= 4) {
                    typeTwoHolder.liTypeTwo.setVisibility(View.VISIBLE);
                    bindHotProduct(0, proList, typeTwoHolder.tvOneTitle, typeTwoHolder.tvOneCode, typeTwoHolder.tvOneSalePrice, typeTwoHolder.tvOneHot, typeTwoHolder.ivOneImg, typeTwoHolder.liOneLayout);
                    bindHotProduct(1, proList, typeTwoHolder.tvTwoTitle, typeTwoHolder.tvTwoCode, typeTwoHolder.tvTwoSalePrice, typeTwoHolder.tvTwoHot, typeTwoHolder.ivTwoImg, typeTwoHolder.liTwoLayout);
                    bindSmallPicProduct(2, proList, typeTwoHolder.tvThreeTitle, typeTwoHolder.ivThreeImg, typeTwoHolder.tvThreeSalePrice, typeTwoHolder.reThreeLayout);
                    bindSmallPicProduct(3, proList, typeTwoHolder.tvFourTitle, typeTwoHolder.ivFourImg, typeTwoHolder.tvFourSalePrice, typeTwoHolder.reFourLayout);
                } else {
                    typeTwoHolder.liTypeTwo.setVisibility(View.GONE);
                }
                break;
        }

        return convertView;
    }

    /**
     * @param productIndex 商品在列表的索引
     * @param list         商品列表
     * @param tvTitle      商品名称控件
     * @param code         商品编码控件
     * @param tvSalePrice  商品价钱控件
     * @param hot          热门标识的控件
     * @param img          商品图片控件
     * @param type         商品布局
     */
    private void bindHotProduct(int productIndex, final List<GoodsTopProducts> list, TextView tvTitle, TextView code, TextView tvSalePrice, TextView hot, ImageView img, ViewGroup type) {
        // The caller's size check keeps productIndex in range. A null entry returns before any
        // widget is touched, so that cell keeps whatever it showed before.
        final GoodsTopProducts product = list.get(productIndex);
        if (product == null)
            return;

        tvTitle.setText(product.getFTITLE());
        code.setText("商品编号:" + product.getCode());
        // Prefixes the yen/yuan sign to the sale price.
        tvSalePrice.setText("\u00a5" + product.getFSALEPRICE());
        // Visibility is set both ways because the badge view may be recycled from a hot product.
        if (product.isHot()) { // 判断是不是热门标记
            hot.setVisibility(View.VISIBLE);
        } else {
            hot.setVisibility(View.GONE);
        }
        // Uses the inherited imageOptions, unlike the small-picture path, which passes none.
        imageLoader.displayImage(product.getImg(), img,
                imageOptions);


        // A new listener is attached on each bind so that the click captures this product and not
        // the one a recycled cell showed before.
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For product code C the event code is "首页-商城-商品编号-C-查看商品详情", recorded under event
                // id 10701.
                String code = "首页-商城-商品编号-" + product.getCode()+"-查看商品详情";
                StatisticsManager.recordDefault(context,"10701",code);

                // The detail screen receives only the product id as productId.
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("productId", product.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * @param productIndex 商品在列表的索引
     * @param list         商品列表
     * @param tvTitle      商品名称控件
     * @param img          商品图片控件
     * @param tvSalePrice  商品价钱控件
     * @param type         商品布局
     */
    private void bindSmallPicProduct(int productIndex, final List<GoodsTopProducts> list, TextView tvTitle, ImageView img, TextView tvSalePrice, ViewGroup type) {
        // Same index and null rules as bindHotProduct, but no code or hot badge is shown.
        final GoodsTopProducts product = list.get(productIndex);
        if (product == null)
            return;

        tvTitle.setText(product.getFTITLE());
        tvSalePrice.setText("\u00a5" + product.getFSALEPRICE());
        // An empty small-picture URL shows the bundled default drawable. Otherwise the inherited
        // imageLoader loads the URL.
        if (AbStrUtil.isEmpty(product.getSmallPic())) {   //设置默认图片
            img.setImageResource(R.drawable.imgdefault);
        } else {  // 否则加载图片
            imageLoader.displayImage(product.getSmallPic(), img);
        }
        // Click handling is the same as for the hot products: event 10701 and then
        // GoodsDetailActivity with productId.
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String code = "首页-商城-商品编号-" + product.getCode()+"-查看商品详情";
                StatisticsManager.recordDefault(context, "10701", code);

                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("productId", product.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Widgets of layout one: the header icon, title and "more" button, two large product cells
     * (Left/Right) and four small cells (Three to Six).
     */
    private class TypeOneHolder {
        ImageView ivIcon, ivOneImg, ivTwoImg, ivThreeImg, ivFiveImg, ivFourImg, ivSixImg;//板块的图标，商品1-6的图片
        TextView tvCategoryName, tvTitleLeft, tvCodeLeft, tvSalePriceLeft, tvHotLeft, tvTitleRight, tvCodeRight, tvSalePriceRight, tvHotRight, tvThreeTitle, tvThreeSalePrice, tvFourTitle, tvFourSalePrice, tvFiveTitle, tvFiveSalePrice, tvSixTitle, tvSixSalePrice;//板块的名字，下面商品的名字和编号和价钱和热门标识
        ImageView btnMore;  //更多按钮
        LinearLayout liTypeOne, liOneLayout, liTwoLayout;
        RelativeLayout reThreeLayout, reFourLayout, reFiveLayout, reSixLayout;
    }

    /**
     * Widgets of layout two: the same header, two large product cells (One/Two) and two small
     * cells (Three/Four).
     */
    private class TypeTwoHolder {
        ImageView btnMore, ivIcon, ivOneImg, ivTwoImg, ivThreeImg, ivFourImg;//更多按钮，板块的图标,下面4个商品的图片
        TextView tvCategoryName, tvOneTitle, tvOneCode, tvOneSalePrice, tvOneHot, tvTwoTitle, tvTwoCode, tvTwoSalePrice, tvTwoHot, tvThreeTitle, tvThreeSalePrice, tvFourTitle, tvFourSalePrice;
        //板块名称，下面商品的，名字和热门，商品编码，和价钱
        LinearLayout liTypeTwo, liOneLayout, liTwoLayout;
        RelativeLayout reThreeLayout, reFourLayout;
    }
}
