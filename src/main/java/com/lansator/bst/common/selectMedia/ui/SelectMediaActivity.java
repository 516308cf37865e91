/*
 * Lists the device's images or videos in a three-column grid and returns the tapped one to the
 * caller. onCreate reads the mode and fills the media list synchronously from the media store,
 * then attaches MediaAdapter, which binds thumbnails from that list. A tap builds the result
 * intent and finishes the activity; leaving without a tap gives the caller the default cancelled
 * result.
 */
package com.lansator.bst.common.selectMedia.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.selectMedia.bean.MediaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one image (mode 4) or video (mode 2) from the device's media store, newest first, and
 * returns it as a MediaBean under "result:media". The caller holds the storage permission.
 */
public class SelectMediaActivity extends BaseActivity {

    public static final String KEY_MODE = "mode", RESULT_MEDIA = "result:media";
    public static final int MODE_VIDEO = 2, MODE_IMAGE = 4;

    /**
     * Filled once in loadMedia before the adapter exists and never changed afterwards, so the
     * adapter needs no change notifications.
     */
    private final List<MediaBean> media = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any mode other than MODE_VIDEO, including a missing extra, lists images.
        boolean video = getIntent().getIntExtra(KEY_MODE, MODE_IMAGE) == MODE_VIDEO;
        setTitle(video ? "选择视频" : "选择图片");
        loadMedia(video);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new MediaAdapter());
        setContentView(grid);
    }

    private void loadMedia(boolean video) {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        int type = video ? MediaBean.TYPE_VIDEO : MediaBean.TYPE_IMAGE;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // The query may return null, and the grid then stays empty.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column requested.
                String path = cursor.getString(0);
                // Skips rows with no path or whose file no longer exists on disk, so every listed
                // path points at a file that could be loaded.
                if (path != null && new File(path).exists()) {
                    media.add(new MediaBean(type, path));
                }
            }
        } finally {
            // Closed in finally so that an exception while reading still releases the cursor.
            cursor.close();
        }
    }

    private void select(MediaBean bean) {
        Intent data = new Intent();
        // Works as an extra because MediaBean is Parcelable.
        data.putExtra(RESULT_MEDIA, bean);
        setResult(RESULT_OK, data);
        finish();
    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Gives square cells a third of the grid's width; before the grid is measured the
            // width is 0 and the cell height falls back to WRAP_CONTENT. Example: a grid 1080 wide
            // gives 360-pixel rows.
            int side = parent.getMeasuredWidth() / 3;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    side > 0 ? side : ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MediaBean bean = media.get(position);
            // Loads from the file path; centerCrop fills the square cell.
            Glide.with(SelectMediaActivity.this).load(new File(bean.getPath())).centerCrop().into((ImageView) holder.itemView);
            // A new listener on every bind, capturing this position's bean so that a recycled cell
            // selects what it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return media.size();
        }
    }

    /**
     * @param mode {@link #MODE_IMAGE} or {@link #MODE_VIDEO}
     */
    public static Intent createIntent(Context context, int mode) {
        Intent intent = new Intent(context, SelectMediaActivity.class);
        intent.putExtra(KEY_MODE, mode);
        return intent;
    }

    public static Intent newIntent(Context context, int mode) {
        return createIntent(context, mode);
    }
}
