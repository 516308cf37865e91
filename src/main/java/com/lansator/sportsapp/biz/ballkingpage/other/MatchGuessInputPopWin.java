/*
 * A bottom popup for entering a custom stake. The constructor inflates the layout, shows the level
 * image or hides it when no URL is given, and fills the price text. It also wires the confirm
 * button and dismiss handling. show places the popup at the bottom of the anchor's window, focuses
 * the input and forces the keyboard up. Every dismissal hides the keyboard and notifies the
 * listener. Without a listener from setInputListener, confirm still closes the popup but the value
 * is dropped.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 赛事竞猜"其它金额"输入框：贴在屏幕底部（随软键盘上移），左侧显示用户等级图标和价格说明，
 * 输入金币数点"确定"后交给 InputListener.setOtherScore；弹窗关闭时回调 InputListener.onInputDismissed 让页面恢复
 */
public class MatchGuessInputPopWin extends PopupWindow {

    /**
     * onInputDismissed fires on every dismissal. On confirm it fires before setOtherScore, because
     * dismiss runs first and triggers the dismiss listener.
     */
    public interface InputListener {
        /** 输入并确定了竞猜金币 */
        void setOtherScore(long score);

        /** 输入框已关闭 */
        void onInputDismissed();
    }

    private final Activity activity;
    private final EditText scoreEt;
    private InputListener inputListener;

    public MatchGuessInputPopWin(Activity activity, String levelImg, String price) {
        // The popup is created focusable so the EditText can take keyboard input. The layout is
        // inflated with a null parent because the popup has none until it is shown.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_match_guess_input, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View content = getContentView();
        scoreEt = (EditText) content.findViewById(R.id.et_score);
        ImageView levelIv = (ImageView) content.findViewById(R.id.iv_level);
        if (!TextUtils.isEmpty(levelImg)) {
            ImageLoader.getInstance().displayImage(levelImg, levelIv);
        } else {
            levelIv.setVisibility(View.GONE);
        }
        ((TextView) content.findViewById(R.id.tv_price)).setText(price == null ? "" : price);
        content.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input, non-numeric text and numbers beyond the long range leave the popup
                // open and do nothing. A leading minus parses, so "-5" is passed on as -5.
                String text = scoreEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                long score;
                try {
                    score = Long.parseLong(text);
                } catch (NumberFormatException e) {
                    return;
                }
                // Dismissing first means the owner gets onInputDismissed before it receives the
                // score.
                dismiss();
                if (inputListener != null) {
                    inputListener.setOtherScore(score);
                }
            }
        });
        // A non-null background is what lets a PopupWindow close on outside touches and the back
        // key on older platform versions; the transparent colour keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // ADJUST_RESIZE lets the popup move up above the soft keyboard instead of being covered.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                hideKeyboard();
                if (inputListener != null) {
                    inputListener.onInputDismissed();
                }
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /** 贴底显示并弹出软键盘 */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Focus is requested before the keyboard toggle so the input method attaches to scoreEt.
        scoreEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A keyboard shown with SHOW_FORCED stays up until it is hidden explicitly, which is
            // why the dismiss listener calls hideKeyboard.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses scoreEt's window token, which belongs to the popup's window, so the keyboard
            // opened for this input is the one closed.
            imm.hideSoftInputFromWindow(scoreEt.getWindowToken(), 0);
        }
    }
}
