/*
 * Shows the comments for one news item and lets a logged-in user post a comment or reply to one.
 * onCreate calls initList, which reads the news id and header text from the launching Intent,
 * wires paging and row taps, and makes the first loadComments request. The tell bar or a row tap
 * opens a bottom input popup; replyTarget carries the tapped comment through to postComment and is
 * cleared when the popup closes. A successful post closes the popup and reloads the list.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.NewsReplyModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ReplyListActivity extends AbstractActivity {


    @BindView(R.id.mListView)
    AbPullListView mListView;
    @BindView(R.id.tv_tell)
    TextView tvTell;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;

    /**
     * Shared with the adapter; loadComments changes it in place and then notifies the adapter, so
     * it must not be swapped for a new list.
     */
    private List<NewsReplyModel.DataEntity> dataList = new ArrayList<>();
    private ReplyListAdapter adapter;
    /**
     * Reset to 1 on pull-to-refresh and incremented on load-more.
     */
    private int page = 1; // 页数
    private int pageSize = 20; // 每页多少条数据
    /**
     * Holds the latest popup so postComment's response handler can check whether it is still open.
     */
    private PopupWindow popupWindow;
    private int newsId;
    /**
     * Comment being replied to, or null for a top-level comment; set by a row tap, read by
     * postComment, cleared on popup dismiss.
     */
    private NewsReplyModel.DataEntity replyTarget;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reply_list);
        ButterKnife.bind(this);
        setTitle(R.string.title_comment);
        initList();
        tvTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputPopup("请输入评论内容");
            }
        });
    }

    private void showInputPopup(String name) {
        if (!LoginChecker.ensureLoggedIn(this)) return;
        View contentView;
        contentView = View.inflate(this, R.layout.popupwindow_input, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets the outside-touchable popup actually dismiss on outside
        // touches and back presses.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The list only supplies a window to attach to; bottom gravity puts the input bar at the
        // screen's foot, and ADJUST_RESIZE keeps it above the keyboard.
        popupWindow.showAtLocation(mListView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing here keeps a reply target from leaking into a later top-level comment
                // opened from the tell bar.
                replyTarget = null;
            }
        });
        final EditText et_input = (EditText) contentView.findViewById(R.id.et_input);
        et_input.setHint(name);
        final TextView tv_post = (TextView) contentView.findViewById(R.id.tv_post);

        InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the soft keyboard along with the focusable popup.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The post button is enabled only while the field has text.
                tv_post.setEnabled(editable.length() > 0);
            }
        });

        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComment(et_input.getText().toString());
            }
        });
    }

    /**
     * 初始化列表和标题，并加载评论
     */
    private void initList() {
        adapter = new ReplyListAdapter(this, dataList);
        mListView.setAdapter(adapter);

        mListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                // With page 1 the response handler clears old rows before adding the fresh first
                // page.
                page = 1;
                loadComments();
            }

            @Override
            public void onLoadMore() {
                // With page 2 the handler keeps existing rows and appends the new ones.
                page++;
                loadComments();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions run one ahead of adapter indexes, so a tap at position 1 reads
                // item 0; the target is set before the popup opens so postComment can cite it.
                replyTarget = (NewsReplyModel.DataEntity) adapter.getItem(i - 1);
                showInputPopup("回复：" + replyTarget.getNickName());
            }
        });

        Intent intent = getIntent();
        // Falls back to 0 when no id was passed, and that 0 is sent as the Id parameter.
        newsId = intent.getIntExtra("id", 0);


        String title = intent.getStringExtra("title");
        String source = intent.getStringExtra("source");
        String posttime = intent.getStringExtra("posttime");

        tvTitle.setText(title);
        // String concatenation prints "null" for a missing source or post time.
        tvSource.setText("来源：" + source + " " + posttime);

        loadComments();
    }

    /**
     * 加载评论列表
     */
    private void loadComments() {
        // Built by hand: only the nickname is percent-encoded, the other values are appended as
        // they are.
        String url = "https://news.example/news.php?s=news/getComments&Type=0&NickName="
                + Uri.encode(MyApplication.getCurrentUser().getNickName())
                + "&memberId=" + MyApplication.getCurrentUser().getUserId()
                + "&app=1"
                + "&v=" + LoginChecker.getVersionName(this)
                + "&serial=" + LoginChecker.getDeviceId(this)
                + "&Id=" + newsId
                + "&page=" + page
                + "&pageSize=";
        Log.e("aa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                NewsReplyModel model = JsonHelper.fromJson(s, NewsReplyModel.class);
                if (null == model) return;
                // Load-more follows the hasNext flag even when this page has no rows.
                mListView.setPullLoadEnable(model.isHasNext());
                List<NewsReplyModel.DataEntity> data = model.getData();
                // An empty page returns before clearing, so rows already shown stay.
                if (null == data || data.size() <= 0) return;
                if (page == 1) dataList.clear();
                dataList.addAll(data);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mListView.stopRefresh();
            }
        });


    }


    /**
     * 发布评论
     */
    private void postComment(String Content) {
        String encodedContent;
        try {
            // Form encoding turns "a b&c" into "a+b%26c", so an ampersand in the comment cannot
            // split the query.
            encodedContent = URLEncoder.encode(Content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this raw-text fallback is
            // not expected to run.
            encodedContent = Content;
        }

        // CiteCommentId, carrying the replied-to comment's id, is added only when replyTarget is
        // set.
        String url = "https://news.example/news.php?s=news/CommentComment&Type=0&NickName="
                + Uri.encode(MyApplication.getCurrentUser().getNickName())
                + "&uid=" + MyApplication.getCurrentUser().getUserId()
                + "&app=1"
                + "&v=" + LoginChecker.getVersionName(this)
                + "&serial=" + LoginChecker.getDeviceId(this)
                + "&Id=" + newsId
                + "&Content=" + encodedContent
                + "&HeadImgUrl=" + MyApplication.getCurrentUser().getIcon()
                + (null == replyTarget ? "" : "&CiteCommentId=" + replyTarget.getId());
        Log.e("aa", url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                // The reload happens only if the popup is still open when the response arrives,
                // and it uses the current page value.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    loadComments();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }
        });

    }

}
