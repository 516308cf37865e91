/*
 * Renders a ranked list of PropUseData users in a load-more RecyclerView. The first three
 * positions use a larger "belt" layout with rank artwork and a follow toggle, and every later
 * position uses a compact row with a numeric rank. Both layouts show avatar, nickname and a
 * contributed V-coin total, and tapping an avatar opens ExpertLiveinfoActivity after a login
 * check. The follow toggle calls updateAttention, which sends a GET request and, on status 1,
 * flips that item's attention flag in the adapter's data and rebinds every row.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.PropUseData;
import com.lansator.sportsapp.widget.CircleImageView;

public class PropUserListAdapter extends LoadMoreAdapter<PropUseData, RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getViewType and compared in both onCreateItemViewHolder and
     * onBindItemViewHolder, so the two values must stay distinct.
     */
    private int viewTypeBelt = 1;
    private int viewTypeCommon = 2;
    public PropUserListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Rank comes straight from the adapter position, so positions 0, 1 and 2 get the belt
        // layout; for example, position 5 returns viewTypeCommon and is labelled 6 when bound.
        if (position <3) {
            return viewTypeBelt;
        }else {
            return viewTypeCommon;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeBelt) {
            View itemView1 = inflater.inflate(R.layout.item_prop_user_top, null);
            return new ViewHolderBelt(itemView1);
        }else {
            View itemView2 = inflater.inflate(R.layout.item_prop_user_top_two, null);
            return new ViewHolderCommon(itemView2);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from position with the same rule as getViewType; it decides whether the
        // holder is cast to ViewHolderBelt or ViewHolderCommon below.
        int viewType = getViewType(position);
        final PropUseData data = getItem(position);
        if (viewType == viewTypeBelt) {
            ViewHolderBelt h = (ViewHolderBelt) holder;
            imageLoader.displayImage(data.getHeadImg(), h.ivUser,headOptions);
            // Only positions 0 to 2 reach this branch, so each case sets the badge, tag and ribbon
            // artwork plus a first/second/third place label, and no default case is needed.
            switch (position) {
                case 0:
                    h.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_one);
                    h.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_one);
                    h.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_one);
                    h.tvBelt.setText("第一名");
                    break;
                case 1:
                    h.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_two);
                    h.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_two);
                    h.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_two);
                    h.tvBelt.setText("第二名");
                    break;
                case 2:
                    h.ivNumberName.setBackgroundResource(R.drawable.cash_v_item_number_three);
                    h.ivTag.setBackgroundResource(R.drawable.cash_v_item_tag_three);
                    h.tvBelt.setBackgroundResource(R.drawable.cash_v_item_belt_three);
                    h.tvBelt.setText("第三名");
                    break;
            }
            //false是未关注
            if (data.isAttention()){
                // Both states set the background and the text on every bind, so a recycled holder
                // never keeps the previous row's follow styling; the followed state shows an icon
                // with empty text.
                h.tvAttention.setBackgroundResource(R.drawable.item__attention);
                h.tvAttention.setText("");
            }else {
                h.tvAttention.setBackgroundResource(R.drawable.item__attention_bg);
                h.tvAttention.setText("关注");
            }
            h.tvName.setText(data.getNickName());
            // The total sits inside a font tag so Html.fromHtml colours only the number within the
            // "contributed ... V-coin" text.
            h.tvMoneyNumber.setText(Html.fromHtml("贡献 <font color='#ff5436'>"+ data.getTotalVb()+"</font> V币"));
            h.tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, so after updateAttention flips it the next
                    // tap sends the opposite type: 0 while following, 1 while not.
                    if (data.isAttention()){ //取消关注
                        updateAttention(0,data.getExpertId(),position);
                    }else {
                        updateAttention(1,data.getExpertId(),position);
                    }
                }
            });

            h.ivUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity here and for startActivity, so the adapter
                    // must be built with an Activity context.
                    if (LoginChecker.ensureLoggedIn((Activity) context)) {
                        //跳专家主页
                        Intent i = new Intent(context, ExpertLiveinfoActivity.class);
                        // The expertType extra is added only when the listed expert id equals the
                        // current user's id; otherwise it is absent from the intent.
                        if (TextUtils.equals(AppState.getCurrentUserId(), data.getExpertId())){
                            i.putExtra("expertType", 1);

                        }
                        i.putExtra("authorType",data.getExpertType());
                        i.putExtra("titie", data.getNickName());
                        // Concatenation with "" makes the id a String extra; a null id would
                        // arrive as the text "null".
                        i.putExtra("expertId", data.getExpertId()+"");
                        ((Activity) context).startActivity(i);
                    }
                }
            });
        }else {
            ViewHolderCommon h = (ViewHolderCommon) holder;
            imageLoader.displayImage(data.getHeadImg(), h.ivUser,headOptions);
            // The displayed rank is position + 1, so position 3 shows "4".
            h.tvNumberName.setText((position+1)+"");
            h.tvName.setText(data.getNickName());
            h.tvMoneyNumber.setText(Html.fromHtml("贡献 <font color='#ff5436'>"+ data.getTotalVb()+"</font> V币"));
            h.ivUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginChecker.ensureLoggedIn((Activity) context)) {
                        //跳专家主页
                        Intent i = new Intent(context, ExpertLiveinfoActivity.class);
                        //如果是专家本人
                        if (TextUtils.equals(AppState.getCurrentUserId(), data.getExpertId())){

                            i.putExtra("expertType", 1);

                        }
                        i.putExtra("authorType",data.getExpertType());
                        i.putExtra("titie", data.getNickName());
                        i.putExtra("expertId", data.getExpertId()+"");
                        ((Activity) context).startActivity(i);
                    }
                }
            });
        }
    }

    /**
     * Holds the views of the top-three layout; ButterKnife.bind fills each annotated field from
     * its id in the constructor and throws if a required id is missing from the inflated view.
     */
    static class ViewHolderBelt extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.iv_number_name)
        ImageView ivNumberName;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money_number)
        TextView tvMoneyNumber;
        @BindView(R.id.tv_belt)
        TextView tvBelt;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        ViewHolderBelt(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderCommon extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_user)
        CircleImageView ivUser;
        @BindView(R.id.tv_number_name)
        TextView tvNumberName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money_number)
        TextView tvMoneyNumber;

        ViewHolderCommon(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 关注专家
     */
    private void updateAttention(int type,String expertId, final int position) {
        // The request URL is built by concatenating the endpoint with the expert id, the current
        // user's id and the type 0 or 1.
        String urls = ApiUrls.liveSetAttentionUrl + "?expertId=" + expertId + "&memberid=" + AppState.getCurrentUserId() + "&type=" + type;
        AbHttpUtil zhttp = new AbHttpUtil(context);
        zhttp.get(urls, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel mode = JsonHelper.fromJson(content, BaseModel.class);
                // Only a parsed response with status 1 changes local state; a null parse result or
                // any other status leaves the flag as it was and redraws nothing.
                if (mode != null && mode.getStatus() == 1) {
                    // The item is looked up by the position captured at bind time, so the flag is
                    // flipped on whatever item sits at that index when the response arrives.
                    PropUseData data = getData().get(position);
                    data.setAttention(!data.isAttention());
                    // A full rebind reruns the follow-button styling from the flipped flag.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
