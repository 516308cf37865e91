/*
 * Shows a prize won after payment, with a button that counts down from four seconds and then
 * closes the dialog by itself. The prize arrives as a Parcelable argument; onViewCreated fills the
 * number, title and validity text, then starts a PrizeCountDownTimer 200 ms later. Each tick
 * rewrites the button label, and the finish step sets it to zero and calls dismissWithDelay, the
 * same 200 ms delayed dismissal a tap on the button triggers. onDestroyView cancels and clears the
 * timer.
 */
package com.lansator.bst.biz.product.analysis.prize;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailPayPrize;

import java.lang.ref.WeakReference;

/**
 * 支付后中奖的dialog
 */
public class PayPrizeDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String ARG_PRIZE = "prize";
    private TjDetailPayPrize prize;

    private TextView addView;
    private TextView numView;
    private TextView titleView;
    private TextView validView;

    /**
     * The prize travels as a Parcelable in the arguments so it survives fragment recreation.
     */
    public static PayPrizeDialog newInstance(TjDetailPayPrize prize) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PRIZE, prize);
        PayPrizeDialog fragment = new PayPrizeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes false to the base class setting for outside taps, so the dialog ends only through
        // the button or the countdown.
        setOutsideCancelable(false);
        if (getArguments() != null) {
            prize = getArguments().getParcelable(ARG_PRIZE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the content view is set, so this runs before
        // the layout is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of colour 0 is fully transparent, leaving only the inflated layout
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.fragment_tj_detail_pay_prize, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        numView = (TextView) view.findViewById(R.id.num_tv);
        titleView = (TextView) view.findViewById(R.id.title_tv);
        validView = (TextView) view.findViewById(R.id.valid_tv);
        addView = (TextView) view.findViewById(R.id.add_tv);
        addView.setOnClickListener(this);

        // Without a prize the text views keep their layout defaults and no timer is made, so only
        // a tap closes the dialog.
        if (prize != null) {
            numView.setText(prize.getNum());
            titleView.setText(prize.getTitle());
            validView.setText(prize.getValid());
            // A 4000 ms countdown; the timer's constructor fixes the tick interval at 1000 ms.
            countDownTimer = new PrizeCountDownTimer(4000, this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If onDestroyView cleared the field during the 200 ms delay, this check stops
                    // a timer from starting after the view is gone.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }
            },200);
        }
    }

    @Override
    public void onClick(View v) {
        dismissWithDelay();
    }

    /**
     * Both the button tap and the end of the countdown close the dialog through this 200 ms delay,
     * using dismissAllowingStateLoss so a dismissal after the state is saved does not throw.
     */
    private void dismissWithDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        },200);
    }

    private PrizeCountDownTimer countDownTimer;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further onTick and onFinish calls, so nothing writes to the text view
        // once it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private class PrizeCountDownTimer extends CountDownTimer {

        private WeakReference<PayPrizeDialog> dialogRef;

        public PrizeCountDownTimer(long millisInFuture, PayPrizeDialog dialog) {
            // The tick interval is fixed at 1000 ms, so the label changes about once a second.
            super(millisInFuture, 1000);
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (dialogRef != null) {
                // Integer division floors the time left, e.g. 2950 ms remaining shows "2".
                String second = String.valueOf(millisUntilFinished / 1000);
                dialogRef.get().addView.setText(String.format("收入囊中 (%s)", second));
            }
        }

        @Override
        public void onFinish() {
            // On finish the label is forced to "(0)", since the last tick may not reach zero, and
            // the dialog then closes itself.
            if (dialogRef != null) {
                dialogRef.get().addView.setText("收入囊中 (0)");
                dialogRef.get().dismissWithDelay();
            }
        }
    }


}
