/*
 * Lets the user pick a topic, in one of two modes set by whether an ExpertTypeAndTopIC extra is
 * passed. Without it, a header lets the user type a topic, and "完成" or tapping a listed topic
 * returns the topic wrapped as "#topic#" with TOPIC_RESULT_CODE. With it, tapping a topic opens
 * ExpertTypeMoreActivity in topic mode for that topic's id. loadData fills topicList, which the
 * adapter shares, 20 topics per page.
 */
package com.lansator.sportsapp.biz.live;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.MyAbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LiveTopicAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.ExpertTypeAndTopIC;
import com.lansator.sportsapp.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:选择话题界面
 */
public class TopicListActivity extends BaseListActivity {

    /**
     * Request code callers pass when starting this screen for a result. The result code below
     * marks a chosen topic.
     */
    public static final int TOPIC_REQUEST_CODE = 0xd3;
    public static final int TOPIC_RESULT_CODE = 0x70;
    /**
     * The adapter is built on this same reference, so it must be assigned before createAdapter
     * runs and only changed in place.
     */
    private List<TopicModel.DataEntity.ListEntity> topicList;

    public static final String EXTRA_EXPERT_TYPE_ITEM = "expertype_item";
    private ExpertTypeAndTopIC expertTypeItem;
    /**
     * Only set in the free-entry mode, where the header exists.
     */
    private ViewHolder viewHolder;

    @Override
    protected BaseAdapter createAdapter() {
        return initPullView();
    }

    @Override
    protected void loadData(final int page) {
        String url = ApiUrls.topicListUrl + "?pageIndex=" + page + "&pageSize=20";
        Logger.info("aaa", url);
        httpClient.get(url, new MyAbStringHttpResponseListener<TopicModel>() {
            @Override
            public void onSuccess(int statusCode, TopicModel model) {
                super.onSuccess(statusCode, model);
                if (model != null) {
                    if (model.getStatus() == 1) {
                        TopicModel.DataEntity dataEntity = model.getData();
                        if (dataEntity != null) {
                            List<TopicModel.DataEntity.ListEntity> list = dataEntity.getList();
                            // An empty page leaves the list untouched, so even on page 1 the
                            // earlier items stay.
                            if (list.size() > 0) {
                                if (page == 1) {
                                    topicList.clear();
                                }
                                topicList.addAll(list);
                            }
                            ((LiveTopicAdapter) adapter).notifyDataSetChanged();
                            // Load-more stays enabled only while the server reports more pages.
                            getPullView().setPullLoadEnable(dataEntity.isHasNext());
                        }
                    } else {
                        // A status other than 1 shows the server's own message.
                        ToastUtil.show(TopicListActivity.this, model.getMsg(), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopLoading(page);
            }
        }, TopicModel.class);
    }

    @Override
    protected void beforeSetContentView() {
        // Null when the caller sends no extra, and that null selects the mode used in bindViews.
        expertTypeItem = (ExpertTypeAndTopIC) getIntent().getSerializableExtra(EXTRA_EXPERT_TYPE_ITEM);
    }

    @Override
    protected void bindViews() {
        setTitle("选择话题");
        setRootBackground(getResources().getColor(R.color.white));
        topicList = new ArrayList<>();

        //头布局
        if (expertTypeItem == null) {
            // The typed topic is returned only if it is non-empty and contains no "#". For
            // example, "abc" comes back as "#abc#".
            setRightTextAction("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String topicStr = viewHolder.etTopicStr.getText().toString();
                    if (AbStrUtil.isEmpty(topicStr)) {
                        return;
                    }
                    // "#" marks the topic's start and end in the result, so it is rejected inside
                    // the text.
                    if (topicStr.contains("#")) {
                        ToastUtil.show(TopicListActivity.this, "包含非法字符", Toast.LENGTH_LONG);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("topic", "#" + topicStr + "#");
                    setResult(TOPIC_RESULT_CODE, intent);
                    finish();
                }
            });

            // The header takes list position 0, so the list positions of topics are shifted by
            // one.
            View headerView = View.inflate(this, R.layout.head_topic_list, null);
            viewHolder = new ViewHolder(headerView);
            getPullView().addHeaderView(headerView);

            viewHolder.etTopicStr.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The clear icon shows only while the field has text.
                    if (AbStrUtil.isEmpty(viewHolder.etTopicStr.getText().toString())) {
                        viewHolder.ivClear.setVisibility(View.GONE);
                    } else {
                        viewHolder.ivClear.setVisibility(View.VISIBLE);
                    }
                }
            });

            viewHolder.ivClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text fires afterTextChanged, which hides the clear icon again.
                    viewHolder.etTopicStr.setText("");
                }
            });
        }


        getPullView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the list's wrapping adapter, which accounts for the
                // header. The header row has no item, so a tap on it returns null and is ignored.
                TopicModel.DataEntity.ListEntity topicTypeInfo = (TopicModel.DataEntity.ListEntity) parent.getAdapter().getItem(position);
                if (topicTypeInfo == null) {
                    return;
                }

                if (expertTypeItem == null) {
                    Intent intent = new Intent();
                    intent.putExtra("topic", "#" + topicTypeInfo.getTopic() + "#");
                    setResult(TOPIC_RESULT_CODE, intent);
                    finish();
                } else {
                    // Type 1 makes ExpertTypeMoreActivity use the topic endpoint, with the topic
                    // id sent as a string.
                    Intent intent = new Intent(TopicListActivity.this, ExpertTypeMoreActivity.class);
                    intent.putExtra(ExpertTypeMoreActivity.TYPE_TOPIC_KEY, 1);
                    intent.putExtra(ExpertTypeMoreActivity.TITLE_KEY, topicTypeInfo.getTopic());
                    intent.putExtra(ExpertTypeMoreActivity.TYPE_ID_KEY, topicTypeInfo.getTopicId() + "");
                    startActivity(intent);
                }

            }
        });
    }

    protected LiveTopicAdapter initPullView() {
        return new LiveTopicAdapter(this, topicList);
    }

    /**
     * Holds the header's input field and clear button, bound from the inflated header view.
     */
    static class ViewHolder {
        @BindView(R.id.et_topic_str)
        EditText etTopicStr;
        @BindView(R.id.iv_clear)
        ImageView ivClear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
