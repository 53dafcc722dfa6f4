/*
 * Shows live readings from the device's default sensor of type 5 in a text view, using a screen
 * with a transparent status bar. onCreate gets the sensor manager and sensor, and shows a short
 * toast if no such sensor exists. onResume registers this activity as the listener for that
 * sensor, and onPause removes it. onSensorChanged formats the first value of each event into the
 * text view. Every text shown or passed on is built at runtime by xorDecodeToString.
 */
package com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvezo.entsearch.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import unnamed.NullChecks;
import unnamed.Nullable2;

public final class SolitaireActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Set only in onCreate, so onPause and onResume rely on onCreate having run first.
     */
    public SensorManager sensorManager;

    @Nullable2
    public Sensor lightSensor;

    @Nullable2
    public TextView lightTextView;

    /**
     * Because xorBytes works in place, the array passed as encrypted is overwritten with the
     * decoded bytes before they are read as UTF-8.
     */
    public static String xorDecodeToString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        var dataLength = data.length;
        var keyLength = key.length;
        var keyIndex = 0;
        // For example, with five data bytes and a two-byte key, the key indexes run 0,1,0,1,0.
        // Empty data returns at once, while an empty key with non-empty data throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dataLength + SolitaireActivity.class.getName().length() - SolitaireActivity.class.getName().length(); i++, keyIndex++) {
            if (keyIndex >= keyLength) {keyIndex = 0;}
            data[i] = (byte) (data[i] ^ key[keyIndex]);
        }
        return data;
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iiIiIiiI1iiiI1iiI);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();

        lightTextView = findViewById(R.id.iiI11iiIiiiI1iIi);

        var serviceName = xorDecodeToString(new byte[]{}, new byte[]{});

        // The decoded service name decides what comes back, and the cast below throws
        // ClassCastException unless it is a SensorManager.
        Object systemService = getSystemService(
                serviceName
        );

        NullChecks.checkNotNull(systemService, xorDecodeToString(new byte[]{}, new byte[]{}));
        this.sensorManager = (SensorManager) systemService;

        var sensorManager = this.sensorManager;

        if (sensorManager == null) {

            NullChecks.throwUninitialized(xorDecodeToString(new byte[]{}, new byte[]{}));
            sensorManager = null;
        }

        this.lightSensor = sensorManager.getDefaultSensor(5);
        var lightSensor = this.lightSensor;

        if (lightSensor == null) {

            // The activity keeps running without a sensor, so the text view keeps its layout text.
            Toast.makeText(this, xorDecodeToString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        var sensorManager = this.sensorManager;

        if (sensorManager == null) {

            NullChecks.throwUninitialized(xorDecodeToString(new byte[]{}, new byte[]{}));
            sensorManager = null;
        }

        // Removes every registration of this listener, so no events arrive while paused; onResume
        // registers again.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        var lightSensor = this.lightSensor;
        if (lightSensor != null) {

            var sensorManager = this.sensorManager;

            if (sensorManager == null) {

                NullChecks.throwUninitialized(xorDecodeToString(new byte[]{}, new byte[]{}));
                sensorManager = null;
            }

            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(@Nullable2 SensorEvent event) {
        // Drops null events and any event from a sensor of another type.
        if (event != null && event.sensor != null && event.sensor.getType() == 5) {
            // 获取当前的光线强度
            var lux = event.values[0];

            var textView = lightTextView;
            if (textView != null) {

                // The decoded pattern gets lux as its only argument; copyOf with length 1 leaves
                // the one-element array as it is.
                var format = String.format(
                        xorDecodeToString(new byte[]{}, new byte[]{}),
                        Arrays.copyOf(
                                new Object[] { lux },
                                1
                        )
                );

                NullChecks.checkResultNotNull(format, xorDecodeToString(new byte[]{}, new byte[]{}));

                String text = " " + format;

                textView.setText(text);
            }
        }
    }

    @Override
    public void onAccuracyChanged(@Nullable2 Sensor sensor, int accuracy) {

    }

}
