/*
 * Drives the live-creation screen under Robolectric against a local fake server. Each test signs
 * in member 88, opens the screen in live mode as a non-expert, then clicks and reads toasts,
 * started intents and recorded requests. Answers are registered with server.answer before the
 * action, and server.settle is called after it so queued requests and responses are processed
 * before asserting. One test instead feeds a video file to the media uploader, outside the screen.
 */
package com.evvevel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevel.upload.BasePublishDemo;
import com.lansator.api.LocalServer;
import com.lansator.bst.biz.expert.MediaUploader;
import com.lansator.bst.biz.expert.SelectMediaDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Start a live broadcast / upload media (a fan names his live, then the publishing screen opens).
@RunWith(RobolectricTestRunner.class)
public class CreateLiveActivityTest {

    /**
     * One fake server per test instance; install in setUp and uninstall in tearDown bracket every
     * test.
     */
    private final LocalServer server = new LocalServer();
    private CreateLiveActivity create;

    @Before
    public void setUp() throws Exception {
        server.install();
        // Member id 88 reappears as memberId=88 in the posted live request checked below.
        SignIn.member(server, "88", 0);
        // as the camera entry of the live menu opens it for a fan
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLiveActivity.class)
                .putExtra("isExpert", 0).putExtra(CreateLiveActivity.mediaKey, CreateLiveActivity.modeLive);
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        create = Robolectric.buildActivity(CreateLiveActivity.class, intent).setup().get();
        server.settle();
    }

    @After
    public void tearDown() throws Exception {
        // Signs out before the server goes away, the reverse of the order used in setUp.
        SignIn.out();
        server.uninstall();
    }

    @Test
    public void aTitledLiveOpensThePublisher() throws Exception {
        assertEquals("给直播写个标题吧", ((EditText) create.findViewById(R.id.tv_title)).getHint().toString());
        ((EditText) create.findViewById(R.id.tv_title)).setText("今晚欧冠聊球");
        create.findViewById(R.id.iv_weixin).performClick(); // no share first
        server.settle();
        // With a title set and sharing declined, Start opens the publisher directly; no PostMedia
        // answer is registered in this test.
        create.findViewById(R.id.btnStart).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BasePublishDemo.class.getName(), next.getComponent().getClassName());
        assertEquals("今晚欧冠聊球", next.getStringExtra(CreateLiveActivity.titleKey));
        assertEquals(CreateLiveActivity.modeLive, next.getIntExtra(CreateLiveActivity.mediaKey, 0));
        // The creation screen closes itself once the publisher has been started.
        assertTrue(create.isFinishing());

        // The started intent is replayed into a real publisher to check that it accepts the title
        // and mode extras without finishing right away.
        BasePublishDemo publisher = Robolectric.buildActivity(BasePublishDemo.class, next).setup().get();
        server.settle();
        assertFalse(publisher.isFinishing());
    }

    @Test
    public void sharingFirstRegistersTheLiveSharesItsPageThenPublishes() throws Exception {
        // Registers the live id 6101, which the share link must carry.
        server.answer("Live/PostMedia", "{\"Status\":1,\"Data\":{\"id\":\"6101\"}}");
        ((EditText) create.findViewById(R.id.tv_title)).setText("今晚欧冠聊球");
        // No share toggle is clicked here, so sharing stays on and Start posts the live first.
        create.findViewById(R.id.btnStart).performClick();
        server.settle();

        // The recorded request is URL-encoded; decoding it lets the Chinese title be matched as
        // typed.
        String post = URLDecoder.decode(server.find("Live/PostMedia"), "UTF-8");
        assertTrue(post, post.contains("title=今晚欧冠聊球") && post.contains("memberId=88") && post.contains("mediaType=1"));
        // the newest screen first: the publisher, opened once the share was handed to the chooser
        assertEquals(BasePublishDemo.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The next started intent is the share chooser, which wraps the actual share intent as
        // EXTRA_INTENT.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text holds a page link built from the id the server returned, 6101.
        assertTrue(text, text.contains("liveshare.html?mid=6101"));
    }

    @Test
    public void anUnregisteredLiveIsNeitherSharedNorStarted() throws Exception {
        // Status 0 means the live was not registered, so neither a share nor the publisher
        // follows.
        server.answer("Live/PostMedia", "{\"Status\":0}");
        ((EditText) create.findViewById(R.id.tv_title)).setText("今晚欧冠聊球");
        create.findViewById(R.id.btnStart).performClick();
        server.settle();
        assertEquals("分享参数数据不正确!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(create.isFinishing());
    }

    @Test
    public void theDayPickerWithoutALoadedScheduleOnlyWarns() throws Exception {
        // the match schedule was not answered, so no schedule is loaded; the fan is typing a title
        shadowOf(create).setCurrentFocus(create.findViewById(R.id.tv_title));
        create.findViewById(R.id.btnDay).performClick();
        assertEquals("加载对阵数据失败", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void aFailedMediaUploadClosesItsProgress() throws Exception {
        // as the tab-0 media menu hands a recorded video to the uploader; the file server fails it
        Fragment tab = LocalServer.host(new Fragment());
        // The clip is an empty temp file; only its path is handed to the uploader.
        File clip = File.createTempFile("clip", ".mp4");
        MediaUploader.create(tab.getContext(), tab.getChildFragmentManager())
                .onMediaSelected(SelectMediaDialog.REQUEST_VIDEO, clip.getPath(), null);
        server.settle();
        // The uploader was given the tab's child fragment manager. An empty list there means any
        // progress shown for the failed upload has been removed.
        assertTrue(tab.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aLiveNeedsATitle() throws Exception {
        create.findViewById(R.id.btnStart).performClick();
        assertEquals("直播标题未设置.", ShadowToast.getTextOfLatestToast());
        // A missing title stops before any request: nothing was posted to PostMedia.
        assertNull(server.find("Live/PostMedia"));
        assertFalse(create.isFinishing());
    }
}
