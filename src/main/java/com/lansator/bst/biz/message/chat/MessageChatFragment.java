/*
 * Runs a chat screen: a bottom-anchored message list, an input bar with emoji, attachment and
 * voice panels, a row of quick-reply keys, an online-expert strip and a group header. Every user
 * action (text, image, photo, voice clip, product, red packet, history paging) is forwarded to the
 * presenter injected through setPresenter. The presenter answers through the view callbacks, which
 * refresh the adapters and toggle views. setPresenter must be called before lazyLoad, because
 * lazyLoad builds the message adapter over presenter.getMessages() and starts presenter.execute().
 * The handler, panel flags, imagePath and the load-more footer are state shared between the click
 * handlers and these callbacks.
 */
package com.lansator.bst.biz.message.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.homescore.chat.ConfirmSendDialog;
import com.lansator.bst.biz.message.chat.face.FacePanel;
import com.lansator.bst.biz.message.chat.item.AutoMsgDelegate;
import com.lansator.bst.biz.message.chat.item.ChatImageDelegate;
import com.lansator.bst.biz.message.chat.item.ChatNewsDelegate;
import com.lansator.bst.biz.message.chat.item.ExpertOnlineDelegate;
import com.lansator.bst.biz.message.chat.item.FastReplyItemDelegate;
import com.lansator.bst.biz.message.chat.item.KeyboardDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatAnalysisItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatAudioItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatPkgItemDelegate;
import com.lansator.bst.biz.message.chat.item.MessageChatSendProductID;
import com.lansator.bst.biz.message.chat.item.NoticeDelegate;
import com.lansator.bst.biz.message.chat.item.PayDiscountDelegate;
import com.lansator.bst.biz.message.chat.item.ProductDelegate;
import com.lansator.bst.biz.message.chat.item.TextDelegate;
import com.lansator.bst.biz.message.chat.item.TextSender;
import com.lansator.bst.biz.message.chat.item.TimeDelegate;
import com.lansator.bst.biz.message.chat.item.VideoItemDelegate;
import com.lansator.bst.biz.message.chat.product.ChatSelectProductActivity;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;
import com.lansator.util.SystemUtils;

import java.util.List;

