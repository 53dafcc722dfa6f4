/*
 * Turns accelerometer readings into a spirit level. onResume registers this activity as the
 * listener when the device has an accelerometer, and onPause unregisters it. Each reading in
 * between moves the bubble view and rewrites the two tilt angles in the text.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.zenvezo.entsearch.R;
import com.zenvezo.entsearch.views.LevelMeasureView;

/**
 * Tools menu item 6: a spirit level. The accelerometer (m/s², x1000 to fit the view's +-10000 range) moves
 * LevelMeasureView's bubble; the text shows the tilt about each axis in degrees.
 */
public class NotificationClickedActivity extends AMapPermissionActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private LevelMeasureView levelView;
    private TextView angleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tool_level);
        levelView = findViewById(R.id.level_view);
        angleText = findViewById(R.id.level_text);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // This is null on a device without an accelerometer; onResume then registers nothing and
        // the screen stays still.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops readings while the screen is hidden, so the sensor does not keep delivering events
        // to a paused activity.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Scaled to thousandths of m/s²: a reading of x = 4.9 m/s² becomes 4900.
        levelView.setOffsetDegreeX(Math.round(x * 1000));
        levelView.setOffsetDegreeY(Math.round(y * 1000));
        // The angle of gravity in the x–z plane: lying flat (x 0, z 9.81) gives 0°, and x equal to
        // z gives 45°.
        double tiltX = Math.toDegrees(Math.atan2(x, z));
        double tiltY = Math.toDegrees(Math.atan2(y, z));
        angleText.setText(getString(R.string.level_angles, tiltX, tiltY));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
