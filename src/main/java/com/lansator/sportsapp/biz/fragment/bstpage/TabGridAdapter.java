/*
 * Shows one grid cell per TabsModel.DataEntity, each with a square icon and a name, and opens an
 * activity when the cell is tapped. onCreateItemViewHolder inflates item_icon, and
 * onBindItemViewHolder sizes the icon from the screen width, loads the icon image and attaches the
 * listeners. The entry's mouldType chooses which activity opens and what extras it receives.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.R;
import com.lansator.sportsapp.biz.bstpage.NewReferralListActivity;
import com.lansator.sportsapp.biz.bstpage.guessingbst.BasketBallActivity;
import com.lansator.sportsapp.biz.bstpage.guessingbst.guessingActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.TabsModel;

import java.util.List;

public class TabGridAdapter extends com.lansator.sportsapp.adapter.Base.BaseRecyclerAdapter {
    private View.OnTouchListener touchListener;
    /**
     * The loader is the library's shared singleton, and every cell uses the same display options.
     */
    private final com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    private final com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = com.lansator.bst.image.ImageLoader.getDefaultOptions();

    public TabGridAdapter(Context context, List<TabsModel.DataEntity> lists, View.OnTouchListener touchListener) {
        super(context);
        // dataList is the base adapter's list. Each entry must be a TabsModel.DataEntity because
        // onBindItemViewHolder casts to that type.
        this.dataList = lists;
        this.touchListener = touchListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        final TabsModel.DataEntity item = (TabsModel.DataEntity) dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvName.setText(item.getName());

        ViewGroup.LayoutParams params = viewHolder.ivIcon.getLayoutParams();
        // Width and height use the same formula, so the icon is square. For example, with a 1080
        // px screen and a 90 dp margin that converts to 270 px, the side is (1080 − 270) × 2 / 9 =
        // 180 px using integer division.
        params.width = (MyApplication.screenWidth - AbViewUtil.dip2px(context, 90)) * 2 / 9 ;
        params.height = (MyApplication.screenWidth - AbViewUtil.dip2px(context, 90)) * 2 / 9 ;
        viewHolder.ivIcon.setLayoutParams(params);
        imageLoader.displayImage(item.getIcon(), viewHolder.ivIcon, imageOptions);

        // The caller's touch listener is shared by every cell.
        viewHolder.liRoot.setOnTouchListener(touchListener);
        viewHolder.liRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;

                // mouldType 1 opens guessingActivity and mouldType 3 opens NewReferralListActivity
                // with the name as its title. Any other value opens BasketBallActivity. Only the
                // first and last pass the whole item as "TABDATA".
                switch (item.getMouldType()) {
                    case 1:
                        intent = new Intent(context, guessingActivity.class);
                        intent.putExtra("TABDATA", item);
                        break;
                    case 3:
                        intent = new Intent(context, NewReferralListActivity.class);
                        intent.putExtra("title", item.getName());
                        break;
                    default:
                        intent = new Intent(context, BasketBallActivity.class);
                        intent.putExtra("TABDATA", item);

                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.li_root)
        RelativeLayout liRoot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
