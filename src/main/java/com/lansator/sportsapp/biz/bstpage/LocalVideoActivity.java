/*
 * Lists the videos found on the device so one can be picked for upload. beforeSetContentView
 * closes the screen when external storage is not mounted, and otherwise reads the upload bean from
 * the intent. loadData queries a VideoLoader, copies each item into a VideoData with a thumbnail
 * saved to disk, and posts a message whose handler refreshes the adapter and ends pull-to-refresh.
 * The upload action passes the selected video and the upload bean to MyMediaListActivity, along
 * with a tab index derived from the media type, and then closes this screen.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LocalVideoAdapter;
import com.lansator.sportsapp.biz.BaseListActivity;
import com.lansator.sportsapp.core.ImageFileUtils;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.VideoItem;
import com.lansator.sportsapp.core.VideoLoader;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.model.VideoData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示本地视频的 Activity
 */
public class LocalVideoActivity extends BaseListActivity {

    /**
     * 传递 video 的 extra
     */
    public static final String EXTRA_VIDEO_DATA = "video_data";
    /**
     * 传递上传信息的 extra
     */
    public static final String EXTRA_UPLOAD_DATA = "upload_data";
    /**
     * 传递多张照片title的 extra
     */
    public static final String EXTRA_UPLOAD_PHOTOS_TITLE = "upload_photos_title";
    /**
     * 传递多个照片的 extra
     */
    public static final String EXTRA_UPLOAD_PHOTOS = "upload_photos";

    /**
     * Set by loadData; the refresh handler checks it before touching the adapter.
     */
    private VideoLoader videoLoader;

    private LocalVideoAdapter adapter;
    /**
     * Holds the thumbnail of the item most recently processed in loadVideos; it is overwritten for
     * each item.
     */
    Bitmap thumbnail;
    /**
     * The same list object is handed to the adapter, and loadVideos clears and refills it in
     * place.
     */
    private List<VideoData> videoList = new ArrayList<>();

    /**
     * Created while the activity is constructed, so its messages are handled on the main thread's
     * looper.
     */
    private RefreshHandler handler = new RefreshHandler(this);

    private UploadBean uploadBean;

    @Override
    protected BaseAdapter createAdapter() {
        return initPullView();
    }

    @Override
    protected void loadData(int pageIndex) {
        // A new loader is created on every load, including pull-to-refresh, so each refresh
        // re-reads the content query.
        videoLoader = new VideoLoader(this, getContentResolver(), VideoLoader.CONTENT_URI, 1);
        loadVideos(videoLoader);
        adapter.setVideos(videoList);
        // Posting the message defers notifyDataSetChanged and stopRefresh to a later main-thread
        // turn, after loadData has returned.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void beforeSetContentView() {
        if (!isSdCardMounted()) {
            ToastUtil.makeToast(this, "SD卡不存在", Toast.LENGTH_SHORT);
            // Returning here skips reading the extras, because the activity is already finishing.
            finish();
            return;
        }
        uploadBean = (UploadBean) getIntent().getSerializableExtra(EXTRA_UPLOAD_DATA);
    }

    @Override
    protected void bindViews() {
        setTitle("本地视频");
        this.setRightTextAction("上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.getSelectedVideo() != null) {
                    Intent intent = new Intent(LocalVideoActivity.this, MyMediaListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(EXTRA_VIDEO_DATA, adapter.getSelectedVideo());
                    bundle.putSerializable(EXTRA_UPLOAD_DATA, uploadBean);
                    intent.putExtras(bundle);
                    // Converts the media type into a zero-based tab index: media type 1 gives tab
                    // 0 (video), 2 gives 1 and 3 gives 2, matching MyMediaListActivity's TAB_
                    // constants.
                    intent.putExtra("showTag", uploadBean.getMediaType() - 1);
                    startActivity(intent);
                    // Finishing removes this list from the back stack, so pressing back on the
                    // upload screen does not return here.
                    finish();
                } else {
                    Toast.makeText(LocalVideoActivity.this, "暂未选择视频,请选择.", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    protected LocalVideoAdapter initPullView() {
        adapter = new LocalVideoAdapter(this);
        adapter.setVideos(videoList);
        return adapter;
    }

    private void loadVideos(final VideoLoader loader) {
        Resources resources = getResources();
        // The default image handed to getThumbnail is decoded once per load rather than once per
        // item.
        Bitmap b = BitmapFactory.decodeResource(resources,
                R.drawable.icon);
        videoList.clear();
        int count = loader.getCount();
        for (int i = 0; i < count; i++) {
            VideoItem item = loader.getItem(i);
            VideoData data = new VideoData();
            data.setPath(item.getPath());
            data.setDuration(item.getDuration());
            data.setName(item.getName());
            data.setId(item.getId());
            data.setSize(item.getSize());
            thumbnail = item.getThumbnail(false, null, b);
            // The thumbnail file name is the current time in milliseconds, written as a decimal
            // string.
            String thumbPathUri = String.valueOf(System.currentTimeMillis());
            File file = ImageFileUtils.saveBitmap(thumbnail, ImageFileUtils.THUMBNAIL_DIR, thumbPathUri);
            // The saved file's absolute path becomes the thumbnail URL, which MyMediaListActivity
            // later uses as the upload key.
            data.setThumbnailUrl(file.getAbsolutePath());
            videoList.add(data);
        }
    }

    private boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts; read-only mounts and every other storage state return false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    private class RefreshHandler extends Handler {
        WeakReference<LocalVideoActivity> activityRef;

        public RefreshHandler(LocalVideoActivity activity) {
            activityRef = new WeakReference<LocalVideoActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LocalVideoActivity activity = activityRef.get();
            // Only message 0 is handled, and loadData is what sends it.
            switch (msg.what) {
                case 0:
                    if (videoLoader != null) {
                        adapter.setVideos(videoList);
                        adapter.notifyDataSetChanged();
                        stopRefreshing();

                    }
                    break;
            }
        }
    }

    private void stopRefreshing() {
        getPullView().stopRefresh();
    }

}
