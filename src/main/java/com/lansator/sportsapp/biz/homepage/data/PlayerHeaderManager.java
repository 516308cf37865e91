/*
 * Drives the collapsible player header: a pager with one page per player, each showing a photo,
 * name and team label, plus one shared jersey-number label. bindPlayers builds one HeaderHolder
 * per player and then installs the adapter, which only adds and removes those prebuilt views. Two
 * listeners animate the same holders. The page listener scales photos and fades names between the
 * two pages under a swipe, and refreshes the number. The app-bar offset listener shrinks the
 * selected page and fades its neighbours and the number as the bar collapses. Both listeners
 * return early until players are bound.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.PlayListEntity;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员工具类
 */
public class PlayerHeaderManager {
    private Context context;
    private View parentView;
    private CustomViewPager headerPager;
    private AppBarLayout appBarLayout;
    private FrameLayout headerLayout;
    private TextView numTv;

    /**
     * One holder per bound player, in the same order as players; the adapter, both listeners and
     * setTeamName all index into this list.
     */
    private List<HeaderHolder> headerItems = new ArrayList<>();
    /**
     * Read by updateNumber by page index, so it must stay aligned with headerItems.
     */
    private List<PlayListEntity> players = new ArrayList<>();

    /**
     * System touch slop in pixels, used to decide whether the app bar counts as fully expanded.
     */
    private int touchSlop = 0;
    /**
     * Last app-bar offset that was fully handled, so repeated reports of the same offset are
     * skipped.
     */
    private int lastOffset = 0;

    /**
     * Serves the holders' prebuilt views instead of inflating one per position, so a page's view
     * is only attached and detached here and keeps its animated state.
     */
    private PagerAdapter headerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return headerItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(headerItems.get(position).itemView);
            return headerItems.get(position).itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(headerItems.get(position).itemView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (headerItems.size() == 0) return;
            // The last page has no following page, so at the end of the list only the current page
            // is updated.
            if (position < headerItems.size() - 1) {
                HeaderHolder holder = headerItems.get(position + 1);
                //效果解释：如下所述，滑动时，当前图，和背图扩大缩小配合position 与 position + 1相反，过渡比例为1/2
                //如，0下，1上，此时position为0，出现position+1为1，这时候，滑动时，1的图逐渐放大，0的图逐渐缩小
                float scale = 0.5f + positionOffset / 2;
                com.nineoldandroids.view.ViewHelper.setScaleX(holder.headImage, scale);
                com.nineoldandroids.view.ViewHelper.setScaleY(holder.headImage, scale);
                com.nineoldandroids.view.ViewHelper.setAlpha(holder.nameLayout, positionOffset);
            }
            //当前图
            HeaderHolder holder = headerItems.get(position);
            // Mirrors the next page's curve. At positionOffset 0.4 the current photo is at 0.8
            // scale with name alpha 0.6, while the next photo is at 0.7 with name alpha 0.4. At
            // offset 0 the current page is full size and the next is at half size with its name
            // hidden.
            float curScale = 0.5f + (1 - positionOffset) / 2;
            com.nineoldandroids.view.ViewHelper.setScaleX(holder.headImage, curScale);
            com.nineoldandroids.view.ViewHelper.setScaleY(holder.headImage, curScale);
            com.nineoldandroids.view.ViewHelper.setAlpha(holder.nameLayout, 1f - positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the shared number label on the selected player.
            updateNumber(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public PlayerHeaderManager(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initViews();
    }

    private void initViews() {
        headerPager = (CustomViewPager) parentView.findViewById(R.id.player_info_header_pager);
        appBarLayout = (AppBarLayout) parentView.findViewById(R.id.player_info_app_bar_layout);
        headerLayout = (FrameLayout) parentView.findViewById(R.id.player_info_header_layout);
        numTv = (TextView) parentView.findViewById(R.id.player_info_header_num_tv);
        // The negative top padding pulls the number text up by 30dp.
        numTv.setPadding(0, -AbViewUtil.dip2px(context, 30), 0, 0);

        // Keeps up to four pages on each side attached, so neighbouring holders stay in the pager
        // while their alpha and scale are changed.
        headerPager.setOffscreenPageLimit(4);
        headerPager.addOnPageChangeListener(pageListener);

        // Before Lollipop the header's minimum height is reduced by the status bar height, leaving
        // 125dp minus that height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //5.0以下，因为有透明状态栏，要重新设置头部区域的最小高度
            headerLayout.setMinimumHeight(AbViewUtil.dip2px(context, 125) - ScreenUtil.getStatusBarHeight(context));
        }
        // The status bar height is subtracted from the 125dp collapse range only on KitKat and
        // later; older versions use the full range.
        final int statusHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ScreenUtil.getStatusBarHeight(context) : 0;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (headerItems.size() == 0) return;
                if (lastOffset == i) return;
                //4.4及以上，因为有透明状态栏，要扣去状态栏高度
                float offset = Math.abs(i);
                // Offsets are zero or negative while the bar collapses. A positive offset, or one
                // past the collapse range, leaves the header as it was and does not update
                // lastOffset.
                if (i > 0 || offset > AbViewUtil.dip2px(context, 125) - statusHeight) return;
                // Worked example with a 200px range: i = -100 gives scrollScale 0.5. The photo's
                // top margin becomes half of moveMax and its scale 0.5/3 + 2/3 ≈ 0.83. The name
                // area gets half of heightMax and alpha 0.5, and show is 0. At i = 0 everything is
                // at full size and fully opaque.
                float maxOffset = AbViewUtil.dip2px(context, 125) - statusHeight;
                //0~1
                float scrollScale = 1 - offset / maxOffset;
                //根据当前page获取信息
                int curItem = headerPager.getCurrentItem();
                // Only the selected page's photo and name area are resized; its neighbours only
                // have their whole view faded.
                HeaderHolder curHolder = headerItems.get(curItem);
                //logo的最大下移距离
                int moveMax = AbViewUtil.dip2px(context, 30);
                //昵称区域的最大高度
                int heightMax = AbViewUtil.dip2px(context, 60);
                //更新图像
                ViewGroup.MarginLayoutParams imgParams = (ViewGroup.MarginLayoutParams) curHolder.headImage.getLayoutParams();
                imgParams.topMargin = (int) (moveMax * scrollScale);
                curHolder.headImage.setLayoutParams(imgParams);
                //图片的缩放比例，设置为2/3~1的增加
                float scale = scrollScale / 3 + 0.6666667f;
                com.nineoldandroids.view.ViewHelper.setScaleX(curHolder.headImage, scale);
                com.nineoldandroids.view.ViewHelper.setScaleY(curHolder.headImage, scale);

                ViewGroup.LayoutParams nameParams = curHolder.nameLayout.getLayoutParams();
                nameParams.height = (int) (heightMax * scrollScale);
                curHolder.nameLayout.setLayoutParams(nameParams);
                com.nineoldandroids.view.ViewHelper.setAlpha(curHolder.nameLayout, scrollScale);
                //当滚动到一半时开始出现前后的图像
                float show = Math.max((scrollScale - 0.5f) * 2, 0f);
                // show stays 0 until the bar is less than half collapsed, then rises to 1 at full
                // expansion (scrollScale 0.75 gives 0.5). It fades both neighbouring pages and the
                // number label.
                if (curItem > 0) {
                    com.nineoldandroids.view.ViewHelper.setAlpha(headerItems.get(curItem - 1).itemView, show);
                }
                if (curItem < headerItems.size() - 1) {
                    com.nineoldandroids.view.ViewHelper.setAlpha(headerItems.get(curItem + 1).itemView, show);
                }

                com.nineoldandroids.view.ViewHelper.setAlpha(numTv, show);

                // The offset is recorded only after a handled update. The pager's glide flag is
                // then true only while the bar is within touchSlop pixels of fully expanded.
                lastOffset = i;
                //防滑动
                headerPager.setGlide(i >= -touchSlop);
            }
        });

