/*
 * A sound meter driven by a main-thread Handler. onResume opens a 44.1 kHz mono 16-bit AudioRecord
 * and schedules readLevel every 100 ms. readLevel takes whatever samples are buffered without
 * blocking and reports their RMS level. onPause cancels the schedule and releases the recorder.
 * The recorder and buffer are built afresh at each resume.
 */
package io.rong.push.notification;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.views.WaveformView;

/**
 * Tools menu item 7 (behind the menu's permission check): a sound meter. Reads the microphone every 100 ms,
 * feeds the RMS level (0..1) to WaveformView and shows it in dB (20 log10 of the RMS of the 16-bit samples).
 */
public class RongBridgeActivity extends AMapPermissionActivity {

    private static final int SAMPLE_RATE = 44100;
    private static final long PERIOD_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reader = this::readLevel;
    private AudioRecord recorder;
    private short[] buffer;
    private WaveformView waveformView;
    private TextView dbText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_sound);
        waveformView = findViewById(R.id.sound_waveform);
        dbText = findViewById(R.id.sound_db);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // At least a tenth of a second of samples: 44100 / 10 = 4410 shorts, or the device's
        // minimum if that is larger.
        buffer = new short[Math.max(size, SAMPLE_RATE / 10)];
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, buffer.length * 2);
        // If the recorder could not be set up, it is released and no read is scheduled, so
        // readLevel never runs against a null recorder.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            recorder = null;
            return;
        }
        recorder.startRecording();
        handler.postDelayed(reader, PERIOD_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending read before releasing keeps readLevel from touching the recorder
        // after it is nulled.
        handler.removeCallbacks(reader);
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    private void readLevel() {
        // The non-blocking read returns only samples that have already arrived, possibly none, so
        // the main thread is never held up.
        int read = recorder.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING);
        if (read > 0) {
            double sum = 0;
            for (int i = 0; i < read; i++) {
                sum += (double) buffer[i] * buffer[i];
            }
            // For example, full-scale samples of 32767 give about 0.99997 for the view and about
            // 90.3 dB. Silence (rms 0) shows 0 dB, because the max(1, …) floor keeps log10 away
            // from zero.
            double rms = Math.sqrt(sum / read);
            waveformView.addSample((float) (rms / 32768));
            dbText.setText(getString(R.string.sound_db, 20 * Math.log10(Math.max(1, rms))));
        }
        // Rescheduled whether or not samples came, until onPause removes it.
        handler.postDelayed(reader, PERIOD_MS);
    }
}
