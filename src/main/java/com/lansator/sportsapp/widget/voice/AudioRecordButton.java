/*
 * Hold-to-talk button that records microphone audio as AMR into the app cache. A press starts a
 * MediaRecorder; moving outside the button only marks the take as cancelled and changes the
 * prompt, and lifting or a system cancel stops it. stopRecord then either deletes the file or
 * hands its duration and path to the listener. startRecord and stopRecord share the recorder, file
 * and start time, and a failed start leaves the recorder null so that stopping does nothing.
 */
package com.lansator.sportsapp.widget.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;

/**
 * 按住说话按钮：按下开始录音，松开结束；手指移出按钮后松开则取消。不足 1 秒的录音丢弃。
 * 录完把时长（秒）和文件路径交给监听。
 */
public class AudioRecordButton extends AppCompatButton {

    /**
     * Shortest kept take in milliseconds: an 800 ms take is deleted with a toast, while a 2500 ms
     * take reaches the listener as 2.5 seconds.
     */
    private static final long MIN_DURATION = 1000;

    public interface AudioRecordListener {
        void onRecordFinished(float seconds, String filePath);
    }

    private AudioRecordListener listener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean cancel;

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioRecordFinishListener(AudioRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancel = false;
                setText("松开 结束");
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to the button, so any point past its edges counts as
                // outside; the text changes only when that state flips.
                boolean outside = event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight();
                if (outside != cancel) {
                    cancel = outside;
                    setText(cancel ? "松开手指，取消发送" : "松开 结束");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setText("按住 说话");
                // A system cancel always discards the take, even with the finger inside.
                stopRecord(cancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        try {
            // The name carries the current milliseconds, so each take gets its own file.
            audioFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, file, prepare, start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            releaseRecorder();
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecord(boolean discard) {
        if (recorder == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        try {
            // stop throws when nothing usable was recorded, which turns the take into a discard.
            recorder.stop();
        } catch (RuntimeException e) {
            discard = true;
        }
        releaseRecorder();
        // Checked only when the take is not already discarded, so a cancelled take shows no "too
        // short" toast.
        if (!discard && duration < MIN_DURATION) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            discard = true;
        }
        if (discard) {
            audioFile.delete();
        } else if (listener != null) {
            listener.onRecordFinished(duration / 1000f, audioFile.getAbsolutePath());
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