        // Forwards every touch on the header area to the pager, so a swipe anywhere in the header
        // changes the player; the pager's result becomes the listener's return value.
        headerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                }
                return headerPager.dispatchTouchEvent(event);
            }
        });

        headerPager.setCurrentItem(0);

    }

    /**
     * Stores the list for updateNumber and appends a holder per player. The adapter is set only
     * after that, so the pager sees the full count when it first lays out. Each page starts at
     * half scale with its name hidden, the same state onPageScrolled gives a page that is not
     * selected.
     */
    public void bindPlayers(List<PlayListEntity> players) {
        this.players = players;
        for (PlayListEntity item : players) {
            HeaderHolder holder = new HeaderHolder(LayoutInflater.from(context), headerPager);
            ImageLoader.getInstance().displayWithPlaceholder(item.getPlayerImg(), holder.headImage, R.drawable.bg_default_header);
            holder.nameTv.setText(item.getPlayerName());
            com.nineoldandroids.view.ViewHelper.setScaleX(holder.headImage, 0.5f);
            com.nineoldandroids.view.ViewHelper.setScaleY(holder.headImage, 0.5f);
            com.nineoldandroids.view.ViewHelper.setAlpha(holder.nameLayout, 0f);
            headerItems.add(holder);
        }
        headerPager.setAdapter(headerAdapter);
    }

    /**
     * 更新号码
     */
    public void updateNumber(int item) {
        // An index beyond the bound list is ignored. Numbers below 100 are padded to two digits,
        // so 7 shows as 07 while 123 stays 123.
        if (item < players.size()) {
            int num = players.get(item).getNo();
            String s = String.valueOf(num);
            if (num < 100) {
                s = String.format("%02d", num);
            }
            numTv.setText(s);
        }
    }

    /**
     * 设置页面顶部球队名称
     */
    public void setTeamName(String teamName) {
        // Affects only holders already built, so it has an effect only after bindPlayers.
        for (HeaderHolder holder : headerItems) {
            holder.teamTv.setText(teamName);
        }
    }

    /**
     * 顶部Holder
     */
    public static class HeaderHolder {
        public View itemView;
        public ImageView headImage;
        public LinearLayout nameLayout;
        public TextView nameTv, teamTv;
        public Object tag;

        public HeaderHolder(LayoutInflater inflater, ViewGroup root) {
            itemView = inflater.inflate(R.layout.view_player_info_header, root, false);
            headImage = (ImageView) itemView.findViewById(R.id.player_info_head_img_iv);
            nameLayout = (LinearLayout) itemView.findViewById(R.id.player_info_header_name_layout);
            teamTv = (TextView) itemView.findViewById(R.id.player_info_header_team_tv);
            nameTv = (TextView) itemView.findViewById(R.id.player_info_header_name_tv);
        }
    }

}
