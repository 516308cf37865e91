/*
 * Sizes each detail image to a fixed 75dp height and a width that is a whole-number multiple of
 * that height, then loads it by URL.
 */
package com.lansator.bst.biz.dk.detailed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.bst.model.dkactvity.DKDetailedModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LoginChecker;

import java.util.List;

/**
 * 描述：详情图片适配器
 */

public class DetailImageAdapter extends SimpleRecyclerAdapter<DKDetailedModel.DataBean.lijieimgBean> {
    public DetailImageAdapter(Context context, int item_type_normal, List<DKDetailedModel.DataBean.lijieimgBean> data) {
        super(context, item_type_normal, data);
    }

    @Override
    public void bindItem(ViewHolder vh, DKDetailedModel.DataBean.lijieimgBean item) {
        int max_height = LoginChecker.dpToPx(context,75.0F);
        // The height check runs first so the division never sees zero. Integer division truncates
        // the ratio, and a result of 0 or below falls back to 1: e.g. 1600x600 gives 2 and 400x600
        // gives 1, so no image is set narrower than square.
        int w=item.getHeight()<=0 || item.getWidth()/item.getHeight()<=0 ? 1 : item.getWidth()/item.getHeight();
        int imageW=max_height*w;
        ImageView detailed_imge= vh.getView(R.id.detailed_imge);
        ViewGroup.LayoutParams layoutParams = detailed_imge.getLayoutParams();
        layoutParams.width=imageW;
        layoutParams.height=max_height;
        detailed_imge.setLayoutParams(layoutParams);
        vh.loadImage(detailed_imge, item.getUrl());
    }
}
