/*
 * Backs a grid of news modules and lets one module be marked selected and then removed. Each row
 * shows the module's name, but the text is blanked for the selected position and, when
 * showLastItem is false, for the final position. Adding, selecting and removing refresh the view.
 * Replacing the list or toggling showLastItem does not.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.NewsModules;

import java.util.List;

public class NewsModulesAdapter extends BaseAdapter {
    private TextView itemText;
    private Context context;

    public List<NewsModules> getModules() {
        return modules;
    }

    /**
     * Public and replaceable through setModules without a refresh, so callers must call
     * notifyDataSetChanged themselves after swapping it.
     */
    public List<NewsModules> modules;

    /**
     * When false, the last row is drawn with empty text.
     */
    boolean showLastItem = true;
    /**
     * 记录选中的位置
     */
    public int selectedPosition = -1;

    @Override
    public Object getItem(int position) {
        return getModule(position);
    }

    public NewsModulesAdapter(Context context, List<NewsModules> modules) {
        super();
        this.context = context;
        this.modules = modules;

    }


    public void addModule(NewsModules module) {
        modules.add(module);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * A selection must exist first: with selectedPosition at -1, List.remove(int) throws. After
     * removal the selection resets to none.
     */
    public void removeSelectedModule() {
        this.modules.remove(this.selectedPosition);
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modules == null ? 0 : modules.size();
    }

    /**
     * 得到Item
     *
     * @param position
     * @return
     */
    public NewsModules getModule(int position) {
        // Returns null only for a null or empty list. An out-of-range position on a non-empty list
        // still throws.
        if (modules == null || modules.size() == 0) {
            return null;
        }
        return modules.get(position);
    }

    public void setModules(List<NewsModules> list) {
        this.modules = list;
    }

    public boolean isShowLastItem() {
        return showLastItem;
    }

    public void setShowLastItem(boolean showLastItem) {
        this.showLastItem = showLastItem;
    }

    /**
     * 得到Item的Id
     *
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 显示Item项的
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call and convertView is ignored. The itemText field just
        // holds the latest row's label.
        convertView = LayoutInflater.from(context).inflate(R.layout.activity_addnewsmodules_item, null);
        itemText = (TextView) convertView.findViewById(R.id.text_item);

        NewsModules module = getModule(position);
        itemText.setText(module.getFNAME());

        // With 5 modules and showLastItem false, position 4 shows no text. The selected position
        // is blanked the same way.
        if (!showLastItem && position == modules.size() - 1) {//最后一项
            itemText.setText("");
        }
        //被选中的模块清空文字
        if (selectedPosition == position) {
            itemText.setText("");
        }
        return convertView;
    }
}
