/*
 * Manages a grid of photos chosen for upload, followed by an add button tile while fewer than
 * maxCount photos are present. Each item is a remote url, a drawable resource, or a local file
 * path, and bindItem picks the image source in that order. Tapping the add tile opens the custom
 * gallery for the free slots. Tapping delete removes a photo and calls refresh, which keeps the
 * add tile last. getPhotos strips the add tile before returning the data, so refresh must run
 * afterwards if the grid should show it again.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.biz.CustomPhotoGalleryActivity;
import com.lansator.sportsapp.core.DensityUtil;
import com.lansator.sportsapp.model.PhotoModel;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.io.IOException;
import java.util.List;

public class UploadPhotoReviewAaptert extends LoadMoreAdapter {

    /**
     * Tracks whether addButton is in the data, so it is removed before being re-added and never
     * appears twice.
     */
    private boolean hasAddButton = false;

    private PhotoModel addButton;
    private int maxCount = 10;
    private String galleryTag;
    private int index = 0;

    public UploadPhotoReviewAaptert(Context context,String galleryTag, int maxCount) {
        super(context);
        this.galleryTag = galleryTag;
        this.maxCount = maxCount;
        // The add button is the resource item built here and is added at once, so a new adapter
        // shows a single add tile.
        addButton = new PhotoModel(R.drawable.pictures_add);
        addItem(addButton);
        hasAddButton = true;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    public ViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        final PhotoModel photo = (PhotoModel) getItem(position);
        if (!TextUtils.isEmpty(photo.url)) {
            // A view reused from another item may still hold an AsyncTask in its tag; it is
            // cancelled unless already cancelled, before the url image is displayed.
            Object o = holder.iv.getTag();
            if (o != null && o instanceof AsyncTask) {
                AsyncTask task = (AsyncTask) o;
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
           imageLoader.displayImage(DateFormatter.buildImageUrl(photo.url), holder.iv, avatarOptions);
        } else if (photo.resourceId != 0) {
            // The same tag cleanup runs before a drawable is set. Local files go straight to
            // ScreenUtil.loadLocalImage instead.
            Object o = holder.iv.getTag();
            if (o != null && o instanceof AsyncTask) {
                AsyncTask task = (AsyncTask) o;
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
            holder.iv.setImageResource(photo.resourceId);
        } else {
            ScreenUtil.loadLocalImage(holder.iv, photo.uri);
        }

        //如果是添加按钮，则不显示删除按钮
        if (photo.resourceId != 0) {
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
        }

        //显示正方形的图片
        DensityUtil.resizeView(context, holder.iv, 1, 1, 5, 3);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bitmap bitmap = null;
                // A url photo is loaded synchronously through the image loader. Anything else is
                // read as a file through the content resolver, and a read error is printed and
                // leaves bitmap null.
                if (!TextUtils.isEmpty(photo.url)) {
                    bitmap = com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImageSync(DateFormatter.buildImageUrl(photo.url), avatarOptions);
                } else {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse("file://" + photo.uri));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The add tile has no url, so it also goes through the file read above and
                    // then opens the gallery. The count asked for is maxCount minus the item count
                    // plus one: with maxCount 10 and three photos plus the add tile (size 4), it
                    // asks for 7.
                    if(photo.resourceId!=0){
                        CustomPhotoGalleryActivity.start((Activity) context, maxCount - getData().size()+1,galleryTag);
                        return;
                    }
                }

                if (bitmap == null) return;
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refresh after removal puts the add tile back at the end once the photo count is
                // below maxCount.
                removeItem(photo);
                refresh();
            }
        });
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    public List<PhotoModel> getPhotos() {
        // Removes the add tile so only photos are returned. hasAddButton is cleared, and the tile
        // stays gone until refresh or reset runs.
        if(hasAddButton){
            removeItem(addButton);
            hasAddButton = false;
        }
        return getData();
    }

    public void refresh(){
        // The add tile is always removed first and re-added last, which keeps it as the final
        // item. It returns only while the photo count is below maxCount: with maxCount 10, nine
        // photos get the tile and ten do not.
        if(hasAddButton){
            removeItem(addButton);
            hasAddButton = false;
        }

        if(getData().size()<maxCount){
            addItem(addButton);
            hasAddButton = true;
        }

        notifyDataSetChanged();
    }


    /**
     * Clears every item, then refresh adds the add tile back, leaving only that tile when maxCount
     * is above zero.
     */
    public void reset(){
        clearItems();
        refresh();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_delete)
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
