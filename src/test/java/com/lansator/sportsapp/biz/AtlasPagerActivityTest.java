/*
 * Covers two image screens: the atlas pager, fed a canned three-photo set, and the media picker,
 * fed by a content provider registered under the media store authority. The atlas test checks the
 * requested id, the page count and that the title follows the pager position. The picker test
 * checks that tapping the only grid cell returns that file as the result. MediaFiles answers every
 * query with one row holding the path set on it, so the picker sees exactly one picture.
 */
package com.lansator.sportsapp.biz;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.LocalServer;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bstapplib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Image viewing and picking (an expert's photo set page by page; picking a picture from the device).
@RunWith(RobolectricTestRunner.class)
public class AtlasPagerActivityTest {

    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.install();
    }

    @After
    public void tearDown() throws Exception {
        server.uninstall();
    }

    @Test
    public void aPhotoSetIsPagedWithItsPositionInTheTitle() throws Exception {
        server.answer("Livev53/GetAtlas", "{\"Status\":1,\"Data\":{\"list\":[{\"FID\":1,\"FIMG\":\"http://img.example/1.jpg\","
                + "\"FDESC\":\"赛前热身\"},{\"FID\":2,\"FIMG\":\"http://img.example/2.jpg\",\"FDESC\":\"进球瞬间\"},"
                + "{\"FID\":3,\"FIMG\":\"http://img.example/3.jpg\",\"FDESC\":\"赛后庆祝\"}]}}");
        // as the expert page opens a photo set
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtlasPagerActivity.class)
                .putExtra(AtlasPagerActivity.ID_KEY, "77").putExtra(AtlasPagerActivity.TITLE_KEY, "德比图集");
        // The activity is built from the intent carrying the id and title extras, then settled so
        // the canned answer fills the pager.
        AtlasPagerActivity atlas = Robolectric.buildActivity(AtlasPagerActivity.class, intent).setup().get();
        server.settle();

        // The id extra is sent as the mediaId query parameter of the atlas request.
        assertTrue(server.find("Livev53/GetAtlas").contains("mediaId=77"));
        TextView title = (TextView) atlas.findViewById(R.id.TitleText_Abstract);
        // The title joins the title extra with the 1-based position over the count, so page 0 of 3
        // shows (1/3).
        assertEquals("德比图集(1/3)", title.getText().toString());
        ViewPager pager = (ViewPager) atlas.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to index 1 updates the title to (2/3) right away, without settling.
        pager.setCurrentItem(1);
        assertEquals("德比图集(2/3)", title.getText().toString());
    }

    @Test
    public void aPictureIsPickedFromTheDevice() throws Exception {
        // A temporary file supplies an actual path for the picker to list and return.
        File photo = File.createTempFile("match", ".jpg");
        // The provider is created under the media store authority so the picker's queries reach
        // it. Its path must be set before the picker starts and queries.
        Robolectric.buildContentProvider(MediaFiles.class).create(MediaStore.AUTHORITY).get().path = photo.getPath();
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class,
                SelectMediaActivity.newIntent(RuntimeEnvironment.getApplication(), SelectMediaActivity.MODE_IMAGE)).setup().get();
        // The grid is the first child of the content view. It is laid out at 720 by 1200 so its
        // single cell is bound.
        RecyclerView grid = (RecyclerView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1200);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result intent carries the picked MediaBean as a parcelable, whose path must equal
        // the temporary file's path.
        MediaBean picked = shadowOf(picker).getResultIntent().getParcelableExtra(SelectMediaActivity.RESULT_MEDIA);
        assertEquals(photo.getPath(), picked.getPath());
        assertTrue(picker.isFinishing());
    }

    /** the device's media store, holding one picture */
    public static class MediaFiles extends ContentProvider {
        /**
         * The path returned in the single row; it stays null until the test sets it after
         * creation.
         */
        String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and order, so every query returns one row
            // with only the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write methods store nothing: insert returns null, and delete and update report zero
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
