/*
 * Lets the user pick up to a caller-given number of device images from a three-column grid whose
 * header tile launches the camera. loadData starts LoadPhotosTask, which reads image file paths
 * from the media store on a background thread, newest first, then replaces the adapter's items on
 * the UI thread. A successful capture is scanned into the media store, and the scan callback sets
 * mediaScanned and reloads so the first item gets selected. Confirming stores the selection in the
 * static PhotoData.list, sets RESULT_OK, sends a local broadcast with the caller's action and
 * finishes. start() is the entry point that supplies the limit and the action as extras.
 */
package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.adapter.PhotoAdapter;
import com.lansator.sportsapp.model.PhotoData;
import com.lansator.sportsapp.model.PhotoModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public class CustomPhotoGalleryActivity extends BasePtrRecycViewActivity {
    /**
     * Extra keys written by start() and read in buildAdapter; both sides must use these constants.
     */
    private static final String MAX_SELECT_EXTRA = "MAX_SELECT";
    private static final String FILTER_ACTION_EXTRA = "FILTER_ACTION";
    /**
     * Kept as a field so onDestroy can close a cursor the task left open.
     */
    private Cursor cursor;
    /**
     * Selection limit from the intent; stays 0 when the extra is absent.
     */
    private int maxSelect = 0;
    private String filterAction;
    /**
     * Set only by the scan callback after a capture, so the next load selects the first item.
     */
    private boolean mediaScanned = false;
    /**
     * Destination of the camera output; onActivityResult scans this file, so it must be set before
     * the capture intent starts.
     */
    private File captureFile;
    private Uri captureUri;

    /**
     * Loads all image paths off the UI thread and hands them to the adapter in onPostExecute.
     */
    class LoadPhotosTask extends AsyncTask<Void, Integer, String> {
        private final ArrayList<PhotoModel> loaded = new ArrayList<>();
        @Override
        protected String doInBackground(Void... params) {

            // Only the DATA column is read below, as a file path stored in model.uri.
            String[] projImage = new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID};
            // Sorted by modification date descending, so the newest image, such as a fresh
            // capture, comes first.
            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projImage,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

            // With zero rows, loaded stays empty and the adapter ends up cleared.
            int count = cursor.getCount();
            for (int i = 0; i < count; i++) {

                cursor.moveToPosition(i);
                int dataColumnIndex = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                PhotoModel model = new PhotoModel();
                model.uri = cursor.getString(dataColumnIndex);
                loaded.add(model);

            }
            // Closed as soon as the rows are copied into loaded.
            cursor.close();
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so the adapter can be changed here.
            super.onPostExecute(result);

            ((PhotoAdapter) adapter).clearItems();
            ((PhotoAdapter) adapter).addItems(loaded);

            // The first item is the most recently modified image because of the query's sort
            // order.
            if(mediaScanned)
                ((PhotoAdapter) adapter).selectFirstItem();
            else
                mediaScanned = false;

            ((PhotoAdapter) adapter).notifyDataSetChanged();

            startRefresh();
        }
    }

    /**
     * The adapter comes from buildAdapter, which also reads the extras and sets up the title bar.
     */
    @Override
    protected LoadMoreAdapter createAdapter() {
        return buildAdapter();
    }

    @Override
    protected void bindViews() {

    }

    /**
     * initRecycler casts adapter, so it needs adapter to be set during super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecycler();
        buildAdapter();
    }
    /**
     * Puts a camera icon in the grid header; tapping it captures a photo into a new file.
     */
    protected void initRecycler()
    {
        // 将拍照图标添加到headview
        ImageView mImageView = new ImageView(this);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据系统时间生成图片的名称，以当前时间+.jpg命名
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The name runs from year to milliseconds, so two captures within the same
                    // second still get different files.
                    String fileName = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date())
                            + ".jpg";
                    captureFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);
                    captureUri = Uri.fromFile(captureFile);
                    // EXTRA_OUTPUT makes the camera app write the full image to captureUri.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                    // Request code 1 is what onActivityResult checks for.
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(CustomPhotoGalleryActivity.this, "请确认已经插入SD卡", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mImageView.setImageResource(com.lansator.bstapplib.R.drawable.message_takephoto_icon);
        ((PhotoAdapter) adapter).setHeaderView(mImageView);
        ((PhotoAdapter) adapter).setSelectListener(new PhotoAdapter.OnSelectListener() {
            @Override
            public void onSelectChanged(int id, boolean select) {
                setRightEnabled(select);
                setRightText("选择(" + ((PhotoAdapter) adapter).getSelectedPhotos().size() + "/"
                        + maxSelect + ")");

            }
        });
    }
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three images per row.
        return new GridLayoutManager(this, 3);
    }

    /**
     * Reads maxSelect and filterAction before building the adapter, because both the label and the
     * adapter use them.
     */
    protected PhotoAdapter buildAdapter() {
        maxSelect = getIntent().getIntExtra(MAX_SELECT_EXTRA, 0);
        filterAction = getIntent().getStringExtra(FILTER_ACTION_EXTRA);
        setTitle("选择图片");
        setRightTextAction("选择(0/" + maxSelect + ")", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is passed through the static PhotoData.list, not the result intent,
                // which is null.
                Collection<PhotoModel> selecteds = ((PhotoAdapter) adapter).getSelectedPhotos().values();
                PhotoData.list = new ArrayList<>(selecteds);
                setResult(RESULT_OK, null);

                Intent intent = new Intent();
                // Receivers registered for filterAction are told that PhotoData.list now holds the
                // selection.
                intent.setAction(filterAction);
                LocalBroadcastManager.getInstance(CustomPhotoGalleryActivity.this).sendBroadcast(intent);
                finish();
            }
        });
        // Stays disabled until the select listener reports a selection.
        setRightEnabled(false);
        return new PhotoAdapter(this, maxSelect);
    }

    /**
     * action is ignored; each call starts a new task that reloads the full list.
     */
    @Override
    protected void loadData(int action) {
        new LoadPhotosTask().execute();
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a capture the user confirmed is scanned; a cancelled one changes nothing.
        if (1 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (null != captureFile) {
                    // The scan adds the new file to the media store so the reload's query can
                    // return it.
                    MediaScannerConnection.scanFile(this, new String[]{
                                    captureFile.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {

                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    CustomPhotoGalleryActivity.this.mediaScanned = true;
                                    loadData(1);
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes a cursor that a running task has not yet closed.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Launches with request code 1; the caller gets RESULT_OK and then reads PhotoData.list.
     */
    public static void start(Activity context, int maxSelect, String filterAction) {
        Intent i = new Intent(context, CustomPhotoGalleryActivity.class);
        i.putExtra(MAX_SELECT_EXTRA, maxSelect);
        i.putExtra(FILTER_ACTION_EXTRA, filterAction);
        context.startActivityForResult(i, 1);
    }
}
