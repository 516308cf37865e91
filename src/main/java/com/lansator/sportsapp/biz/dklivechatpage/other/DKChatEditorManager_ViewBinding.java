/*
 * Binds the chat editor's views onto a DKChatEditorManager, routes clicks on four of them to its
 * single onClick method, and undoes both in unbind. The constructor looks up each view by id in
 * the source view and writes it straight into the target's fields. It also keeps its own reference
 * to every view that got a listener. unbind may run only once, after the constructor: it nulls the
 * target fields and detaches the four listeners, so the views no longer point back at the manager.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;

public class DKChatEditorManager_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here is how a second unbind call is
     * detected.
     */
    private DKChatEditorManager target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners; the bottom
     * face button has no target field and is held only here.
     */
    private View dkChatRoomEditIvView;
    private View dkChatRoomEditEdtView;
    private View dkChatRoomPropIvView;
    private View dkChatRoomBottomFaceBtnView;

    @UiThread
    public DKChatEditorManager_ViewBinding(final DKChatEditorManager target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the source or the view has
        // another type; the quoted text names the field in that error message.
        target.mFaceLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_face_layout, "field 'mFaceLayout'", LinearLayout.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_face_indicator, "field 'mIndicatorLayout'", LinearLayout.class);
        target.mFacePager = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_face_pager, "field 'mFacePager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.dk_chat_room_edit_iv, "field 'mEditIv' and method 'onClick'");
        target.mEditIv = Utils.castView(view, R.id.dk_chat_room_edit_iv, "field 'mEditIv'", ImageView.class);
        dkChatRoomEditIvView = view;
        // The debouncing listener drops a repeat click that lands before the previous one is
        // handled, so a fast double tap reaches onClick once. All four views share the target's
        // onClick, and the view passed in is its only clue to which control was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dk_chat_room_edit_edt, "field 'mEditEdt' and method 'onClick'");
        target.mEditEdt = Utils.castView(view, R.id.dk_chat_room_edit_edt, "field 'mEditEdt'", EditText.class);
        dkChatRoomEditEdtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dk_chat_room_prop_iv, "field 'mPropIv' and method 'onClick'");
        target.mPropIv = Utils.castView(view, R.id.dk_chat_room_prop_iv, "field 'mPropIv'", ImageView.class);
        dkChatRoomPropIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAudioRecordBtn = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_bottom_audio_rb, "field 'mAudioRecordBtn'", AudioRecordButton.class);
        // This button is bound only for its click handler, so the error text mentions just the
        // method.
        view = Utils.findRequiredView(source, R.id.dk_chat_room_bottom_face_btn, "method 'onClick'");
        dkChatRoomBottomFaceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DKChatEditorManager target = this.target;
        // Calling unbind a second time throws rather than silently doing nothing, because the
        // target reference is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFaceLayout = null;
        target.mIndicatorLayout = null;
        target.mFacePager = null;
        target.mEditIv = null;
        target.mEditEdt = null;
        target.mPropIv = null;
        target.mAudioRecordBtn = null;

        // Listeners are removed as well as references dropped, since each listener captures the
        // target and would keep the manager reachable through the view.
        dkChatRoomEditIvView.setOnClickListener(null);
        dkChatRoomEditIvView = null;
        dkChatRoomEditEdtView.setOnClickListener(null);
        dkChatRoomEditEdtView = null;
        dkChatRoomPropIvView.setOnClickListener(null);
        dkChatRoomPropIvView = null;
        dkChatRoomBottomFaceBtnView.setOnClickListener(null);
        dkChatRoomBottomFaceBtnView = null;
    }
}
