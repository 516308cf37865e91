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
        checkBox.setOnCheckedChangeListener(null);
        boolean selected = marks.isType();
        checkBox.setChecked(selected);
        imageView.setVisibility(selected ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecks, and checks while the limit flag is unset, update the model's type,
                // the count and the indicator. A check past the limit is undone and shows the toast.
                if (!isChecked || !autoSelectLimitReached) {
                    marks.setType(isChecked);
                    if (isChecked) {
                        selectedCount++;
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount--;
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    Toast.makeText(context, "最多自动选择4个", Toast.LENGTH_SHORT).show();
                }

                // The flag is recomputed after each change. The fourth check makes selectedCount 4
                // and sets it. Unchecking lowers the count and clears it again.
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
