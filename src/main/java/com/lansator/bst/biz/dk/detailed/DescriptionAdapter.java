/*
 * Binds each description entry's image, text and optional text color into a row, hiding the
 * divider on the last row.
 */
package com.lansator.bst.biz.dk.detailed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.lansator.bst.model.dkactvity.DKDetailedModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class DescriptionAdapter extends SimpleRecyclerAdapter<DKDetailedModel.DataBean.ZdlistBean> {
    public DescriptionAdapter(Context context, int item_type_normal, List<DKDetailedModel.DataBean.ZdlistBean> data) {
        super(context, item_type_normal, data);
    }

    @Override
    public void bindItem(ViewHolder vh, DKDetailedModel.DataBean.ZdlistBean data) {
        // The divider shows on every row except the last, judged by the holder's position against
        // the list size.
        vh.setImageUrl(R.id.dk_top_description_image, data.getUrl())
                .setText(R.id.dk_top_description_tv, data.getText())
                .setVisible(R.id.line_view,vh.getItemPosition()!=dataList.size()-1);
        // An empty color leaves the text color untouched.
        if (!TextUtils.isEmpty(data.getColor())) {
            // parseColor throws on a string it cannot read; the exception is swallowed so the text
            // keeps the color the view already has.
            try {
                vh.setTextColor(R.id.dk_top_description_tv, Color.parseColor(data.getColor()));
            } catch (Exception ignored) {
            }
        }
    }
}
