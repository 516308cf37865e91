/*
 * Adapts a list of experts to a grid of image-and-name cells and supports drag reordering through
 * DragSortable. Tapping an expert cell opens that expert's detail screen after a login check. In
 * grid mode one extra "更多" cell is added after the experts and opens BstProductMoreActivity. A
 * drag view calls setHiddenPosition() to hide the dragged cell and moveItem() to reorder the
 * shared list.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.moreExpert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.ExpertsListModel;
import com.lansator.sportsapp.widget.DragSortable;

import java.util.Collections;
import java.util.List;

public class ExpertGridAdapter extends BaseAdapter implements DragSortable {
    private Context context;
    /**
     * Image loads are cached in memory and on disk, and the same default drawable is shown while
     * loading, on failure, and for an empty URL.
     */
    protected DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.imgdefault).showImageOnFail(R.drawable.imgdefault).showImageOnLoading(R.drawable.imgdefault).build();
    private List<ExpertsListModel.DataEntity> experts;
    /**
     * Index of the cell to draw invisible; -1 means no cell is hidden.
     */
    private int hiddenPosition = -1;
    private LayoutInflater inflater;
    /**
     * Grid mode (home page) adds a trailing "更多" cell that opens the full, sortable expert list.
     */
    private boolean gridMode;

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return getExpert(i);
    }

    public ExpertGridAdapter(Context context, List<ExpertsListModel.DataEntity> items) {
        this.experts = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // In grid mode, 5 experts give 6 cells, and the last cell is the "更多" cell.
        return this.experts.size() + (gridMode ? 1 : 0);
    }

    public ExpertsListModel.DataEntity getExpert(int position) {
        // This reads the list directly, so the caller must pass an index below experts.size(). In
        // grid mode the trailing cell's index is out of that range.
        return this.experts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused, so a view that
        // getView() returns never carries over listeners or visibility from an earlier cell.
        View view = this.inflater.inflate(R.layout.grid_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_image);
        TextView textView = (TextView) view.findViewById(R.id.item_text);
        // In grid mode the index equal to experts.size() is the trailing "更多" cell, which is
        // checked before any expert lookup.
        if (gridMode && position == this.experts.size()) {
            imageView.setImageResource(R.drawable.imgdefault);
            textView.setText("更多");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, BstProductMoreActivity.class));
                }
            });
            return view;
        }
        final ExpertsListModel.DataEntity expert = getExpert(position);
        ImageLoader.getInstance().displayImage(expert.getHeadImg(), imageView, this.displayOptions);
        textView.setVisibility(View.VISIBLE);
        textView.setText(expert.getExpertName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity here, so this adapter must be built with an
                // Activity context.
                if (LoginChecker.ensureLoggedIn((Activity) ExpertGridAdapter.this.context)) {
                    ExpertGridAdapter.this.context.startActivity(ExpertDetailActivity.start(ExpertGridAdapter.this.context, String.valueOf(expert.getExpertId())));
                }
            }
        });
        // The item being dragged stays hidden in the grid
        if (position == this.hiddenPosition) {
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Moves the element at oldPosition to newPosition by swapping it one step at a time. For
     * [A,B,C,D] with old 1 and new 3, the swaps give [A,C,B,D] and then [A,C,D,B]. The final set
     * writes B at index 3, where it already is. When the two indices are equal, no swaps happen.
     */
    @Override
    public void moveItem(int oldPosition, int newPosition) {
        ExpertsListModel.DataEntity oldObject = this.experts.get(oldPosition);
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(this.experts, i, i + 1);
            }
        } else if (oldPosition > newPosition) {
            for (int i2 = oldPosition; i2 > newPosition; i2--) {
                Collections.swap(this.experts, i2, i2 - 1);
            }
        }
        this.experts.set(newPosition, oldObject);
    }

    @Override
    public void setHiddenPosition(int position) {
        // Redrawing the grid applies the new hidden index at once, because getView() checks it for
        // every cell.
        this.hiddenPosition = position;
        notifyDataSetChanged();
    }
}
