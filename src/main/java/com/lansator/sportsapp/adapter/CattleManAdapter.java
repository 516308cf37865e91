/*
 * Binds a list of member entries into rows. Each row shows the member's name, avatar, level icon,
 * speciality, hit count, a win rate for the selected period, and a purchase or read state. Tapping
 * the price/read label of an unread entry stores that row in the pending fields and calls
 * confirmProduct. onProductConfirmed reads those same fields to mark the row read and open the
 * member's product page, so it relies on a tap having set them first. Tapping anywhere else in the
 * row opens a detail screen chosen by player type. Both taps first require a logged-in user.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.CattleManProductInfoActivity;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.CattleManModel;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class CattleManAdapter extends ContextAdapter {

    /**
     * Position, member id and name of the row whose label was last tapped. Each tap overwrites
     * them and onProductConfirmed reads them, so only the latest tap is remembered.
     */
    private int pendingPosition;// 等待处理项目的位置
    private String pendingMemberId;
    private String pendingName;

    /**
     * Holder of the row currently being bound, reassigned at the start of every getView call.
     */
    private CattleManViewHolder holder;
    /**
     * When true, the row click opens the detail screen with startActivityForResult and request
     * code 119 instead of startActivity.
     */
    private boolean startForResult = false;
    /**
     * Selects which win rate is shown: 1 weekly, 2 monthly, and any other value, including the
     * default -1, the two-week rate.
     */
    private int period = -1;


    public CattleManAdapter(Context context, List<CattleManModel.DataEntity> list) {
        super(context);
        dataList = list;
    }

    public void setStartForResult(boolean startForResult) {
        this.startForResult = startForResult;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Reuses convertView through its tagged holder when one is given, otherwise inflates the row
     * and caches every view lookup in a new holder. It then rebinds every field from the entry at
     * pos, since a recycled row still carries the previous entry's text, visibility and listeners.
     */
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {


        if (convertView == null) {
            holder = new CattleManViewHolder();
            convertView = inflater.inflate(R.layout.cattlemanthere_item, null);

            holder.bannerView = (RelativeLayout) convertView.findViewById(R.id.rl_bnntview);
            holder.oneBannerView = (RelativeLayout) convertView.findViewById(R.id.rl_one_bnntview);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.li_root);
            holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.middleNumber = (TextView) convertView.findViewById(R.id.tv_middle_number);
            holder.newGif = (GifImageView) convertView.findViewById(R.id.gif_new);
            holder.line = (ImageView) convertView.findViewById(R.id.line);
            holder.calculate = (TextView) convertView.findViewById(R.id.tv_calculate);
            holder.calculateNumber = (TextView) convertView.findViewById(R.id.tv_calculate_number);
            holder.levelIcon = (ImageView) convertView.findViewById(R.id.iv_level__niu);
            holder.probability = (TextView) convertView.findViewById(R.id.tv_probability);
            holder.speciality = (TextView) convertView.findViewById(R.id.tv_speciality);
            holder.speciality2 = (TextView) convertView.findViewById(R.id.tv_speciality2);
            holder.middleNumber2 = (TextView) convertView.findViewById(R.id.tv_middle_number2);
            holder.probability2 = (TextView) convertView.findViewById(R.id.tv_probability2);

            convertView.setTag(holder);
        } else {

            holder = (CattleManViewHolder) convertView.getTag();
        }

        // dataList holds untyped elements, so each one is cast to CattleManModel.DataEntity, the
        // type the constructor receives.
        final CattleManModel.DataEntity member = (CattleManModel.DataEntity) dataList.get(pos);

        holder.name.setText(member.getName());

        // An empty speciality still writes the bare label, so a recycled row does not keep the
        // previous member's text. The second view of each pair gets the same text.
        if (AbStrUtil.isEmpty(member.getSpeciality())) {
            holder.speciality.setText("擅长 :");
            holder.speciality2.setText("擅长 :");
        } else {
            holder.speciality.setText("擅长 :" + member.getSpeciality());
            holder.speciality2.setText("擅长 :" + member.getSpeciality());
        }

        /*判断是否阅读过*/
        if (member.isRead()) {
            // Read entries show the label "已阅" together with the line and gif, and hide
            // bannerView.
            holder.line.setVisibility(View.VISIBLE);
            holder.calculateNumber.setVisibility(View.VISIBLE);
            holder.newGif.setVisibility(View.VISIBLE);
            holder.bannerView.setVisibility(View.INVISIBLE);
            holder.calculateNumber.setText("已阅");
        } else if (AbStrUtil.isEmpty(member.getPrice())) {
            // Unread entry with no price: bannerView is shown and oneBannerView is removed, while
            // the label, line and gif are hidden.
            holder.bannerView.setVisibility(View.VISIBLE);
            holder.oneBannerView.setVisibility(View.GONE);
            holder.calculateNumber.setVisibility(View.INVISIBLE);
            holder.newGif.setVisibility(View.INVISIBLE);
            holder.line.setVisibility(View.INVISIBLE);

        } else {
            // Unread entry with a price: oneBannerView is shown and the price string itself
            // becomes the label text.
            holder.bannerView.setVisibility(View.INVISIBLE);
            holder.oneBannerView.setVisibility(View.VISIBLE);
            holder.calculateNumber.setVisibility(View.VISIBLE);
            holder.newGif.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.calculateNumber.setText(member.getPrice());
        }
        String url = member.getImg();
        // With no image URL the avatar falls back to the circular drawable instead of keeping a
        // recycled row's picture.
        if (!AbStrUtil.isEmpty(url)) {

            imageLoader.displayImage(url,
                    holder.head,
                    headOptions);
        } else {
            holder.head.setImageResource(R.drawable.circular);
        }

        // The level icon is first set from the numeric level by LoginChecker, then imageLoader is
        // asked to load getLevelImg into the same ImageView with levelOptions.
        int realLevel = member.getLevel();
        LoginChecker.setNiuLevelIcon(holder.levelIcon, realLevel);
        imageLoader.displayImage(member.getLevelImg(), holder.levelIcon, levelOptions);
        /*命中场次*/
        holder.middleNumber.setText(Html.fromHtml("<font size=\"6\" color=\"#989898\"> 命中场数 : </font>" + "<font size=\"5\" color=\"#EF831E\">" + member.getWinCount() + "场</font>"));
        // The hit count is rendered as HTML: a grey label followed by the count in orange with the
        // unit 场. For example, a win count of 12 reads "命中场数 : 12场". Both hit-count views get
        // identical markup.
        holder.middleNumber2.setText(Html.fromHtml("<font size=\"6\" color=\"#989898\"> 命中场数 : </font>" + "<font size=\"5\" color=\"#EF831E\">" + member.getWinCount() + "场</font>"));

        /*命中率*/
        if (period == 1) {
            // Example: with period 1 and getWinWeek returning 65, both rate views read "65%".
            holder.probability.setText(member.getWinWeek() + "%");
            holder.probability2.setText(member.getWinWeek() + "%");
        } else if (period == 2) {
            holder.probability.setText(member.getWinMonth() + "%");
            holder.probability2.setText(member.getWinMonth() + "%");
        } else {
            holder.probability.setText(member.getWinTwoWeek() + "%");
            holder.probability2.setText(member.getWinTwoWeek() + "%");
        }


        holder.calculate.setText(member.getLastMatchInfo());


        holder.calculateNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The context is cast to Activity here and in the row click, so this adapter needs
                // an Activity context.
                if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                    return;
                }

                // Already-read entries do nothing on this tap; the row click still opens the
                // detail screen.
                if (member.isRead()) {
                } else {

                    pendingPosition = pos;
                    pendingMemberId = member.getMemberId();
                    pendingName = member.getName();
                    // A null product id falls back to 2. Otherwise the string goes through
                    // Integer.valueOf, which throws NumberFormatException on non-numeric text.
                    confirmProduct(member.getNeedConfirm(), member.getProductId() == null ? 2 : Integer.valueOf(member.getProductId()), member.getMessageId(), null);


                }


            }
        });

        // Captured per bind, so the listener compares and passes the id of the entry bound at this
        // time.
        final String memberId = member.getMemberId();
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginChecker.ensureLoggedIn((Activity) context)) {
                    return;
                }
                Intent intent;
                // Player type 1 opens CattleManProductInfoActivity with the member id, name and an
                // owner flag. Any other type builds the product detail intent from the member id
                // parsed as an int, which throws on non-numeric ids.
                if (member.getPlayerType() == 1) {
                    intent = new Intent(context, CattleManProductInfoActivity.class);

                    // The current user id is appended to an empty string so both sides are
                    // strings; owner is true only when the ids match exactly.
                    if (TextUtils.equals(memberId, "" + AppState.getCurrentUserId())) {
                        intent.putExtra("owner", true);
                    } else {
                        intent.putExtra("owner", false);
                    }
                    intent.putExtra("MemberId", memberId);
                    intent.putExtra("productName", member.getName());

                } else {
                    intent = BstProductDetailActivity.createIntent(context, Integer.parseInt(member.getMemberId()));
                }

                if (null != intent) {
                    // Request code 119 is what the hosting Activity receives in onActivityResult
                    // when startForResult is set.
                    if (startForResult) {
                        ((Activity) context).startActivityForResult(intent, 119);
                    } else {
                        context.startActivity(intent);
                    }
                }

            }
        });

        return convertView;
    }

    /**
     * Marks the pending row read and refreshes the list so it rebinds with the "已阅" label. It then
     * opens CattleManProductInfoActivity for the pending member with its name and an owner flag.
     * pendingPosition must still point at the same entry, so the list must not be reordered
     * between the tap and this call.
     */
    @Override
    public void onProductConfirmed(BstProductInfoItem item) {
        // 将本地标识设置成已通过阅读
        ((CattleManModel.DataEntity) dataList.get(pendingPosition)).setRead(true);
        notifyDataSetChanged();

        Intent intent = new Intent(context, CattleManProductInfoActivity.class);
        if (TextUtils.equals(pendingMemberId, AppState.getCurrentUserId())) {
            intent.putExtra("owner", true);
        } else {
            intent.putExtra("owner", false);
        }
        intent.putExtra("MemberId", pendingMemberId);
        intent.putExtra("productName", pendingName);

        context.startActivity(intent);
    }

    /**
     * Caches the views of one row so lookups run once per inflated layout. The fields ending in 2
     * mirror speciality, middleNumber and probability and are always written with the same values.
     */
    private class CattleManViewHolder {
        /*布局最外层*/
        LinearLayout rootLayout;
        /*头像*/
        ImageView head;
        /*等级图标*/
        ImageView levelIcon;
        /*姓名*/
        TextView name;
        /*擅长*/
        TextView speciality;
        /*命中场数*/
        TextView middleNumber;
        GifImageView newGif;
        /*横杠*/
        ImageView line;
        TextView calculate;
        TextView calculateNumber;
        /*命中率*/
        TextView probability;
        RelativeLayout bannerView;
        RelativeLayout oneBannerView;

        TextView speciality2;
        TextView middleNumber2;
        TextView probability2;
    }
}
