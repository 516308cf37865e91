/*
 * Shows a list of photos through LoadMoreAdapter, each with a check box, and keeps the chosen
 * photos in a map keyed by adapter position. Checking a box adds the photo only if its file exists
 * on disk and the selection stays within maxSelectCount, and unchecking removes it. Each change is
 * reported to the optional OnSelectListener along with whether anything is selected.
 * selectFirstItem adds position 1 directly, and getSelectedPhotos hands out the live map.
 */
package com.lansator.sportsapp.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.DensityUtil;
import com.lansator.sportsapp.model.PhotoModel;
import com.lansator.sportsapp.util.ScreenUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PhotoAdapter extends LoadMoreAdapter<PhotoModel,PhotoAdapter.ViewHolder> {
    /**
     * Keys are Integer adapter positions and values are the PhotoModel at that position; each bind
     * reads a row's check state from this map.
     */
    private Map selectedPhotos=new HashMap();
    private OnSelectListener listener;
    private int maxSelectCount;

    private ContentResolver contentResolver;

    public PhotoAdapter(Context context,int max) {
        super(context);
        maxSelectCount=max;
        contentResolver = context.getContentResolver();

    }
    public void setSelectListener(OnSelectListener listener){
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_photo,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, final int position) {
        final PhotoModel photo= getItem(position);
        ScreenUtil.loadImage(holder.ivPhoto,photo.uri);
        DensityUtil.setImageSize(context, holder.ivPhoto, 50, 50, 5, 3);
        // 先移除旧监听，避免setChecked时触发
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Without this, a recycled holder would show the check state of its previous position.
        holder.cb.setChecked(selectedPhotos.containsKey(position));
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    File file = new File(photo.uri);
                    if (!file.exists()) {
                        Toast.makeText(context, "该图片只有缩略图,未找到图片文件。", Toast.LENGTH_SHORT).show();
                        // setChecked(false) re-enters this listener through the unchecked branch,
                        // which removes the position and notifies the listener before this call
                        // returns.
                        holder.cb.setChecked(false);
                        return;
                    }
                    selectedPhotos.put(position, getItem(position));
                    // The photo is added first and removed if the count then exceeds the cap. With
                    // a cap of 3 and 3 selected, a fourth makes the size 4, so it is undone.
                    if (selectedPhotos.size() > maxSelectCount) {
                        Toast.makeText(context, "最多选择" + maxSelectCount + "张图片", Toast.LENGTH_SHORT).show();
                        holder.cb.setChecked(false);
                        selectedPhotos.remove(position);
                    }
                } else {
                    selectedPhotos.remove(position);
                }
                if (listener != null) {
                    listener.onSelectChanged(position, selectedPhotos.keySet().size() > 0);
                }
            }
        });

    }

    public void selectFirstItem(){
        // Counts the new entry before adding it: with a cap of 1 and one photo chosen, 1 + 1 > 1
        // rejects it. The check box at position 1 is not touched here and reflects the map only
        // when that row is next bound.
        if(selectedPhotos.size()+1 > maxSelectCount){
            Toast.makeText(context, "最多选择" + maxSelectCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedPhotos.put(1, getItem(1));
        if (listener != null) {
            listener.onSelectChanged(1, selectedPhotos.keySet().size() > 0);
        }
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.cb)
        CheckBox cb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
    public interface OnSelectListener{
        void onSelectChanged(int position,boolean isSelect);
    }

    /**
     * Returns the map itself, so changes made by a caller alter the adapter's selection.
     */
    public Map getSelectedPhotos() {
        return selectedPhotos;
    }
}