public class MessageChatFragment extends LazyLoadFragment
        implements View.OnFocusChangeListener, LoadMoreDelegate.LoadMoreListener,
        MessageChatContract.MessageChatView, MessageChatSendProductID.ProductSendListener,
        ExpertOnlineDelegate.ExpertClickListener, TextSender, StatusLayoutManager.OnRetryListener, AudioRecordButton.AudioRecordListener {

    /**
     * Request codes that onActivityResult uses to tell apart results from the gallery picker, the
     * camera and the product picker.
     */
    private static final int REQUEST_SELECT_IMAGE = 0x111;
    private static final int REQUEST_TAKE_PHOTO = 0x112;
    private static final int REQUEST_SELECT_PRODUCT = 0x113;
    @BindView(R2.id.online_expert_rv)
    RecyclerView mOnlineExpertRv;
    @BindView(R2.id.online_expert_fl)
    FrameLayout mOnlineExpertFl;
    // 顶部提示
    @BindView(R2.id.online_tips_tv)
    TextView mOnlineTipsTv;
    @BindView(R2.id.list_rv)
    RecyclerView mListRv;
    @BindView(R2.id.input_edt)
    EditText mInputEdt;
    // 语音输入切换
    @BindView(R2.id.audio_record_iv)
    ImageView mAudioRecordIv;
    // 语音录制按钮
    @BindView(R2.id.audio_record_btn)
    AudioRecordButton mAudioRecordBtn;
    // 电话
    @BindView(R2.id.tell_ll)
    LinearLayout mTellLl;
    // 常见问题
    @BindView(R2.id.question_ll)
    LinearLayout mQuestLl;
    // 选择推荐
    @BindView(R2.id.select_tj_ll)
    LinearLayout mSelectTjLl;
    @BindView(R2.id.select_tj_tv)
    TextView mSelectTjTv;
    @BindView(R2.id.key_rv)
    RecyclerView mKeyRv;
    @BindView(R2.id.i_want_ll)
    LinearLayout mIWantLl;
    // 输入面板
    @BindView(R2.id.add_ll)
    LinearLayout mAddLl;
    @BindView(R2.id.face_ll)
    LinearLayout mFaceLl;
    @BindView(R2.id.content_fl)
    FrameLayout mContentFl;
    // 活动
    @BindView(R2.id.act_ic_ic)
    ImageView mActIconIv;
    @BindView(R2.id.act_desc_tv)
    TextView mActDescTv;
    @BindView(R2.id.act_ll)
    LinearLayout mActLl;

    // 群聊相关UI
    @BindView(R2.id.group_title_tv)
    TextView mGroupTitleTv;
    @BindView(R2.id.group_desc_tv)
    TextView mGroupDescTv;
    @BindView(R2.id.group_icon_iv)
    ImageView mGroupIconIv;
    @BindView(R2.id.group_content_tv)
    TextView mGroupContentTv;
    @BindView(R2.id.group_detail_ll)
    LinearLayout mGroupDetailLl;

    /**
     * Created in onCreate so that onCreateView can wrap the layout with it. showContent and
     * showError swap between the chat content and an error page with a retry action.
     */
    private StatusLayoutManager statusView;
    private FacePanel emotionPanel;
    /**
     * Stays null until lazyLoad runs. Panel toggles, hideSoftKeyboard and onDestroyView all post
     * to or clear it, so they depend on lazyLoad having run first.
     */
    private Handler handler;
    private LinearLayoutManager layoutManager;
    private DiffDelegateAdapter keyAdapter;
    private MessageChatAdapter adapter;
    /**
     * The footer passed in by the most recent onLoadMore or onRetry call. It is null until the
     * first paging callback, which is why the status updates check it.
     */
    private LoadMoreFooterView loadMoreFooter;
    private MessageChatInfo chatInfo;
    private ChatOnlineExpertsInfo onlineExperts;
    private boolean audioMode = false;
    private boolean addPanelShown = false;
    /**
     * Holds the hasMore flag from the last onMessagesLoaded, not whether a request is in flight.
     * loadMoreMessages only requests history while it is true.
     */
    private boolean loadingMore;
    /**
     * Reset to "" just before the gallery or camera is launched, then filled from the result.
     * sendPickedImage treats an empty path as a failed pick.
     */
    private String imagePath;
    private LoadingDialog2 loadingDialog;
    private CustomerListener listener;
    private MessageChatContract.MessageChatPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new StatusLayoutManager.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is bound against the wrapped layout returned here, so status switching and the
        // bound fields refer to the same hierarchy.
        View view = statusView.wrapLayoutDefault(R.layout.fragment_customer_service);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        handler = new Handler();
        emotionPanel = new FacePanel(mFaceLl, mInputEdt);

        // Focus is cleared before the listener is attached, so this call cannot trigger
        // onFocusChange and pop up the keyboard on first load.
        mInputEdt.clearFocus();
        mInputEdt.setOnFocusChangeListener(this);
        initMessageList();
        initKeyList();

        // Starts the initial load. Its results arrive through showChatInfo, showOnlineExperts,
        // showGroupDetail, onMessagesLoaded or showLoadError.
        presenter.execute();
        // In sensitive-data mode the recommendation button gets a different label. The button
        // itself still opens the product picker.
        if (AppState.isSensitiveData()) {
            mSelectTjTv.setText("发送方案");
        }
    }

    private void initMessageList() {
        // reverseLayout is true, so adapter position 0 is drawn at the bottom. Scrolling to
        // position 0 therefore shows the newest end of the conversation.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        mListRv.setLayoutManager(layoutManager);
        if (getContext() != null)
            mListRv.addItemDecoration(DividerFactory.create(getContext(), AbViewUtil.dip2px(getContext(), 20), 0));
        // The adapter is built over the presenter's message list. onMessagesLoaded and
        // onMessagesInserted ignore their list argument and only call notifyDataSetChanged on this
        // adapter.
        adapter = new MessageChatAdapter(true, this, presenter.getMessages());
        adapter.delegateManager.addDelegate(new TextDelegate(true));
        adapter.delegateManager.addDelegate(new TextDelegate(false));
        adapter.delegateManager.addDelegate(new ChatImageDelegate(true));
        adapter.delegateManager.addDelegate(new ChatImageDelegate(false));
        adapter.delegateManager.addDelegate(new ProductDelegate(true));
        adapter.delegateManager.addDelegate(new ProductDelegate(false));
        adapter.delegateManager.addDelegate(new MessageChatAnalysisItemDelegate(true));
        adapter.delegateManager.addDelegate(new MessageChatAnalysisItemDelegate(false));
        adapter.delegateManager.addDelegate(new FastReplyItemDelegate(false));
        adapter.delegateManager.addDelegate(new MessageChatAudioItemDelegate(false));
        adapter.delegateManager.addDelegate(new VideoItemDelegate(false));
        adapter.delegateManager.addDelegate(new PayDiscountDelegate(false));
        adapter.delegateManager.addDelegate(new ChatNewsDelegate(false));
        adapter.delegateManager.addDelegate(new MessageChatPkgItemDelegate(false));
        adapter.delegateManager.addDelegate(new TimeDelegate());
        adapter.delegateManager.addDelegate(new NoticeDelegate());
        // Registered with this fragment as listener, so a product send from inside the list
        // reaches onSend and then presenter.sendProduct.
        MessageChatSendProductID productDelegate = new MessageChatSendProductID();
        productDelegate.setListener(this);
        adapter.delegateManager.addDelegate(productDelegate);
        // Its action listener is this fragment as a TextSender, so texts triggered from an
        // auto-message item go through sendText to the presenter.
        AutoMsgDelegate autoMsgDelegate = new AutoMsgDelegate(false);
        autoMsgDelegate.setActionListener(this);
        adapter.delegateManager.addDelegate(autoMsgDelegate);
        mListRv.setAdapter(adapter);
        // Until the first onMessagesLoaded reports more history, any load-more callback only
        // removes the footer instead of requesting data.
        loadingMore = false;
        adapter.notifyDataSetChanged();
        adapter.removeFooter();
        // Any touch on the message list closes the keyboard and both input panels. Returning false
        // leaves scrolling and item clicks untouched.
        mListRv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                hideAllPanels();
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Fires on every layout pass of the whole window. Whenever the keyboard is detected as
        // open, the list jumps back to the newest message so it stays visible above the keyboard.
        final View rootView = mInputEdt.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (SystemUtils.isKeyboardShowing(rootView)) {
                    mListRv.scrollToPosition(0);
                }
            }
        });
        mAudioRecordBtn.setAudioRecordFinishListener(this);
    }

    /**
     * Builds the horizontal quick-key strip; showChatInfo fills it later. KeyboardDelegate gets
     * this fragment through setPresenter, so a tapped key can reach sendText.
     */
    private void initKeyList() {
        mKeyRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (getContext() != null) {
            // A 12dp divider with color 0, which is fully transparent, so it only adds spacing
            // between keys.
            mKeyRv.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(getContext())
                    .size(AbViewUtil.dip2px(getContext(), 12)).color(0).build());
        }
        keyAdapter = new DiffDelegateAdapter(false, null);
        KeyboardDelegate keyboardDelegate = new KeyboardDelegate();
        keyboardDelegate.setPresenter(this);
        keyAdapter.delegateManager.addDelegate(keyboardDelegate);
        mKeyRv.setAdapter(keyAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the fragment pauses, while the activity is still attached.
        if (getActivity() != null)
            SystemUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the presenter so it no longer pushes into destroyed views. It also drops every
        // pending handler runnable, such as the 100ms delayed panel shows.
        presenter.stop();
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R2.id.face_iv, R2.id.add_iv, R2.id.send_tv, R2.id.select_img_ll,
            R2.id.question_ll, R2.id.tell_ll, R2.id.select_tj_ll, R2.id.input_edt,
            R2.id.audio_record_iv, R2.id.expert_close_iv, R2.id.online_tips_tv, R2.id.group_close_tv, R2.id.act_ll})
    public void onViewClicked(View view) {
        // Annotations use R2 ids because ButterKnife needs constant ids; the comparisons use the
        // matching R ids at runtime.
        int viewId = view.getId();
        if (viewId == R.id.face_iv) {
            // The emoji panel toggles. When it opens, the attachment panel and keyboard are closed
            // first and the panel is shown 100ms later, giving the keyboard time to collapse.
            if (emotionPanel.isShowing()) {
                emotionPanel.hide();
            } else {
                mAddLl.setVisibility(View.GONE);
                hideSoftKeyboard();
                emotionPanel.hide();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emotionPanel.show();
                    }
                }, 100);
            }
        } else if (viewId == R.id.add_iv) {
            // The emoji panel and keyboard always close. The attachment panel closes at once if
            // shown; otherwise it opens after 100ms, and addPanelShown only becomes true when that
            // delayed runnable runs.
            emotionPanel.hide();
            hideSoftKeyboard();
            if (addPanelShown) {
                mAddLl.setVisibility(View.GONE);
                addPanelShown = false;
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAddLl.setVisibility(View.VISIBLE);
                        addPanelShown = true;
                    }
                }, 100);
            }
        } else if (viewId == R.id.send_tv) {
            sendInputText();
        } else if (viewId == R.id.select_img_ll) {
            showImageSourceDialog();
        } else if (viewId == R.id.tell_ll) {
            // Uses the server hotline when chat info has one. Otherwise it falls back to a fixed
            // number, including before showChatInfo has run.
            String phone;
            if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getHotLine())) {
                phone = chatInfo.getHotLine();
            } else {
                phone = "4000000000";
            }
            startActivity(IntentUtils.createCallOrDialIntent(getContext(), phone, false));
        } else if (viewId == R.id.question_ll) {
            // Does nothing without a FAQ URL; showChatInfo also hides this entry in that case.
            if (chatInfo != null && !TextUtils.isEmpty(chatInfo.getFaqUrl())) {
                IntentUtils.openUrl(getContext(), chatInfo.getFaqUrl());
            }
        } else if (viewId == R.id.select_tj_ll) {
            startActivityForResult(new Intent(getContext(), ChatSelectProductActivity.class), REQUEST_SELECT_PRODUCT);
        } else if (viewId == R.id.input_edt) {
            // Tapping the input closes the emoji and attachment panels; the keyboard itself is
            // handled by onFocusChange.
            hideInputPanels();
        } else if (viewId == R.id.audio_record_iv) {
            toggleAudioMode();
        } else if (viewId == R.id.online_tips_tv) {
            setOnlineExpertsVisible(true);
        } else if (viewId == R.id.expert_close_iv) {
            setOnlineExpertsVisible(false);
        } else if (viewId == R.id.group_close_tv) {
            mGroupDetailLl.setVisibility(View.GONE);

        } else if (viewId == R.id.act_ll) {
            presenter.receiveRedPacket();
        }
    }

    /**
     * Does nothing when there is no expert data, or when both the list and the tip are empty. The
     * expert strip appears only if asked for and non-empty; otherwise the tip bar shows. Example:
     * an empty list with tip "x" and isVisible true shows the tip bar.
     */
    private void setOnlineExpertsVisible(boolean isVisible) {
        if (onlineExperts == null || (onlineExperts.getList().isEmpty() && TextUtils.isEmpty(onlineExperts.getTip())))
            return;
        if (isVisible && (!onlineExperts.getList().isEmpty())) {
            mOnlineExpertFl.setVisibility(View.VISIBLE);
            mOnlineTipsTv.setVisibility(View.GONE);
        } else {
            mOnlineExpertFl.setVisibility(View.GONE);
            mOnlineTipsTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switching back to text input happens immediately. Entering voice mode asks for storage and
     * microphone permissions, and it changes the UI only if all of them are granted.
     */
    private void toggleAudioMode() {
        if (audioMode) {
            mAudioRecordIv.setImageResource(R.drawable.icon_dk_input_btn);
            mAudioRecordBtn.setVisibility(View.GONE);
            mInputEdt.setVisibility(View.VISIBLE);
            audioMode = false;
        } else {
            new PermissionRequest.Builder(this)
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .setRationaleMessage("您已拒绝授予权限，请到设置页面打开所需权限")
                    .setGrantedListener(new GrantedCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                mAudioRecordIv.setImageResource(R.drawable.icon_dk_recorder_btn);
                                mAudioRecordBtn.setVisibility(View.VISIBLE);
                                mInputEdt.setVisibility(View.GONE);
                                audioMode = true;
                            }
                        }
                    })
                    .build();
        }
    }

    /**
     * Only an empty string is rejected; whitespace-only text is sent. The field is not cleared
     * here, which is left to clearInput when the presenter calls it.
     */
    private void sendInputText() {
        String message = mInputEdt.getText().toString();
        if (TextUtils.isEmpty(message)) {
            ToastUtil.getInstance(getContext()).show("请输入内容");
            return;
        }
        presenter.sendText(message);
    }

    /**
     * Ignored while the activity is finishing. Gaining focus closes the emoji and attachment
     * panels and opens the keyboard; losing focus closes the keyboard as well.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        if (hasFocus) {
            hideInputPanels();
            SystemUtils.showKeyboard(mInputEdt);
        } else {
            hideAllPanels();
        }
    }

    /**
     * Also resets addPanelShown, so the next tap on the add button opens the panel again rather
     * than trying to close it.
     */
    private void hideInputPanels() {

        emotionPanel.hide();
        mAddLl.setVisibility(View.GONE);
        addPanelShown = false;
    }

    public void hideAllPanels() {
        hideSoftKeyboard();
        hideInputPanels();
    }

    /**
     * The hide is posted instead of run directly, so it happens after the current event. It needs
     * handler to exist, meaning lazyLoad must have run.
     */
    public void hideSoftKeyboard() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null)
                    SystemUtils.hideKeyboard(getContext());
            }
        });
    }

    //region 列表加载

    @Override
    public void onLoadMore(RecyclerView recyclerView, LoadMoreFooterView view) {
        // The footer is kept so later callbacks (onMessagesLoaded, showLoadMoreError) can update
        // its status.
        this.loadMoreFooter = view;
        loadMoreMessages();
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        this.loadMoreFooter = view;
        loadMoreMessages();
    }

    /**
     * With more history available, shows the footer in LOADING state and asks for history. The
     * outcome comes back through onMessagesLoaded or showLoadMoreError. Otherwise the footer is
     * removed.
     */
    private void loadMoreMessages() {
        if (loadingMore) {
            adapter.refreshFooter();
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadHistory();
        } else {
            adapter.removeFooter();
        }
    }
    //endregion

    //region 图片选择等

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed activities are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_IMAGE:
                    // The media picker returns a MediaBean under "result:media". Without it the
                    // user is told to check storage permission.
                    if (data != null && data.hasExtra("result:media")) {
                        MediaBean media = data.getParcelableExtra("result:media");
                        imagePath = media.getPath();
                        sendPickedImage();
                    } else {
                        ToastUtil.getInstance(getContext()).show("图片获取失败, 请检查设备储存权限");
                    }
                    break;
                case REQUEST_TAKE_PHOTO:
                    // The camera intent was launched without an output URI, so the photo arrives
                    // as a Bitmap under the "data" extra. It is saved to the cache directory to
                    // get a path.
                    if (data == null || data.getExtras() == null) {
                        ToastUtil.getInstance(getContext()).show("图片获取失败, 请重试");
                        return;
                    }
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    // When no bitmap is present, imagePath keeps the "" set in takePhoto, and
                    // sendPickedImage shows the failure toast.
                    if (photo != null) {
                        imagePath = ImageFileUtils.saveBitmap(photo, ImageFileUtils.CACHE_DIR, "avatar").getAbsolutePath();
                    }
                    sendPickedImage();
                    break;
                case REQUEST_SELECT_PRODUCT:
                    // Present when the product picker returns a chosen product, which is sent
                    // straight to the presenter.
                    if (data.hasExtra("product")) {
                        PushNewProduct product = data.getParcelableExtra("product");
                        presenter.sendProduct(product);
                    }
                    break;
            }
        }
    }

    /**
     * Non-empty paths open a confirmation dialog, and only confirming sends the image. The dialog
     * is added with commitAllowingStateLoss because this runs from onActivityResult, possibly
     * before state is restored.
     */
    private void sendPickedImage() {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.getInstance(getContext()).show("选择图片失败");
        } else {
            ConfirmSendDialog dialog = ConfirmSendDialog.newInstance(imagePath);
            dialog.setListener(new ConfirmSendDialog.ConfirmCallback() {
                @Override
                public void onResult(boolean isOK) {
                    if (isOK) {
                        presenter.sendImage(imagePath);
                    }
                }
            });
            getChildFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName() + imagePath).commitAllowingStateLoss();
        }
    }

    /**
     * A bottom sheet with a cancel entry that offers gallery or camera as image source.
     */
    private void showImageSourceDialog() {
        new BottomSheetListDialog.Builder(getActivity()).setShowCancel(true)
                .addItem("选择图片", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomSheetListDialog.Item item) {
                        pickImageFromGallery();
                    }
                })
                .addItem("拍照", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomSheetListDialog.Item item) {
                        takePhoto();
                    }
                })
                .build();
    }

    private void pickImageFromGallery() {
        new PermissionRequest.Builder(this)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setRationaleMessage("您已拒绝授予读取储存权限，请到设置页面打开所需权限")
                .setGrantedListener(new GrantedCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // imagePath is cleared right after launching, so a stale path cannot be
                        // resent if the picker returns nothing.
                        Intent intent = SelectMediaActivity.newIntent(getContext(), 4);
                        startActivityForResult(intent, REQUEST_SELECT_IMAGE);
                        imagePath = "";
                    }
                })
                .build();
    }

    /**
     * 选择拍照
     */
    private void takePhoto() {
        new PermissionRequest.Builder(this)
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .setRationaleMessage("您已拒绝授予拍照权限，请到设置页面打开所需权限")
                .setGrantedListener(new GrantedCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The camera is opened only when both camera and storage permissions are
                        // granted; partial grants do nothing.
                        if (all) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            imagePath = "";
                        }
                    }
                })
                .build();
    }

    @Override
    public void onMessagesLoaded(List<Object> messageModels, boolean hasMore) {
        adapter.notifyDataSetChanged();
        loadingMore = hasMore;
        if (hasMore) {
            adapter.refreshFooter();
            if (loadMoreFooter != null)
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            adapter.removeFooter();
            if (loadMoreFooter != null)
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onMessagesInserted(List<Object> messageModels) {
        adapter.notifyDataSetChanged();
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            scrollToLatest();
        }
    }
    //endregion

    private void scrollToLatest() {
        // Posted so the scroll runs after the RecyclerView has laid out the items just notified.
        mListRv.post(new Runnable() {
            @Override
            public void run() {
                mListRv.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.getInstance(getContext()).show(msg);
    }

    @Override
    public void clearInput() {
        mInputEdt.post(new Runnable() {
            @Override
            public void run() {
                mInputEdt.setText("");
                hideAllPanels();
            }
        });
    }

    @Override
    public void setPresenter(MessageChatContract.MessageChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showChatInfo(MessageChatInfo info) {
        this.chatInfo = info;
        statusView.showContent();
        List<MessageChatInfo.KeyboardEntity> keyboardList = info.getKeyboard();
        if (keyboardList.isEmpty()) {
            mIWantLl.setVisibility(View.GONE);
        } else {
            mIWantLl.setVisibility(View.VISIBLE);
            keyAdapter.replaceItems(keyboardList);
        }

        MessageChatInfo.CustomerEntity entity = info.getCustomer();
        if (listener != null && entity != null) {
            listener.onCustomerReady(entity);
        }

        mQuestLl.setVisibility(TextUtils.isEmpty(info.getFaqUrl()) ? View.GONE : View.VISIBLE);
        mSelectTjLl.setVisibility(info.isShowTj() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError(String msg) {
        statusView.showError(msg);
    }

    @Override
    public void showLoadMoreError() {
        if (loadMoreFooter != null) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void showOnlineExperts(ChatOnlineExpertsInfo onlineExpertsInfo) {
        this.onlineExperts = onlineExpertsInfo;
        if (onlineExpertsInfo.getList().isEmpty()) {
            mOnlineExpertFl.setVisibility(View.GONE);
            if (TextUtils.isEmpty(onlineExpertsInfo.getTip())) {
                mOnlineTipsTv.setVisibility(View.GONE);
            } else {
                mOnlineTipsTv.setVisibility(View.VISIBLE);
                mOnlineTipsTv.setText(onlineExpertsInfo.getTip());
            }
        } else {
            mOnlineTipsTv.setVisibility(View.GONE);
            mOnlineExpertFl.setVisibility(View.VISIBLE);
            mOnlineTipsTv.setText(onlineExpertsInfo.getTip());
            mOnlineExpertRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            DiffDelegateAdapter expertAdapter = new DiffDelegateAdapter(false, null);
            ExpertOnlineDelegate delegate = new ExpertOnlineDelegate();
            delegate.setListener(this);
            expertAdapter.delegateManager.addDelegate(delegate);
            mOnlineExpertRv.setAdapter(expertAdapter);
            expertAdapter.replaceItems(onlineExpertsInfo.getList());
        }
    }

    @Override
    public void setAudioButtonVisible(boolean visibility) {
        mAudioRecordIv.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGroupDetail(MessageGroupDetail groupDetail) {
        mGroupDetailLl.setVisibility(View.VISIBLE);
        mGroupTitleTv.setText(groupDetail.getTitle());
        mGroupDescTv.setText(groupDetail.getDesc());
        mGroupContentTv.setText(groupDetail.getContent());
        ImageLoader.displayRounded(groupDetail.getIcon(), mGroupIconIv, 2, R.drawable.shape_solid_gray);
        MessageGroupDetail.ActEntity act;
        if ((act = groupDetail.getAct()) != null && !TextUtils.isEmpty(act.getDesc())) {
            mActLl.setVisibility(View.VISIBLE);
            ImageLoader.load(act.getIcon(), mActIconIv, R.drawable.shape_solid_gray);
            Spanned spanned = SpanUtil.highlight(act.getDesc(), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            mActDescTv.setText(spanned);
        } else {
            mActLl.setVisibility(View.GONE);
        }
        // This also sets the recommendation entry, so whichever of showChatInfo and
        // showGroupDetail runs last decides its visibility.
        mSelectTjLl.setVisibility(groupDetail.isShowTj() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBindMobileDialog() {
        // The dialog is created with false as its second argument and is tagged
        // "bindMobileDialog".
        BindMobileDialog.newInstanceWithTips("应国家法律要求，使用互联网服务需要进行账号实名，请尽快完成手机号码验证", false).show(getChildFragmentManager(), "bindMobileDialog");
    }

    @Override
    public void onSend(PushNewProduct product) {
        if (product != null) {
            presenter.sendProduct(product);
        }
    }

    @Override
    public void onRetry() {
        presenter.execute();
    }

    /**
     * Must be set before showChatInfo runs; otherwise onCustomerReady is never delivered for that
     * load.
     */
    public void setCustomerListener(CustomerListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendText(String text) {
        presenter.sendText(text);
    }

    @Override
    public void onRecordFinished(float length, String path) {
        presenter.sendAudio(path);
    }

    @Override
    public void onExpertClick(ChatOnlineExpertsInfo.ExpertEntity item) {
        String name = String.format("@%s ", item.getName());
        int startPos = mInputEdt.getSelectionStart();
        Editable editable = mInputEdt.getEditableText();
        if (startPos < 0 || startPos > editable.length()) {
            editable.append(name);
        } else {
            editable.insert(startPos, name);
        }
    }

    /**
     * Implemented by the host to receive the customer entity from the chat info once it loads.
     */
    public interface CustomerListener {
        void onCustomerReady(MessageChatInfo.CustomerEntity item);
    }
}
