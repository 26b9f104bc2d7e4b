/*
 * Keeps one shared collector that listens to the device's pressure, light, proximity,
 * accelerometer and gyroscope sensors. The constructor registers them on the application context's
 * SensorManager. The listener keeps the latest pressure, light and proximity readings as strings
 * in a SensorEntity. Between startRecording and stopRecording it also buffers accelerometer and
 * gyroscope samples as small JSON strings. Sensors stay registered until release, which also drops
 * the shared instance so the next getInstance registers afresh.
 */
package com.daldelix.littlebee.app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.SensorEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollector {

    private static SensorCollector instance;
    private SensorManager sensorManager;
    private Sensor accelerometer, gyroscope, pressureSensor, proximitySensor, lightSensor;
    private SensorEntity sensorEntity;
    private List<String> accelerometerValues;
    private List<String> gyroscopeValues;
    /**
     * Read by the listener; accelerometer and gyroscope events are dropped while it is false.
     */
    private boolean recording = false;

    public SensorCollector() {
        if (sensorEntity == null) {
            sensorEntity = new SensorEntity();
        }
        sensorManager = (SensorManager) BeeApplication.getContext().getSystemService(Context.SENSOR_SERVICE);

        // 气压传感器注册
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        // 接近传感器注册
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // 光线传感器注册
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        // A missing sensor or a refused registration marks the matching value "n/a". Otherwise the
        // value is whatever SensorEntity starts with until the first event arrives.
        if (pressureSensor != null) {
            if (!sensorManager.registerListener(sensorListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                sensorEntity.pressure = "n/a";
            }
        } else {
            sensorEntity.pressure = "n/a";
        }
        if (lightSensor != null) {
            if (!sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                sensorEntity.lightIntensity = "n/a";
            }
        } else {
            sensorEntity.lightIntensity = "n/a";
        }
        if (proximitySensor != null) {
            if (!sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)) {
                sensorEntity.proximityAndroid = "n/a";
            }
        } else {
            sensorEntity.proximityAndroid = "n/a";
        }

        // 加速度传感器注册

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The motion sensors are registered even when not recording; the recording flag in the
        // listener filters their events.
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);

        // 陀螺仪传感器
        gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(sensorListener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public synchronized static SensorCollector getInstance() {
        if (instance == null) {
            instance = new SensorCollector();
        }
        return instance;
    }

    // 销毁,需要手动调用
    public void release() {
        // Removes this listener from every sensor it was registered for. Clearing instance makes
        // getInstance build a new collector, while existing references to this one stop receiving
        // updates.
        sensorManager.unregisterListener(sensorListener);

        instance = null;

    }

    /**
     * Initialised as a field, so it already exists when the constructor body registers it. For
     * light, pressure and proximity, the event's first value becomes the stored reading.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float value = event.values[0];
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                sensorEntity.lightIntensity = String.valueOf(value);
            } else if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                sensorEntity.pressure = String.valueOf(value);
            } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                sensorEntity.proximityAndroid = String.valueOf(value);
            } else {
                if ((event.sensor.getType() == Sensor.TYPE_ACCELEROMETER || event.sensor.getType() == Sensor.TYPE_GYROSCOPE) && recording) {
                    // 记录轨迹数据
                    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                        float x = event.values[0]; // 加速度传感器x轴数据
                        float y = event.values[1]; // 加速度传感器y轴数据
                        float z = event.values[2]; // 加速度传感器z轴数据
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("x", x);
                            jsonObject.put("y", y);
                            jsonObject.put("z", z);
                            // The size check runs before adding, so sizes 0 through 20 each allow
                            // one more and the buffer stops at 21 entries. Each entry is a JSON
                            // object with keys x, y and z.
                            if (accelerometerValues.size() <= 20) {
                                accelerometerValues.add(jsonObject.toString());
                            }
                        } catch (JSONException e) {
                            // JSONObject.put rejects NaN and infinite numbers with JSONException,
                            // which is rethrown unchecked on the sensor callback.
                            throw new RuntimeException(e);
                        }
                    } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                        float x = event.values[0]; // 陀螺仪传感器x轴数据
                        float y = event.values[1]; // 陀螺仪传感器y轴数据
                        float z = event.values[2]; // 陀螺仪传感器z轴数据

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("x", x);
                            jsonObject.put("y", y);
                            jsonObject.put("z", z);
                            if (gyroscopeValues.size() <= 20) {
                                gyroscopeValues.add(jsonObject.toString());
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Allocates new lists rather than clearing the old ones, so lists a caller got earlier keep
     * their samples.
     */
    public void startRecording() {
        accelerometerValues = new ArrayList<>();
        gyroscopeValues = new ArrayList<>();
        recording = true;
    }

    /**
     * Clears the current lists in place, so a list obtained from the getters becomes empty here;
     * copy it first to keep the samples.
     */
    public void stopRecording() {
        if (accelerometerValues != null) {
            accelerometerValues.clear();
        }
        if (gyroscopeValues != null) {
            gyroscopeValues.clear();
        }
        recording = false;
    }

    /**
     * Null until the first startRecording; after that, the live list the listener appends to.
     */
    public List<String> getAccelerometerValues() {
        return accelerometerValues;
    }

    public SensorEntity getSensorEntity() {
        return sensorEntity;
    }

    public List<String> getGyroscopeValues() {
        return gyroscopeValues;
    }
}
