/*
 * Builds a popup window that offers reply, report, copy and share for a chat message. show
 * inflates a fresh content view on every call, configures the popup, routes clicks on the four
 * text views to this class and shows the popup below the anchor. onClick maps the tapped view's id
 * to an ACTION_ constant and passes it to the listener set through setActionListener.
 * setHideReport must be called before show, because the report entry's visibility is applied only
 * while show builds the view.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IntDef;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 聊天室消息操作弹窗
 * 回复 举报 复制 转发
 */
public class ChatInfoActionPop extends PopupWindow implements View.OnClickListener {
    /**
     * These values also form the ChatInfoAction annotation's allowed set, so listeners can switch
     * on them.
     */
    public static final int ACTION_REPLY = 1;
    public static final int ACTION_REPORT = 2;
    public static final int ACTION_COPY = 3;
    public static final int ACTION_SHARE = 4;

    /**
     * With source retention the annotation only guides lint checks on int arguments and leaves
     * nothing at run time.
     */
    @IntDef({ACTION_REPLY, ACTION_REPORT, ACTION_COPY, ACTION_SHARE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChatInfoAction {

    }

    private Context context;
    private LayoutInflater inflater;
    private ActionListener actionListener;
    /**
     * Read only inside show.
     */
    private boolean hideReport;

    public ChatInfoActionPop(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }


    public void setHideReport(boolean hideReport) {
        this.hideReport = hideReport;
    }

    /**
     * 计算弹窗位置
     */
    private static int[] calculatePosition(View anchorView, View contentView) {
        // Returns screen coordinates as x then y.
        int[] location = new int[2];
        int[] anchorViewLocation = new int[2];
        anchorView.getLocationOnScreen(anchorViewLocation);
        int anchorViewHeight = anchorView.getHeight();

        // 判断 popupWindow 展示的方向
        int screenHeight = ScreenUtil.getScreenHeight(anchorView.getContext());
        // This is the space left below the anchor. For example, a screen height of 1920 with the
        // anchor top at 1700 and height 100 gives 120, so content 200 tall goes above the anchor
        // at y = 1500.
        int marginBottom = screenHeight - anchorViewLocation[1] - anchorViewHeight;
        int screenWidth = ScreenUtil.getScreenWidth(anchorView.getContext());
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size before
        // it is shown.
        contentView.measure(0, 0);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        if (marginBottom < contentHeight) {
            // 上
            location[0] = screenWidth - contentWidth;
            location[1] = anchorViewLocation[1] - contentHeight;
        } else {
            // 下
            location[0] = screenWidth - contentWidth;
            location[1] = anchorViewLocation[1] + anchorViewHeight;
        }
        return location;
    }

    public void show(View view, int horizontal, int vertical) {
        // A temporary LinearLayout is passed as the parent so the layout's root layout params are
        // resolved; attachToRoot is false, so nothing is added to it.
        View contentView = inflater.inflate(R.layout.pop_action_chat_info, new LinearLayout(context), false);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(false);
        // An animation style of 0 turns off the show and hide animations.
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView replyTv = contentView.findViewById(R.id.reply_tv);
        TextView reportTv = contentView.findViewById(R.id.report_tv);
        TextView copyTv = contentView.findViewById(R.id.copy_tv);
        TextView shareTv = contentView.findViewById(R.id.share_tv);
        replyTv.setOnClickListener(this);
        reportTv.setOnClickListener(this);
        copyTv.setOnClickListener(this);
        shareTv.setOnClickListener(this);
        reportTv.setVisibility(hideReport ? View.GONE : View.VISIBLE);
        // Shows the popup below the anchor, shifted by the given offsets.
        super.showAsDropDown(view, horizontal, vertical);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Defaults to reply, so an id matching none of the branches still reports ACTION_REPLY.
        @ChatInfoAction int action = ACTION_REPLY;
        if (id == R.id.reply_tv) {
            action = ACTION_REPLY;
        } else if (id == R.id.report_tv) {
            action = ACTION_REPORT;
        } else if (id == R.id.copy_tv) {
            action = ACTION_COPY;
        } else if (id == R.id.share_tv) {
            action = ACTION_SHARE;
        }
        // The popup does not dismiss itself here after a tap; that is left to the listener.
        if (null != actionListener) {
            actionListener.onAction(action);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onAction(@ChatInfoAction int action);
    }
}
