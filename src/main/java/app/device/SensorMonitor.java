/*
 * Registers one listener for the pressure, light and proximity sensors when constructed, and keeps
 * the latest pressure value as text in data. The constructor gets its SensorManager from
 * AppContext.context, so that context must be set before construction. If the device has no
 * pressure sensor, or registering for it fails, data.value becomes n/a.
 */
package app.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.base.AppContext;

public final class SensorMonitor {

   public SensorData data;

   public Sensor lightSensor;

   public Sensor pressureSensor;

   public Sensor proximitySensor;

   public SensorManager sensorManager;

    public static SensorMonitor sharedInstance;


    public SensorEventListener sensorListener = new SensorEventListener() {
       @Override
       public final void onAccuracyChanged(Sensor sensor, int accuracy) {  }

       @Override
       public final void onSensorChanged(SensorEvent event) {
          // Only values[0] is read; for the pressure sensor it is the air pressure in hPa.
          float it = event.values[0];
          if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
             // light readings are not stored
          } else if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
             // Each pressure event overwrites the previous text. For example, a reading of 1013.25
             // is stored as "1013.25".
             SensorMonitor.this.data.value = String.valueOf(it);
          } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
             // proximity readings are not stored
          }

        }
    };

   public SensorMonitor() {
      if (data == null) {
         data = new SensorData();
      }
      // Gets the SensorManager and the default pressure sensor in one expression. getDefaultSensor
      // returns null when the device lacks that sensor type.
      pressureSensor = (sensorManager = (SensorManager) AppContext.context.getSystemService("sensor")).getDefaultSensor(Sensor.TYPE_PRESSURE);
      proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
      lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
      if (pressureSensor != null) {
         if (!sensorManager.registerListener(sensorListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL)) {
            data.value = "n/a";
         }
      } else {
         data.value = "n/a";
      }
      // Light events reach the listener, but the listener discards them.
      if (lightSensor != null) {
         sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
      }
      if (pressureSensor != null) {
         sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
      }
   }

}
