/*
 * Runs a chat room's bottom input bar: the text field, the emoji panel, voice recording, the prop
 * list, and picking or capturing images and videos, all of which end up as messages sent through
 * ChatMessageSender. The constructor binds the views, wires the listeners, sets up FaceManager and
 * prefetches the prop list. roomType decides whether audio and video features replace the prop
 * button. The host must forward onActivityResult so media reach the confirm dialogs, and call
 * release when finished. Images go confirmSendImage, then uploadFile, then sendTextMessage. Videos
 * go confirmSendVideoThumb, then sendMediaFile, then uploadFile of the thumbnail. Recordings go
 * sendMediaFile, then sendNoticeMessage. mediaPath and videoPath carry file paths between these
 * steps.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ucloud.ufilesdk.g;

import com.ab.http.AbHttpUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.biz.dk.liveroom.PropListFragment;
import com.lansator.bst.biz.homescore.chat.ConfirmSendDialog;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomSheetListDialog;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bstapplib.R;
import com.lansator.permission.GrantedCallback;
import com.lansator.permission.PermissionRequest;
import com.lansator.sportsapp.chat.ChatMessageSender;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.core.UriResolver;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DKChatEditorManager implements View.OnClickListener, TextView.OnEditorActionListener, AudioRecordButton.AudioRecordListener {

    /**
     * The host activity passes these request codes back into onActivityResult, which switches on
     * them, so the four values must stay distinct.
     */
    public static final int REQUEST_PICK_VIDEO = 16;
    public static final int REQUEST_PICK_IMAGE = 256;
    public static final int REQUEST_CAPTURE_IMAGE = 257;
    public static final int REQUEST_CAPTURE_VIDEO = 272;


    /**
     * These view fields are null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.dk_chat_room_face_layout)
    LinearLayout mFaceLayout;
    @BindView(R.id.dk_chat_room_face_indicator)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.dk_chat_room_face_pager)
    ViewPager mFacePager;
    @BindView(R.id.dk_chat_room_edit_iv)
    ImageView mEditIv;
    @BindView(R.id.dk_chat_room_edit_edt)
    EditText mEditEdt;
    @BindView(R.id.dk_chat_room_prop_iv)
    ImageView mPropIv;
    @BindView(R.id.dk_chat_room_bottom_audio_rb)
    AudioRecordButton mAudioRecordBtn;

    /**
     * 表情显示状态
     */
    private boolean faceShown = false;

    private InputMethodManager inputMethodManager;
    private FragmentActivity activity;
    /**
     * The listener is optional. When it is set and isSendBlocked returns true, showMediaMenu opens
     * nothing; when it is null nothing is blocked.
     */
    private ActionGuard listener;
    /**
     * A single Toast instance, created in the constructor, that sendTextMessage reuses through
     * setText.
     */
    private Toast toast = null;
    /**
     * Cache filled by loadProps. An empty list makes showPropList fetch again instead of opening.
     */
    private List<PropItemEntity> propItems = new ArrayList<>();
    private DkChatRoomApi chatRoomApi;
    private String chatRoomId;
    /**
     * 房间类型
     */
    private String roomType;
    private String liveId;
    /**
     * Computed once in initViews from roomType. When true, the prop button turns into the voice
     * toggle and the media menu gains its two video items.
     */
    private boolean audioEnabled = false;

    /**
     * Holds the picked or recorded video. mediaPath holds the image to confirm and upload; for
     * videos this is the saved thumbnail.
     */
    private String videoPath;
    private boolean voiceInputMode = false;
    private String mediaPath;
    private AbHttpUtil httpClient;
    private LoadingDialog loadingDialog;
    private String userId;
    private MessageData replyMessage;
    private String sourceTag;

    /**
     * hideInput and clearInput post their work through this handler.
     */
    private Handler handler;

    public DKChatEditorManager(FragmentActivity activity, View contentView, String chatRoomId, String roomType, String liveId) {
        // Passes empty userId and sourceTag, which then flow unchanged into every
        // ChatMessageSender.sendRichMessage call.
        this(activity, contentView, chatRoomId, roomType, liveId, "", "");
    }

    public DKChatEditorManager(FragmentActivity activity, View contentView, String chatRoomId, String roomType, String liveId, String userId, String sourceTag) {
        this.activity = activity;
        this.chatRoomId = chatRoomId;
        this.roomType = roomType;
        this.liveId = liveId;
        this.userId = userId;
        this.sourceTag = sourceTag;
        // Binding must come before initViews and FaceManager.setup, since both use the bound
        // views.
        ButterKnife.bind(this, contentView);
        httpClient = new AbHttpUtil(this.activity);
        chatRoomApi = new DkChatRoomApi(activity);
        loadingDialog = new LoadingDialog(this.activity);
        // new Handler() attaches to the calling thread's Looper, so the constructor must run on a
        // thread that has one, normally the main thread.
        handler = new Handler();
        loadingDialog.setLoadingText("正在发送...");
        initViews();
        FaceManager.setup(this.activity, mFaceLayout, mFacePager, mIndicatorLayout, mEditEdt);
        // The Toast is created with empty text; sendTextMessage sets the text before each show.
        toast = Toast.makeText(this.activity, "", Toast.LENGTH_LONG);
        // Prefetches with showWhenLoaded false, so the list is cached but not opened.
        loadProps(false);
    }


    private void initViews() {
        mEditEdt.setOnEditorActionListener(this);
        // Gaining or losing focus both close the emoji panel; losing focus also hides the keyboard
        // and the panel through hideInput.
        mEditEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFaceVisible(false);
                } else {
                    setFaceVisible(false);
                    hideInput();
                }
            }
        });

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        mAudioRecordBtn.setAudioRecordFinishListener(this);

        // Only the roomType strings "1", "4" and "5" enable audio. For example, "4" enables it and
        // "0" does not.
        audioEnabled = TextUtils.equals(roomType, String.valueOf(1))
                || TextUtils.equals(roomType, String.valueOf(4))
                || TextUtils.equals(roomType, String.valueOf(5));
        if (audioEnabled) {
            mPropIv.setImageResource(R.drawable.icon_dk_recorder_btn);
            mEditIv.setImageResource(R.drawable.icon_dk_chat_add_btn);
        }

    }

    public void setListener(ActionGuard listener) {
        this.listener = listener;
    }

    /**
     * The keyboard hide is posted and runs after the current message, while the emoji panel is
     * hidden right away.
     */
    public void hideInput() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.hideKeyboard(mEditEdt);
            }
        });
        mFaceLayout.setVisibility(View.GONE);
    }

    public void clearFocus() {
        mEditEdt.clearFocus();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action is handled and consumed. Returning false for other actions
        // leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            Logger.info("edit", "点击发送");
            // Empty filePath and desc mean a plain text send of whatever is in the field.
            sendTextMessage("", "");
            return true;
        }
        return false;
    }


    /**
     * On error the server message is shown as a toast. On success the cache is replaced, and the
     * list opens only if it was asked for and is non-empty, so an empty result cannot loop back
     * into showPropList.
     */
    private void loadProps(final boolean showWhenLoaded) {
        chatRoomApi.getPropList(new ApiCallback<List<PropItemEntity>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<PropItemEntity>> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(activity).show(response.getErrorMessage());
                } else {
                    propItems.clear();
                    propItems.addAll(response.getData());
                    if (showWhenLoaded && !propItems.isEmpty()) {
                        showPropList();
                    }
                }
            }
        });
    }

    private void showPropList() {
        // With an empty cache this starts a fetch with showWhenLoaded true and returns; the list
        // opens later from the callback.
        if (propItems.size() == 0) {
            loadProps(true);
            return;
        }
        // The fetch callback can arrive after the activity started finishing, and then no fragment
        // is added.
        if (activity.isFinishing()) {
            return;
        }
        PropListFragment f = PropListFragment.newInstance(liveId, chatRoomId, propItems);
        // commitAllowingStateLoss lets the commit go through even if the activity state was
        // already saved, which can happen when this runs from the async callback.
        activity.getSupportFragmentManager().beginTransaction().add(f, f.getClass().getName()).commitAllowingStateLoss();
    }


    /**
     * Call this when the host is torn down. It hides input, cancels AbHttpUtil requests, clears
     * handler messages with what 0, and disposes chat room API calls.
     */
    public void release() {
        hideInput();
        httpClient.cancelAll();
        handler.removeMessages(0, null);
        chatRoomApi.disposeAll();
    }


    /**
     * ButterKnife routes clicks on these four ids to this one method, which dispatches on the view
     * id.
     */
    @OnClick({R.id.dk_chat_room_edit_iv, R.id.dk_chat_room_bottom_face_btn,
            R.id.dk_chat_room_edit_edt, R.id.dk_chat_room_prop_iv})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dk_chat_room_edit_iv) {
            showMediaMenu();
        } else if (id == R.id.dk_chat_room_bottom_face_btn) {
            setFaceVisible(!faceShown);
        } else if (id == R.id.dk_chat_room_edit_edt) {
            setFaceVisible(false);
        } else if (id == R.id.dk_chat_room_prop_iv) {
            // In audio rooms this button is the voice toggle, so showPropList is reachable only in
            // non-audio rooms.
            if (audioEnabled) {
                toggleVoiceInput();
            } else {
                showPropList();
            }
        }
    }

    private void showMediaMenu() {
        // A blocked send stops the whole menu, including the image items.
        if (listener != null && listener.isSendBlocked()) {
            return;
        }
        BottomSheetListDialog.Builder builder = new BottomSheetListDialog.Builder(activity).setShowCancel(true)
                .addItem("选择图片", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomSheetListDialog.Item item) {
                        // The picker is started only from the granted callback. The picking items
                        // ignore the all flag, while the capture items require it.
                        new PermissionRequest.Builder(activity)
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setRationaleMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                                .setGrantedListener(new GrantedCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        Intent intent = SelectMediaActivity.newIntent(activity, 4);
                                        DKChatEditorManager.this.activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                                    }
                                }).build();
                    }
                }).addItem("拍照", new BottomSheetListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomSheetListDialog.Item item) {
                        new PermissionRequest.Builder(activity)
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .setRationaleMessage("您已拒绝相关权限，请到设置页面打开所需权限")
                                .setGrantedListener(new GrantedCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // The camera is opened only when every requested
                                        // permission (camera and storage) was granted.
                                        if (all) {
                                            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            activity.startActivityForResult(takeIntent, REQUEST_CAPTURE_IMAGE);
                                        }
                                    }
                                }).build();
                    }
                });
        // Video items are appended only when audioEnabled, after the two image items.
        if (audioEnabled) {
            builder.addItem("选择视频", new BottomSheetListDialog.ItemClickListener() {
                @Override
                public void onItemClick(View view, BottomSheetListDialog.Item item) {
                    new PermissionRequest.Builder(activity)
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setRationaleMessage("您已拒绝读取储存权限，请到设置页面打开所需权限")
                            .setGrantedListener(new GrantedCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    Intent intent = SelectMediaActivity.newIntent(activity, 2);
                                    DKChatEditorManager.this.activity.startActivityForResult(intent, REQUEST_PICK_VIDEO);
                                }
                            }).build();
                }
            }).addItem("录视频", new BottomSheetListDialog.ItemClickListener() {
                @Override
                public void onItemClick(View view, BottomSheetListDialog.Item item) {
                    new PermissionRequest.Builder(activity)
                            .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .setRationaleMessage("您已拒绝相关权限，请到设置页面打开所需权限")
                            .setGrantedListener(new GrantedCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        Intent takeIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        activity.startActivityForResult(takeIntent, REQUEST_CAPTURE_VIDEO);
                                    }
                                }
                            }).build();
                }
            });
        }
        builder.show();
    }

    /**
     * Permission is requested on every toggle. When granted, voice mode hides the text field,
     * shows the record button and the input icon; the next toggle restores the field and the
     * recorder icon.
     */
    private void toggleVoiceInput() {
        new PermissionRequest.Builder(activity)
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .setRationaleMessage("您已拒绝录音权限，请到设置页面打开所需权限")
                .setGrantedListener(new GrantedCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        voiceInputMode = !voiceInputMode;
                        if (voiceInputMode) {
                            mPropIv.setImageResource(R.drawable.icon_dk_input_btn);
                            mEditEdt.setVisibility(View.GONE);
                            mAudioRecordBtn.setVisibility(View.VISIBLE);
                        } else {
                            mPropIv.setImageResource(R.drawable.icon_dk_recorder_btn);
                            mEditEdt.setVisibility(View.VISIBLE);
                            mAudioRecordBtn.setVisibility(View.GONE);
                        }
                    }
                }).build();
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled pick or capture sends nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info("DKMainRoomFragment", "DKChatEditorManager: onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap;
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // The picker returns a MediaBean under the "result:media" extra; its path
                    // becomes mediaPath for confirmation.
                    if (data != null && data.hasExtra("result:media")) {
                        MediaBean mediaBean = data.getParcelableExtra("result:media");
                        mediaPath = mediaBean.getPath();
                        confirmSendImage();
                    } else {
                        ToastUtil.getInstance(activity).show("图片获取失败, 请检查设备储存权限");
                    }
                    break;
                case REQUEST_CAPTURE_IMAGE:

                    // The camera result carries a Bitmap in the "data" extra. If it is null,
                    // mediaPath keeps its previous value, and confirmSendImage does nothing only
                    // when that value is empty.
                    bitmap = (Bitmap) data.getExtras().get("data");

                    if (bitmap != null) {
                        // Every save, here and for video thumbnails, uses the same cache directory
                        // and the name "avatar".
                        File cacheFile = ImageFileUtils.saveBitmap(bitmap, ImageFileUtils.IMAGE_CACHE_DIR, "avatar");
                        mediaPath = cacheFile.getAbsolutePath();
                    }
                    confirmSendImage();
                    break;

                case REQUEST_PICK_VIDEO:
                    if (data != null && data.hasExtra("result:media")) {
                        MediaBean mediaBean = data.getParcelableExtra("result:media");
                        videoPath = mediaBean.getPath();
                        confirmSendVideoThumb();
                    } else {
                        ToastUtil.getInstance(activity).show("图片获取失败, 请检查设备储存权限");
                    }
                    break;
                case REQUEST_CAPTURE_VIDEO:
                    // The video capture returns a content Uri, which UriResolver turns into a file
                    // path for the thumbnail step.
                    Uri uri = data.getData();
                    if (uri == null) {
                        ToastUtil.getInstance(activity).show("视频获取失败");
                    } else {
                        videoPath = UriResolver.getPath(activity, uri);
                        confirmSendVideoThumb();
                        Logger.info("aaa", videoPath);
                    }
                    break;

            }
        }
    }

    /**
     * Showing first hides the keyboard and makes the panel visible after a 200 ms delay. faceShown
     * becomes true at once, before the panel actually appears.
     */
    private void setFaceVisible(boolean visible) {
        if (visible) {
            hideInput();
            mFaceLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFaceLayout.setVisibility(View.VISIBLE);
                }
            }, 200);
            faceShown = true;
        } else {
            mFaceLayout.setVisibility(View.GONE);
            faceShown = false;
        }
    }


    public boolean isFaceShown() {
        return faceShown;
    }

    /**
     * An empty mediaPath shows nothing. Adding mediaPath to the dialog tag gives each file its own
     * fragment tag.
     */
    private void confirmSendImage() {
        if (!TextUtils.isEmpty(mediaPath)) {
            ConfirmSendDialog dialog = ConfirmSendDialog.newInstance(mediaPath);
            dialog.setListener(new ConfirmSendDialog.ConfirmCallback() {
                @Override
                public void onResult(boolean confirmed) {
                    if (confirmed) {
                        // Confirmed images are uploaded with an empty desc, so the message carries
                        // the uploaded URL plus any typed text.
                        uploadFile(mediaPath, "");
                    }
                }
            });
            activity.getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName() + mediaPath).commitAllowingStateLoss();
        }
    }

    private void confirmSendVideoThumb() {
        if (!TextUtils.isEmpty(videoPath)) {
            // If no thumbnail can be made, no dialog opens and the video is not sent.
            Bitmap bitmap = ImageFileUtils.getVideoThumbnail(videoPath);
            if (bitmap != null) {
                File cacheFile = ImageFileUtils.saveBitmap(bitmap, ImageFileUtils.IMAGE_CACHE_DIR, "avatar");
                // mediaPath is replaced by the thumbnail file, which the confirm dialog shows and
                // the withText branch of sendMediaFile later uploads.
                mediaPath = cacheFile.getAbsolutePath();
                ConfirmSendDialog dialog = ConfirmSendDialog.newInstance(mediaPath);
                dialog.setListener(new ConfirmSendDialog.ConfirmCallback() {
                    @Override
                    public void onResult(boolean confirmed) {
                        if (confirmed) {
                            // withText true makes the success path upload the thumbnail and send
                            // it with the video URL as desc.
                            sendMediaFile(true, videoPath);
                        }
                    }
                });
                activity.getSupportFragmentManager().beginTransaction().add(dialog, dialog.getClass().getName() + mediaPath).commitAllowingStateLoss();
            }
        }
    }

    /**
     * A missing file shows a failure toast and dismisses any loader left from sendMediaFile.
     * Otherwise the loader is shown once, the file is uploaded under the "file" key, and only the
     * first returned URL is used; an empty list counts as a failure.
     */
    private void uploadFile(String image, final String desc) {
        File file = new File(image);
        if (!file.exists()) {
            Logger.verbose("aaa", "文件不存在");
            ToastUtil.getInstance(activity).show("发送失败");
            loadingDialog.dismissLoading();
            return;
        }
        if (!loadingDialog.isLoadingShown()) {
            loadingDialog.showLoading();
        }
        Map<String, File> files = new ArrayMap<>();
        files.put("file", file);
        CommonApi.uploadFiles(activity, files, new ApiCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<UploadFileInfo>> response) {
                loadingDialog.dismissLoading();
                if (response.hasException()) {
                    ToastUtil.getInstance(activity).show("发送失败");
                } else {
                    List<UploadFileInfo> data = response.getData();
                    if (data.size() == 0) {
                        ToastUtil.getInstance(activity).show("发送失败");
                    } else {
                        String url = data.get(0).getUrl();
                        // The image URL goes in as filePath and desc as the description, and
                        // sendTextMessage also includes and then clears whatever text is in the
                        // field.
                        sendTextMessage(url, desc);
                    }
                }
            }
        });
    }


    private void sendMediaFile(final boolean withText, final String filePath) {
        loadingDialog.showLoading();
        // The outcome arrives only through this callback object: onSuccess, onProcess with a
        // progress value, or onFail.
        g.a().a(filePath, new cn.ucloud.ufilesdk.b_2() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The string returned for filePath is used as the media URL in both branches
                // below.
                String url = g.a().a(filePath);
                Logger.info("aaa", "upload message :" + jsonObject);
                Logger.info("aaa", "media url :" + url);
                // Video uploads (withText) go on to upload the thumbnail with this URL; recordings
                // are sent directly as a notice message.
                if (withText) {
                    uploadFile(mediaPath, url);
                } else {
                    sendNoticeMessage(url);
                }
                loadingDialog.dismissLoading();
            }

            @Override
            public void onProcess(long l) {
                Logger.info("aaa", "media send progress:" + l);
            }

            @Override
            public void onFail(JSONObject jsonObject) {
                Logger.info("aaa", "media send onFail: " + jsonObject.toString());
                ToastUtil.getInstance(activity).show("发送失败");
                loadingDialog.dismissLoading();
            }
        });
    }


    public void setReplyTarget(MessageData messageData) {
        this.replyMessage = messageData;
        String text = mEditEdt.getText().toString();
        String at = "@" + messageData.getExtData().getNickname();
        String newText = String.format("%s %s", at, text);
        mEditEdt.setText(newText);
        mEditEdt.setSelection(newText.length());
        mEditEdt.requestFocus();
        KeyboardUtil.showKeyboard(mEditEdt);
    }

    private void sendTextMessage(String filePath, String desc) {
        // The trimmed text is checked, and a send needs at least one of text, filePath or desc to
        // be non-empty; otherwise the reused toast prompts and nothing is sent.
        String text = mEditEdt.getText().toString().trim();
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(filePath) && TextUtils.isEmpty(desc)) {
            toast.setText("请输入要发送的信息");
            toast.show();
            return;
        }
        MessageData quote = null;
        boolean isReply = false;
        // The quote is attached only when the text starts with "@" plus the reply target's
        // nickname. If the user deleted the mention, the message is sent without a quote.
        if (replyMessage != null) {
            String at = "@" + replyMessage.getExtData().getNickname();
            if (text.startsWith(at)) {
                isReply = true;
            }
        }

        if (isReply) {
            quote = replyMessage;
        }
        // roomType "0" selects 51 and any other value 50; sendNoticeMessage uses the same rule.
        int messageType = String.valueOf(0).equals(roomType) ? 51 : 50;
        ChatMessageSender.sendRichMessage(activity, chatRoomId, text, filePath, desc, "", messageType, roomType, userId, quote, sourceTag);
        // After handing the message over, the keyboard and panel close and the field is cleared
        // through the handler.
        hideInput();
        clearInput();
    }

    private void sendNoticeMessage(String url) {
        int messageType = String.valueOf(0).equals(roomType) ? 51 : 50;
        // A recording is sent as fixed placeholder text with the URL in the slot after desc, with
        // empty filePath and desc and no quote.
        ChatMessageSender.sendRichMessage(activity, chatRoomId, "[收到语音消息，请升级版本后查看！]", "", "", url, messageType, roomType, userId, null, sourceTag);
    }

    /**
     * Posted to the handler, so it runs after the current work. It resets the text, the edit icon
     * and mediaPath, but not videoPath.
     */
    private void clearInput() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mEditEdt.setText("");
                mEditIv.setImageResource(R.drawable.icon_chat_room_img);
                mediaPath = "";
            }
        });
    }


    @Override
    public void onRecordFinished(float seconds, String filePath) {
        sendMediaFile(false, filePath);
    }

    /**
     * Lets the host veto the media menu; showMediaMenu checks it before building the dialog.
     */
    public interface ActionGuard {
        boolean isSendBlocked();
    }

}
