package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.AnswerMarkModel;

import java.util.List;

/**
 * Lists marks as checkboxes and counts selections up to a limit of four.
 */
public class AnswerMarkAdapter extends SimpleRecyclerAdapter<AnswerMarkModel.DataEntity.MarksEntity> {
    /**
     * Both fields are shared across all rows and change only through the checkbox listener.
     */
    int selectedCount;
    boolean autoSelectLimitReached;

    /**
     * 一个简单的Adapter
     *
     * @param context  上下文
     * @param layoutId 布局ID（列表中的每一项是这样的）
     * @param datas    数据（每一项都有的）
     */
    public AnswerMarkAdapter(Context context, int layoutId, List<AnswerMarkModel.DataEntity.MarksEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void bindItem(ViewHolder holder, final AnswerMarkModel.DataEntity.MarksEntity marks) {
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.box_gossi);
        final ImageView imageView = (ImageView) holder.getView(R.id.img_boxstate);
        checkBox.setText(marks.getMark());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The model's type follows the checkbox on every change, including changes made
                // after the limit is reached.
                marks.setType(isChecked);
                // While the limit flag is unset, each change adjusts the count and the indicator.
                // Once it is set, changes only show the toast.
                if (!autoSelectLimitReached) {
                    if (isChecked) {
                        selectedCount++;
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount--;
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(context, "最多自动选择4个", Toast.LENGTH_SHORT).show();
                }

                // The flag is recomputed after each change. The fourth check makes selectedCount 4
                // and sets it. After that, the count stays at 4.
                if (selectedCount >= 4) {
                    autoSelectLimitReached = true;
                } else {
                    autoSelectLimitReached = false;
                }
                Logger.info("aaa", "选中》》" + selectedCount);

            }
        });


    }
}
