/*
 * Inflates the bottom control bar's layout into itself and binds its views with ButterKnife. The
 * three buttons share one click listener, which passes each click to the matching method of a
 * single OnButtonClickListener set by the host. The seek bars and text labels are bound for use by
 * this class only and have no getters here.
 */
package com.evvevel.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

/**
 * 底部ui: play/pause, brightness (left) and volume (right) buttons, seek bars and time labels.
 */
public class UBottomView extends RelativeLayout {
    @BindView(R.id.img_bt_pause_play)
    ImageButton mPlayPauseButton;
    @BindView(R.id.seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.fast_seekbar)
    SeekBar mFastSeekBar;
    @BindView(R.id.txtv_current_position)
    TextView mCurrentPositionTxtv;
    @BindView(R.id.txtv_duration)
    TextView mDurationTxtv;
    @BindView(R.id.fast_seek_index_txtv)
    TextView mSeekingIndexTxtv;
    @BindView(R.id.fast_seek_index_rl)
    ViewGroup mSeekIndexView;
    @BindView(R.id.img_btn_brightness)
    ImageButton mBrightnessImgBtn;
    @BindView(R.id.img_btn_volume)
    ImageButton mVolumeImgBtn;

    private OnButtonClickListener listener;

    public UBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the layout's views as children of this view, which
        // ButterKnife.bind needs to find them right after.
        LayoutInflater.from(context).inflate(R.layout.evvevel_bottom_view, this, true);
        ButterKnife.bind(this);
        // clickListener is a field initializer, so it is already set here: initializers run after
        // super() and before the rest of the constructor body.
        mPlayPauseButton.setOnClickListener(clickListener);
        mBrightnessImgBtn.setOnClickListener(clickListener);
        mVolumeImgBtn.setOnClickListener(clickListener);
    }

    public UBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Hands out the play/pause button so the host can change its icon or state directly.
     */
    public ImageButton getPlayButton() {
        return mPlayPauseButton;
    }

    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is read at click time, so it can be set after construction. Until it is
            // set, clicks are ignored.
            if (listener == null) {
                return;
            }
            // The view is matched by identity against the bound buttons. The boolean each callback
            // returns is not used here.
            if (v == mPlayPauseButton) {
                listener.onPlayButtonClick(v);
            } else if (v == mBrightnessImgBtn) {
                listener.onLeftButtonClick(v);
            } else if (v == mVolumeImgBtn) {
                listener.onRightButtonClick(v);
            }
        }
    };

    /**
     * Each method returns whether it handled the click.
     */
    public interface OnButtonClickListener {
        boolean onPlayButtonClick(View v);

        boolean onLeftButtonClick(View v);

        boolean onRightButtonClick(View v);
    }
}
