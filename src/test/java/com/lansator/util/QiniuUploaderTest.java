/*
 * Uploads a three-byte recording through QiniuUploader while LocalServer serves an upload token
 * that the storage service refuses, then checks the callback. After settle, the token must have
 * been requested, success must be false and the address must be an empty string.
 */
package com.lansator.util;

import com.lansator.api.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

// Chat voice messages: the recording is stored first and only its address is sent.
@RunWith(RobolectricTestRunner.class)
public class QiniuUploaderTest {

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
    public void aRecordingTheStorageRefusesIsReportedAsNotSentWithoutAnAddress() throws Exception {
        // the storage service turns the token down, so nothing is stored
        server.answer("api/qiniu/getUploadToken", "{\"code\":0,\"Data\":{\"token\":\"expired\"}}");
        // Written to the app's cache directory so the uploader reads a real file.
        File recording = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        FileOutputStream out = new FileOutputStream(recording);
        out.write(new byte[]{1, 2, 3});
        out.close();

        // The array lets the anonymous callback store results, since captured locals must be
        // effectively final. If the callback never runs, the slots stay null and both asserts fail
        // rather than pass.
        final Object[] result = new Object[2];
        new QiniuUploader(RuntimeEnvironment.getApplication()).upload(recording.getPath(), new QiniuUploader.UploadCallback() {
            @Override
            public void onResult(boolean success, String msg, String url) {
                result[0] = success;
                result[1] = url;
            }
        });
        server.settle();

        assertNotNull(server.find("api/qiniu/getUploadToken"));
        assertEquals(false, result[0]);
        assertEquals("", result[1]);
    }
}
