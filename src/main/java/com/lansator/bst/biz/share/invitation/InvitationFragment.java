/*
 * Shows the invitation page and lets the user claim prizes. The page has invite counts, a
 * match-guessing panel, the cash coupon, a horizontal prize-progress list and the rules. Setup is
 * spread across the lifecycle: onCreate builds the status layout and presenter, onCreateView
 * inflates and binds the views, and lazyLoad installs the prize adapter before asking the
 * presenter to load. The presenter answers through the InvitationView methods, and showInviteInfo
 * spreads one ShareInviteInfo over the bind helpers. A prize tap is remembered in myPrize, and
 * once a claim succeeds that entry's status is changed locally so the list redraws without a
 * reload.
 */
package com.lansator.bst.biz.share.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.home.user.record.UserOverageRecordActivity;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.share.invitation.user.ShareInviterListActivity;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.CircleBorderTransformation;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;

import java.util.HashMap;
import java.util.Map;

public class InvitationFragment extends LazyLoadFragment implements
        ConsumeProgressItemDelegate.OnPrizeClickListener, InvitationContract.InvitationView,
        StatusLayoutManager.OnRetryListener {


    @BindView(R.id.invite_num_tv)
    TextView mInviteNumTv;
    @BindView(R.id.get_cash_tv)
    TextView mGetCashTv;
    @BindView(R.id.consumption_tv)
    TextView mConsumptionTv;
    @BindView(R.id.match_info_tv)
    TextView mMatchInfoTv;
    @BindView(R.id.home_team_iv)
    ImageView mHomeTeamIv;
    @BindView(R.id.home_team_tv)
    TextView mHomeTeamTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.against_team_iv)
    ImageView mAgainstTeamIv;
    @BindView(R.id.against_team_tv)
    TextView mAgainstTeamTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.expert_img_iv)
    ImageView mExpertImgIv;
    @BindView(R.id.expert_content_tv)
    TextView mExpertContentTv;
    @BindView(R.id.collect_result_tv)
    TextView mCollectResultTv;
    @BindView(R.id.guess_layout)
    LinearLayout mGuessLayout;

    @BindView(R.id.guess_correct_img_iv)
    ImageView mGuessCorrectImgIv;
    @BindView(R.id.guess_correct_content_tv)
    TextView mGuessCorrectContentTv;

    @BindView(R.id.product_img_iv)
    ImageView mProductImgIv;
    @BindView(R.id.product_name_tv)
    TextView mProductNameTv;
    @BindView(R.id.product_type_tv)
    TextView mProductTypeTv;
    @BindView(R.id.product_match_tv)
    TextView mProductMatchTv;
    @BindView(R.id.product_recommend_tv)
    TextView mProductRecommendTv;


    @BindView(R.id.guess_correct_layout)
    LinearLayout mGuessCorrectLayout;
    @BindView(R.id.guess_correct_award_tv)
    TextView mGuessCorrectAwardTv;
    @BindView(R.id.guess_correct_award_no_tj_tv)
    TextView mGuessCorrectAwardNoTjTv;
    @BindView(R.id.unqualified_no_tj_tv)
    TextView mUnqualifiedNoTjTv;

    @BindView(R.id.guess_correct_tj_layout)
    RelativeLayout mGuessCorrectTjLayout;

    @BindView(R.id.tj_correct_iv)
    ImageView mGuessTjCorrectIv;


    @BindView(R.id.unqualified_tv)
    TextView mUnqualifiedTv;


    @BindView(R.id.guess_miss_img_iv)
    ImageView mGuessMissImgIv;
    @BindView(R.id.guess_miss_content_tv)
    TextView mGuessMissContentTv;


    @BindView(R.id.guess_miss_layout)
    LinearLayout mGuessMissLayout;


    @BindView(R.id.cash_coupon_tv)
    TextView mCashCouponTv;


    @BindView(R.id.award_list_rv)
    RecyclerView mAwardListRv;

    @BindView(R.id.rule_tv)
    TextView mRuleTv;


    @BindView(R.id.extra_layout)
    FrameLayout mExtraLayout;

    @BindView(R.id.prize_layout)
    FrameLayout mPrizeLayout;





    /**
     * Created in onCreate, but setPresenter can replace it; every later call goes to whichever
     * instance is current.
     */
    private InvitationContract.InvitationPresenter mPresenter;
    /**
     * Built in lazyLoad, so bindMyPrize and showPrizeResult depend on lazyLoad having run first.
     */
    private DiffDelegateAdapter mAwardAdapter;
    /**
     * Created on the first showProgressDialog and reused afterwards, so the same dialog fragment
     * is shown or dismissed each time.
     */
    private LoadingDialog2 mLoadingDialog;
    /**
     * Built in onCreate because onCreateView needs it to wrap the layout; its state decides what
     * resetLoadingState does.
     */
    private StatusLayoutManager mStatusLayoutManager;
    /**
     * Only assigned in bindGuessCorrect and only read by the product-detail click, so it keeps the
     * last recommendation bound there.
     */
    private ShareInviteInfo.TjEntity mTjInfo;

    // 待领取的奖励对象，用于更新领取状态
    private ShareInviteInfo.PrizesEntity myPrize;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because that method inflates the page through this
        // manager; the retry listener sends error-view retries to onRetry.
        mStatusLayoutManager = new StatusLayoutManager.Builder(getContext()).build();
        mStatusLayoutManager.setOnRetryListener(this);
        // Created once per fragment instance, so it outlives view recreation; onDestroyView
        // detaches it but keeps the reference.
        mPresenter = new ShareInvitationPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment layout is inflated inside the status manager's wrapper, and that wrapper is
        // returned as the fragment's root.
        View view = mStatusLayoutManager.wrapLayoutDefault(R.layout.fragment_invitation);
        // Binds against the wrapped root returned above, so every @BindView id must exist
        // somewhere under it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs the first load when LazyLoadFragment calls it. The list setup must come before
     * mPresenter.execute so that showInviteInfo, whenever it arrives, finds mAwardAdapter ready.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // 初始化奖励进度列表
        mAwardListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            // Vertical scrolling is switched off so the prize strip only scrolls sideways.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A single ConsumeProgressItemDelegate renders every item, and its tap callback comes back
        // to onPrizeClick.
        mAwardAdapter = new DiffDelegateAdapter(false, null);
        ConsumeProgressItemDelegate delegate = new ConsumeProgressItemDelegate(getActivity());
        delegate.setPrizeClickListener(this);
        mAwardAdapter.delegateManager.addDelegate(delegate);
        mAwardListRv.setAdapter(mAwardAdapter);

        // Starts the load; onRetry repeats this same call.
        mPresenter.execute();
    }

    @Override
    public void setPresenter(InvitationContract.InvitationPresenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Switches the status layout to its content view before binding, so the page appears even when
     * some sections stay empty.
     */
    @Override
    public void showInviteInfo(ShareInviteInfo inviteInfo) {
        mStatusLayoutManager.showContent();
        bindInviteInfo(inviteInfo);
    }

    /**
     * Checks each section on its own. Null extra or prize data hides that block. An empty coupon
     * or rule leaves the text view as it was, so a reload with missing values keeps the old text.
     */
    private void bindInviteInfo(ShareInviteInfo inviteInfo) {

        // 绑定邀请信息
        ShareInviteInfo.MyInviteEntity myInviteEntity = inviteInfo.getMy_invite();
        if (myInviteEntity != null) {
            bindMyInvite(myInviteEntity);
        }

        // 绑定竞猜信息
        ShareInviteInfo.ExtraEntity extraEntity = inviteInfo.getExtra();
        if (extraEntity == null) {
            mExtraLayout.setVisibility(View.GONE);
        } else {
            mExtraLayout.setVisibility(View.VISIBLE);
            bindExtra(extraEntity);
        }


        // 绑定现金券信息
        if (!TextUtils.isEmpty(inviteInfo.getCurCoupon())) {
            // A coupon of "12" is shown as "12元".
            mCashCouponTv.setText(String.format("%s元", inviteInfo.getCurCoupon()));
        }


        // 绑定奖励信息
        ShareInviteInfo.MyPrizeEntity myPrizeEntity = inviteInfo.getMy_prize();
        if (myPrizeEntity == null) {
            mPrizeLayout.setVisibility(View.GONE);
        } else {
            mPrizeLayout.setVisibility(View.VISIBLE);
            bindMyPrize(myPrizeEntity);
        }


        // 绑定规则信息
        if (!TextUtils.isEmpty(inviteInfo.getRule())) {
            // Turns each literal backslash-n pair into a real line break, so rule text a\nb,
            // stored as four characters, shows on two lines.
            String rule = inviteInfo.getRule().replace("\\n", "\n");
            mRuleTv.setText(rule);
        }

    }

    /**
     * Copies the three strings as given, with no formatting.
     */
    private void bindMyInvite(ShareInviteInfo.MyInviteEntity myInviteInfo) {
        mInviteNumTv.setText(myInviteInfo.getNum());
        mGetCashTv.setText(myInviteInfo.getTotal());
        mConsumptionTv.setText(myInviteInfo.getConsume());
    }

    /**
     * Fills the match header, then shows at most one of the three guess panels depending on
     * extra.getStatus().
     */
    private void bindExtra(ShareInviteInfo.ExtraEntity extra) {

        // 绑定赛事信息
        ShareInviteInfo.MatchEntity match = extra.getMatch();
        if (match != null) {
            mMatchInfoTv.setText(match.getLeague());
            loadImage(match.getHteam_icon(), mHomeTeamIv, 50);
            loadImage(match.getAteam_icon(), mAgainstTeamIv, 50);
            mHomeTeamTv.setText(match.getHteam_name());
            mAgainstTeamTv.setText(match.getAteam_name());
            mDateTv.setText(match.getMatch_time());
            // While the status is "0" the score slot shows VS; any other status shows the match
            // score.
            mScoreTv.setText(TextUtils.equals(extra.getStatus(), "0") ?
                    "VS" : match.getScore());
        }


        // 先全部隐藏
        mGuessLayout.setVisibility(View.GONE);
        mGuessCorrectLayout.setVisibility(View.GONE);
        mGuessCorrectAwardTv.setVisibility(View.GONE);
        mUnqualifiedTv.setVisibility(View.GONE);
        mGuessMissLayout.setVisibility(View.GONE);

        // 绑定不同状态的竞猜信息
        if (!TextUtils.isEmpty(extra.getStatus())) {
            // An empty status skips the switch, so every guess panel stays hidden.
            switch (extra.getStatus()) {
                case "0":       // 竞猜中
                    bindGuessing(extra);
                    break;

                case "1":      // 竞猜对
                    bindGuessCorrect(extra);
                    break;

                case "2":     // 竞猜错
                    bindGuessMiss(extra);
                    break;

                // Unknown status values also leave every panel hidden, as they were reset just
                // above.
                default:
                    break;
            }
        }
    }

    /**
     * Shows the open-guess panel. The expert avatar, message and bonus hint are only filled when
     * an expert entry exists; otherwise those views keep their previous content.
     */
    private void bindGuessing(ShareInviteInfo.ExtraEntity extraEntity) {
        mGuessLayout.setVisibility(View.VISIBLE);
        ShareInviteInfo.ExpertEntity expert = extraEntity.getExpert();
        if (expert != null) {
            loadImage(expert.getHead(), mExpertImgIv, 36);
            mExpertContentTv.setText(expert.getMsg());

            // Inserts the prize amount into the bracketed hint and passes it to SpanUtil.highlight
            // with the red_bounced colour; with prize "5" the input text ends in 加奖[5]！.
            Spanned sp = SpanUtil.highlight(String.format("若猜对，现有现金券加奖[%s]！",
                    extraEntity.getPrize()), new int[]{ContextCompat.getColor(getActivity(), R.color.red_bounced)});
            mCollectResultTv.setText(sp);

        }
    }

    /**
     * Shows the correct-guess panel and picks one award hint from two facts. No tj and qualified
     * shows mGuessCorrectAwardNoTjTv; no tj and unqualified shows mUnqualifiedNoTjTv. With tj,
     * qualified shows mGuessCorrectAwardTv and unqualified shows mUnqualifiedTv.
     */
    private void bindGuessCorrect(ShareInviteInfo.ExtraEntity extraEntity) {
        mGuessCorrectLayout.setVisibility(View.VISIBLE);
        ShareInviteInfo.ExpertEntity expert = extraEntity.getExpert();
        if (expert != null) {
            loadImage(expert.getHead(), mGuessCorrectImgIv, 36);
            mGuessCorrectContentTv.setText(expert.getMsg());
        }

        // The same highlighted text is set on both award views, so whichever one is made visible
        // below already carries it.
        Spanned sp = SpanUtil.highlight(String.format("您现有现金券加奖：[%s]",
                extraEntity.getPrize()), new int[]{ContextCompat.getColor(getActivity(), R.color.red_bounced)});
        mGuessCorrectAwardTv.setText(sp);
        mGuessCorrectAwardNoTjTv.setText(sp);

        // All four hints are hidden before one is shown again, because bindExtra does not reset
        // the two no-tj views.
        mUnqualifiedTv.setVisibility(View.GONE);
        mUnqualifiedNoTjTv.setVisibility(View.GONE);
        // 先全部隐藏
        mGuessCorrectAwardTv.setVisibility(View.GONE);
        mGuessCorrectAwardNoTjTv.setVisibility(View.GONE);


        // 绑定推荐信息
        mTjInfo = extraEntity.getTj();
        // Kept in the field rather than a local because onViewClicked needs the product id after
        // binding.
        if (mTjInfo == null) {      // 如果未推荐
            mGuessCorrectTjLayout.setVisibility(View.GONE);

            // 根据是否有资格来绑定不同提示
            if (extraEntity.hasQualified()) {
                mGuessCorrectAwardNoTjTv.setVisibility(View.VISIBLE);
            } else {
                mUnqualifiedNoTjTv.setVisibility(View.VISIBLE);
            }

        } else {        // 已推荐
            mGuessCorrectTjLayout.setVisibility(View.VISIBLE);
            mGuessCorrectAwardNoTjTv.setVisibility(View.GONE);
            // 绑定产品信息
            Glide.with(this).load(mTjInfo.getHead_url())
                    .transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new CircleBorderTransformation(getActivity(), 4)})
                    .error(R.drawable.imgdefault)
                    .placeholder(R.drawable.imgdefault).dontAnimate()
                    .into(mProductImgIv);
            mProductNameTv.setText(mTjInfo.getProduct_name());
            mProductTypeTv.setText(mTjInfo.getTj_type());
            mProductMatchTv.setText(String.format("%s  %s", mTjInfo.getMatch(), mTjInfo.getMatch_time()));
            mProductRecommendTv.setText(mTjInfo.getTj());

            // 是否推荐正确
            mGuessTjCorrectIv.setVisibility(mTjInfo.correct() ? View.VISIBLE : View.GONE);

            // 根据是否有资格来绑定不同提示
            if (extraEntity.hasQualified()) {
                mGuessCorrectAwardTv.setVisibility(View.VISIBLE);
            } else {
                mUnqualifiedTv.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Shows the missed-guess panel with only the expert's avatar and message; nothing else is
     * bound for this status.
     */
    private void bindGuessMiss(ShareInviteInfo.ExtraEntity extraEntity) {
        mGuessMissLayout.setVisibility(View.VISIBLE);

        ShareInviteInfo.ExpertEntity expert = extraEntity.getExpert();
        if (expert != null) {
            loadImage(expert.getHead(), mGuessMissImgIv, 36);
            mGuessMissContentTv.setText(expert.getMsg());
        }

    }

    /**
     * Replaces the whole list with the new prizes, so a reload replaces rather than appends; this
     * needs mAwardAdapter from lazyLoad.
     */
    private void bindMyPrize(ShareInviteInfo.MyPrizeEntity myPrizeEntity) {
        mAwardAdapter.clearItems();
        mAwardAdapter.appendItems(myPrizeEntity.getPrizes());
    }


    /**
     * Leaves the layout untouched when the manager reports state 0. Any other state switches to
     * the default error view, whose retry calls onRetry.
     */
    @Override
    public void resetLoadingState() {
        if (mStatusLayoutManager.getState() != 0) {
            mStatusLayoutManager.showErrorDefault();
        }
    }

    /**
     * Loads src as a circle-bordered image, passing size to CircleBorderTransformation. Team icons
     * use 50 and expert heads 36, and the small default header is used both while loading and on
     * failure.
     */
    private void loadImage(String src, ImageView imageView, int size) {
        Glide.with(this).load(src)
                .bitmapTransform(new Transformation[]{new CircleBorderTransformation(getActivity(), size)})
                .error(R.drawable.bg_default_header_small)
                .placeholder(R.drawable.bg_default_header_small).crossFade()
                .into(imageView);
    }

    /**
     * Always toasts the result text. Only on success is the remembered prize marked "2" locally
     * and the list redrawn, so the claim shows without a reload.
     */
    @Override
    public void showPrizeResult(boolean success, String result) {
        ToastUtil.getInstance(getActivity()).show(result);
        if (success) {
            if (myPrize != null) {
                myPrize.setStatus("2");
                // Redraws every item because the adapter is not told which position changed.
                mAwardAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reuses one dialog instance. If it is already attached it is only shown again, because adding
     * the same fragment twice makes FragmentManager throw.
     */
    @Override
    public void showProgressDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog2();
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mLoadingDialog.isAdded()) {
            ft.show(mLoadingDialog);
        } else {
            ft.add(mLoadingDialog, "dialog");
        }
        // Committing with state loss allowed lets this run after onSaveInstanceState without an
        // IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    @Override
    public void hideProgressDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Called from the status layout's error view; repeats the initial load through the current
     * presenter.
     */
    @Override
    public void onRetry() {
        mPresenter.execute();
    }

    /**
     * ButterKnife routes taps on these three layouts here through debounced listeners.
     */
    @OnClick({R.id.invitation_num_layout, R.id.get_cash_layout, R.id.guess_correct_tj_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.invitation_num_layout) {
            // 跳转到邀请好友详情页
            startActivity(new Intent(getActivity(), ShareInviterListActivity.class));
        } else if (id == R.id.get_cash_layout) {
            // 跳转到现金券明细页
            startActivity(new Intent(getActivity(), UserOverageRecordActivity.class));
        } else if (id == R.id.guess_correct_tj_layout) {
            // 跳转到推荐产品详情页
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                // The product page needs a logged-in user and a current recommendation, with the
                // product id parsed by NumberUtil; if either check fails, no product page opens.
                if (mTjInfo != null) {
                    startActivity(BstProductDetailActivity.createIntent(getActivity(),
                            NumberUtil.parseInt(mTjInfo.getProduct_id())));
                }
            }
        }
    }

    /**
     * Detaches the presenter when the view goes away, while the fragment keeps the instance for a
     * later view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detach();
    }

    /**
     * Only prizes with status "1" are claimed. Type "2" first collects recipient details in a
     * dialog, and any other type submits at once. For example, status "1" with type "2" opens the
     * dialog, status "1" with type "1" submits directly, and status "2" sends nothing.
     */
    @Override
    public void onPrizeClick(final ShareInviteInfo.PrizesEntity prize) {
        // Stored before the status check, so even a tap on an unclaimable prize becomes the one
        // showPrizeResult updates.
        myPrize = prize;
        if (!TextUtils.equals(prize.getStatus(), "1")) {
            return;
        }

        // 领取实物需要填写信息
        if (TextUtils.equals(prize.getType(), "2")) {
            // A new dialog is created on each tap. Its submit callback closes it and forwards the
            // four fields to the presenter under the keys name, mobile, address and yardage.
            final FillRecipientInfoDialog recipientInfoDialog = new FillRecipientInfoDialog();
            recipientInfoDialog.setOnInfoSubmitListener(new FillRecipientInfoDialog.OnInfoSubmitListener() {

                @Override
                public void onInfoSubmit(String userName, String phone, String address, String cloth) {
                    recipientInfoDialog.dismissAllowingStateLoss();
                    Map<String, String> formData = new HashMap<String, String>();
                    formData.put("name", userName);
                    formData.put("mobile", phone);
                    formData.put("address", address);
                    formData.put("yardage", cloth);
                    mPresenter.submitPrize(formData, prize);
                }
            });
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Adds the dialog under its class name as tag and commits with state loss allowed,
            // like the progress dialog.
            ft.add(recipientInfoDialog, recipientInfoDialog.getClass().getName());
            ft.commitAllowingStateLoss();
        } else {
            // Non-physical prizes need no form, but an empty map is still passed so submitPrize
            // always receives one.
            mPresenter.submitPrize(new HashMap<String, String>(), prize);
        }
    }


}
