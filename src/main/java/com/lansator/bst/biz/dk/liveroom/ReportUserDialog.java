/*
 * Lets a user report another user in a live room by choosing one of four reasons and writing a
 * short text. newInstance stores the reporter, reported user, live, message and room identifiers
 * as arguments. onCreate reads them and builds the reason list, and onViewCreated shows the
 * reported name and lays out the reasons in a two-column grid. The confirm button checks the text
 * and reason, shows a loading dialog and calls ReportApi.report with this dialog as callback.
 * onReportResult then closes both dialogs and shows the outcome.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.api.dkactivity.report.ReportApi;
import com.lansator.bst.api.dkactivity.report.ReportCallbacks;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dklive.ReportContent;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 直播间举报对话框
 */

public class ReportUserDialog extends DialogFragment implements ReportCallbacks.ReportCallback {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String KEY_REPORT_NAME = "params:report_name";
    private static final String KEY_REPORT_UID = "params:report_uid";
    private static final String KEY_BE_REPORT_NAME = "params:be_report_name";
    private static final String KEY_LIVE_ID = "params:live_id";
    private static final String KEY_MSG_ID = "params:msg_id";
    private static final String KEY_ROOM_ID = "params:room_id";
    @BindView(R.id.report_name_tv)
    TextView reportNameTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.report_content_et)
    EditText reportContentEt;

    /**
     * Built once in onCreate and passed to the adapter; getSelectedType scans the isSelect flags
     * on these same objects rather than asking the adapter.
     */
    private List<ReportContent> reportContents;

    private String reportName;
    private String reportUid;
    private String beReportName;
    private String liveId;
    private String msgId;
    private String roomId;
    private ReportApi reportApi;

    private LoadingDialog2 loadingDialog;

    public static ReportUserDialog newInstance(String reportName, String reportUid, String beReportName,
                                               String liveId, String msgId, String roomId) {
        ReportUserDialog dialog = new ReportUserDialog();
        Bundle args = new Bundle();
        args.putString(KEY_REPORT_NAME, reportName);
        args.putString(KEY_REPORT_UID, reportUid);
        args.putString(KEY_BE_REPORT_NAME, beReportName);
        args.putString(KEY_LIVE_ID, liveId);
        args.putString(KEY_MSG_ID, msgId);
        args.putString(KEY_ROOM_ID, roomId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
        Bundle arguments = getArguments();
        // If the argument bundle is missing, every identifier stays null instead of failing.
        if (arguments != null) {
            reportName = arguments.getString(KEY_REPORT_NAME);
            reportUid = arguments.getString(KEY_REPORT_UID);
            beReportName = arguments.getString(KEY_BE_REPORT_NAME);
            liveId = arguments.getString(KEY_LIVE_ID);
            msgId = arguments.getString(KEY_MSG_ID);
            roomId = arguments.getString(KEY_ROOM_ID);
        }
        reportApi = new ReportApi();
        loadingDialog = new LoadingDialog2();
        reportContents = new ArrayList<>();
        // Reasons and type codes are paired by index, so contents[i] gets types[i]; the loop runs
        // over contents, so types must be at least as long.
        String[] contents = {"不文明语言", "散布违法信息", "恶意刷屏", "打小广告"};
        int[] types = {1, 2, 3, 4};
        ReportContent item;
        for (int i = 0; i < contents.length; i++) {
            item = new ReportContent();
            item.setContent(contents[i]);
            item.setType(types[i]);
            reportContents.add(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_live_report, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reportNameTv.setText(beReportName);
        DiffDelegateAdapter adapter = new DiffDelegateAdapter(false, null);
        // ReportUserID is the only delegate registered, so it renders every reason in the grid.
        adapter.delegateManager.addDelegate(new ReportUserID());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 12dp is converted to pixels for the current screen density and used as the grid spacing.
        int space = (int) ScreenUtil.dip2px(getContext(), 12);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, true, 0));
        recyclerView.setAdapter(adapter);
        adapter.replaceItems(reportContents);
    }

    @OnClick({R.id.negative_tv, R.id.positive_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.negative_tv:
                dismiss();
                break;
            case R.id.positive_tv:
                // Checks run in order: empty text, more than 50 characters, then no reason chosen;
                // the first check that fails shows its toast and stops. For example, a
                // 51-character text is rejected before the reason is looked at.
                String content = reportContentEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.getInstance(getContext()).showToast("请填写举报内容");
                    return;
                }
                if (!TextUtils.isEmpty(content) && content.length() > 50) {
                    ToastUtil.getInstance(getContext()).showToast("举报内容超出50字");
                    return;
                }
                if (getSelectedType() == -1) {
                    ToastUtil.getInstance(getContext()).showToast("请选择举报内容");
                    return;
                }
                // The loading dialog is shown in this dialog's child fragment manager and is
                // dismissed in onReportResult.
                loadingDialog.show(getChildFragmentManager(), null);
                reportApi.report(getContext(), reportName, reportUid, beReportName, liveId, content, getSelectedType(), msgId, roomId, this);
                break;
        }
    }

    /**
     * Returns the type of the first selected reason, or -1 when none is selected; with the types
     * built in onCreate, a valid result is 1 to 4.
     */
    private int getSelectedType() {
        for (ReportContent content : reportContents) {
            if (content.isSelect()) {
                return content.getType();
            }
        }
        return -1;
    }

    @Override
    public void onReportResult(boolean success, ABaseModel model) {
        // The result can arrive after the dialog was detached; with no context, the toast and both
        // dismissals are skipped.
        if (getContext() == null) return;
        loadingDialog.dismissAllowingStateLoss();
        ToastUtil.getInstance(getContext()).showToast(success ? "举报成功" : "举报失败");
        // Success and failure both close the dialog; only the toast text differs.
        dismissAllowingStateLoss();
    }
}
