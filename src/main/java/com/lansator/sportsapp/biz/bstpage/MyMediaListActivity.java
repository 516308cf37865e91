/*
 * Shows video, audio and album upload tabs and starts uploads for media handed over in the intent
 * extras. Only on first creation, not on state restore, a video extra whose file is non-empty is
 * uploaded using its thumbnail path as the key. A photo list extra is uploaded as one batch, keyed
 * from the first photo's path and given the passed title. The tab pager then opens on the index
 * from the showTag extra, defaulting to the video tab.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.AlbumUploadFragment;
import com.lansator.sportsapp.biz.fragment.bstpage.VideoUploadFragment;
import com.lansator.sportsapp.core.UFileManager;
import com.lansator.sportsapp.model.PhotoModel;
import com.lansator.sportsapp.model.UploadBean;
import com.lansator.sportsapp.model.VideoData;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.io.File;
import java.util.List;

public class MyMediaListActivity extends AbstractActivity {
    /**
     * Also serves as the page name for analytics in onResume and onPause.
     */
    private static final String TAG = "MyMediaListActivity";
    /**
     * 视频
     */
    public static final int TAB_VIDEO = 0;
    /**
     * 音频
     */
    public static final int TAB_AUDIO = 1;
    /**
     * 相片
     */
    public static final int TAB_PHOTO = 2;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Tab index read from the intent; 0, 1 and 2 match TAB_VIDEO, TAB_AUDIO and TAB_PHOTO.
     */
    private int showTag;
    private VideoUploadFragment videoFragment;
    private VideoUploadFragment audioFragment;
    private AlbumUploadFragment photoFragment;
    private List<PhotoModel> photoList;
    private VideoData videoData;
    private UploadBean uploadBean;
    private File defaultVideoFile = new File("/storage/sdcard1/DCIM/Camera/VID_20160717_154103.mp4");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint);
        // These keys are the same strings as LocalVideoActivity's EXTRA_VIDEO_DATA and
        // EXTRA_UPLOAD_DATA.
        videoData = getIntent().getExtras().getParcelable("video_data");
        uploadBean = (UploadBean) getIntent().getExtras().getSerializable("upload_data");
        // Checking savedInstanceState keeps a rotation or restore from starting the same upload
        // again.
        if (savedInstanceState == null && videoData != null) {
            String key = videoData.getThumbnailUrl();
            File videoFile = new File(videoData.getPath());
            // File.length returns 0 for a missing file, so a nonexistent path is skipped just like
            // an empty file.
            if (videoFile.length() > 0) {
                UFileManager.getInstance().uploadFile(key, videoFile, uploadBean);
            }
        }
        photoList = getIntent().getExtras().getParcelableArrayList("upload_photos");
        if (savedInstanceState == null && photoList != null) {
            // The whole batch shares one key, derived from the uri of the first photo.
            String key = DateFormatter.keyFromPath(photoList.get(0).uri);
            String photosTitle = getIntent().getStringExtra("upload_photos_title");
            File[] photoFiles = new File[photoList.size()];
            for (int i = 0; i < photoFiles.length; i++) {
                photoFiles[i] = new File(photoList.get(i).uri);
            }
            UFileManager.getInstance().uploadFiles(key, photosTitle, photoFiles);
        }
        initTitle();
        initTabs();
    }

    private void initTabs() {
        // Defaults to TAB_VIDEO when absent; LocalVideoActivity passes the media type minus 1.
        showTag = this.getIntent().getIntExtra("showTag", TAB_VIDEO);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        videoFragment = new VideoUploadFragment();
        // The pages are added with media types 1, 2 and 3 in the order video, audio, photo, so
        // each page index equals its media type minus 1.
        videoFragment.setMediaType(1);
        adapter.addFragment(videoFragment, "视频");
        audioFragment = new VideoUploadFragment();
        audioFragment.setMediaType(2);
        adapter.addFragment(audioFragment, "音频");
        photoFragment = new AlbumUploadFragment();
        photoFragment.setMediaType(3);
        adapter.addFragment(photoFragment, "相册");
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // The current item is set after the tabs are linked, so the tab strip selection follows
        // it.
        viewPager.setCurrentItem(showTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(TAG);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }


    /**
     * 设置标题
     */
    private void initTitle() {
        setTitle(R.string.bst_upload);
    }

}
