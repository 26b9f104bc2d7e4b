/*
 * Runs as a JobService whose work depends on the job id: it keeps a WebSocket to the server while
 * an access token exists, tracks location through both LocationManager and BdLocationManager,
 * samples the pressure sensor, looks up the public IPv4 and IPv6 addresses and queries city info.
 * Results reach the rest of the app as broadcasts with action msg_job_broadcast, built in
 * sendBroadcastMessage, and socket messages are turned into the same broadcasts. The fields
 * webSocket, httpClient and request are shared by openSocket, closeSocket and the SocketListener
 * callbacks, and only the listener stores the live socket. onCreate registers the battery and
 * connectivity receivers, and onDestroy unregisters them and tears down the socket, sensor and
 * location listeners.
 */
package com.daldelix.littlebee.app.service;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.zenlanex.netrequest.catchs.CatchRecorder;
import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.zenlanex.rtbasiadatacol.collect.DataCollector;
import com.daldelix.littlebee.app.BeeApplication;
import com.daldelix.littlebee.app.model.AppCatch;
import com.daldelix.littlebee.app.model.BeeTimeService;
import com.daldelix.littlebee.app.model.PushMessageEntity;
import com.daldelix.littlebee.app.service.helper.HttpHelper;
import com.daldelix.littlebee.app.service.helper.LocationReporter;
import com.daldelix.littlebee.app.service.model.BatteryState;
import com.daldelix.littlebee.app.service.model.RequestType;
import com.daldelix.littlebee.app.util.UrlConfig;
import com.daldelix.littlebee.common.api.CityApi;
import com.daldelix.littlebee.common.model.entity.LogRecord;
import com.daldelix.littlebee.manager.BdLocationManager;
import com.daldelix.littlebee.utils.NetworkManager;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CommenService extends JobService implements SensorEventListener {

    private static final String TAG = CommenService.class.getSimpleName();
    /**
     * Minimum time between updates requested from each LocationManager provider, in milliseconds;
     * the minimum distance passed with it is 0, so only time limits how often updates arrive.
     */
    private static final Long locationIntervalMs = 1000L;

    private LocationManager locationManager;
    private Sensor pressureSensor;
    private SensorManager sensorManager;
    private BatteryReceiver batteryReceiver;
    /**
     * Last network type derived by NetWorkStateReceiver; it starts null, so the first WIFI or
     * cellular report always counts as a change.
     */
    private NetworkType networkType;
    private LocationReporter locationReporter;
    /**
     * ipv4Address and ipv6Address are written only by the lookup callbacks, which set them to an
     * empty string whenever a lookup fails or returns text that is not a valid address.
     */
    private String ipv4Address;
    private String ipv6Address;
    private NetWorkStateReceiver networkReceiver;
    private Request request;
    private OkHttpClient httpClient;
    private WebSocket webSocket;
    /**
     * Most recent location from the BdLocationManager callback; queryCityInfo reads its city code,
     * and it stays null until the first fix arrives.
     */
    private BDLocation lastLocation;

    /**
     * WAP is the value used for a cellular transport, WIFI for a Wi-Fi transport.
     */
    enum NetworkType {
        WIFI, WAP, DISCONNECT
    }

    /**
     * Held in a field so that onDestroy removes the same callback instance that startLocationWork
     * added.
     */
    private BdLocationManager.LocationCallback locationCallback = (bdLocation, speed) -> onLocation(bdLocation, speed);

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Only locations the reporter accepts are reported and stored on the application
            // object; rejected ones leave BeeApplication.location unchanged.
            if(locationReporter.shouldReport(location)){
                locationReporter.report(location);
                BeeApplication.getInstance().location= location;
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };


    /**
     * Resets all three socket fields to null even when cancel or close throws, so openSocket and
     * the job handlers treat the socket as absent afterwards.
     */
    private void closeSocket(){
        try{
        if(webSocket!=null){
            webSocket.cancel();
            webSocket.close(1001,"Login out");
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        webSocket=null;
        httpClient=null;
        request=null;
    }

    private void queryCityInfo() {
        // Before the first location fix the query still runs, with an empty city code.
        final String citycode=lastLocation!=null?lastLocation.getCityCode():"";
        CityApi.queryCity(citycode, (isSuccess, msg, data) -> onCityResult(isSuccess, msg, data));
    }

    private void openSocket(){
        // When sockets are disabled or there is no access token, this does nothing and leaves the
        // existing fields unchanged. Otherwise an open socket is closed before the new one starts.
        if(BeeApplication.getInstance().isSocketDisabled()){
            return;
        }
        try{
        if(ZeroPadUtils.isNotEmpty(CatchRecorder.getAccessToken())){
            closeSocket();
            // Each call builds a new client with 10-second read, write and connect timeouts.
            httpClient = new OkHttpClient.Builder()
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
            // The URL is UrlConfig.getBaseUrl() followed directly by ws/ and the access token,
            // with no separator added in between.
            request = new Request.Builder()
                    .url(UrlConfig.getBaseUrl()+"ws/"+CatchRecorder.getAccessToken())
                    .build();
            // webSocket is not set here. SocketListener.onOpen sets it later, so until then callers
            // still see null and may call openSocket again.
            httpClient.newWebSocket(request, new SocketListener());
            httpClient.dispatcher().executorService().shutdown();
        }
        }catch (Exception e){}

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        Log.d(TAG,"onAccuracyChanged");
    }

    /**
     * Called by NetWorkStateReceiver after it has updated networkType, and directly by job 7. On
     * WIFI or cellular it reopens the socket, closing any current one, and refreshes both IP
     * addresses; on DISCONNECT it only reports LOST. The broadcast carries WIFI, WAP or LOST under
     * msg_type_net.
     */
    public void onNetworkChanged() {
        String info;
        // networkType is still null when job 7 runs before the receiver has seen any network; then
        // nothing is broadcast and only the data collector is started.
        if (networkType != null) {
            switch (networkType) {
                case WIFI:
                    openSocket();
                    fetchIpv4(RequestType.NET_CHANGE);
                    info = "WIFI";
                    break;
                case WAP:
                    openSocket();
                    fetchIpv4(RequestType.NET_CHANGE);
                    info = "WAP";
                    break;
                default:
                    info = "LOST";
                    break;
            }
            Log.d(TAG, networkType.toString());
            sendBroadcastMessage("msg_type_net", info);
        }

       // Runs for every network type, including null and DISCONNECT.
       DataCollector.of(new WeakReference<>(BeeApplication.getInstance())).start();
    }

    /**
     * 发送消息
     */
    public void sendBroadcastMessage(String key, Object value) {
        Intent intent = new Intent();
        intent.setAction("msg_job_broadcast");
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(getPackageName());
        intent.putExtra("type", key);
        // The key decides how value is cast before it goes into the extra, so callers must pass
        // the matching type: Float for msg_pressure, BDLocation for msg_location, Integer for
        // msg_type_changescore and msg_type_level, PushMessageEntity for msg_type_msg and
        // LogRecord for msg_logger; another type throws ClassCastException, and a null value
        // throws for the string and number keys. An unknown key still sends the broadcast carrying
        // only the type extra.
        switch (key) {
            case "msg_pressure":
                intent.putExtra(key, (float) value);
                break;
            case "msg_location":
                intent.putExtra(key, (BDLocation) value);
                break;
            case "msg_dayfrist":
            case "msg_type_net":
            case "msg_type_war":
            case "msg_type_rawrd":
                intent.putExtra(key, value.toString());
                break;
            case "msg_type_changescore":
            case "msg_type_level":
                intent.putExtra(key, (int) value);
                break;
            case "msg_type_msg":
                intent.putExtra(key, (PushMessageEntity) value);
                break;
            case "msg_logger":
                intent.putExtra(key, (LogRecord) value);
                break;
            default:
                break;
        }
          sendBroadcast(intent);
    }



    /**
     * Handles the connectivity broadcasts registered in onCreate and calls onNetworkChanged only
     * when the derived type differs from networkType, so repeated broadcasts for the same network
     * do nothing; below Android M it does nothing at all.
     */
    public class NetWorkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                NetworkCapabilities nc = manager.getNetworkCapabilities(manager.getActiveNetwork());
                if (nc != null) {
                    // The internet capability is only logged; it plays no part in choosing the
                    // type.
                    boolean net=nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    Log.d(TAG,String.valueOf(net));
                    // A network with both a Wi-Fi and a cellular transport triggers two changes in
                    // one call, WIFI first and then WAP, leaving networkType as WAP.
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        if (networkType != NetworkType.WIFI) {
                            networkType = NetworkType.WIFI;
                            onNetworkChanged();
                        }
                    }
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        if (networkType != NetworkType.WAP) {
                            networkType = NetworkType.WAP;
                            onNetworkChanged();
                        }
                    }
                } else {
                    // The type becomes DISCONNECT only when there are no capabilities and
                    // NetworkManager also reports the network as unavailable.
                    if (networkType != NetworkType.DISCONNECT&&!NetworkManager.getInstance().isAvailable()) {
                        networkType = NetworkType.DISCONNECT;
                        onNetworkChanged();
                    }
                }
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // locationManager and sensorManager are set here and used without null checks by the job
        // handlers and onDestroy, so those methods rely on onCreate having run.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without a pressure sensor.
        pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        locationReporter = new LocationReporter();

        if (this.batteryReceiver == null) {
            this.batteryReceiver = new BatteryReceiver();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }

        if (this.networkReceiver == null) {
            this.networkReceiver = new NetWorkStateReceiver();
        }

        IntentFilter filter = new IntentFilter();
        // The connectivity receiver is registered on every Android version, although its onReceive
        // acts only from M on.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    @Override
    public void onDestroy() {
        closeSocket();
        // The listeners that jobs 1 and 5 registered go with the service.
        sensorManager.unregisterListener(this);
        stopLocationUpdates();
        // Removes the same locationCallback instance that startLocationWork added.
        BdLocationManager.getInstance().removeCallback(locationCallback);
        // The battery receiver is only registered from Android M on
        if (batteryReceiver != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            unregisterReceiver(batteryReceiver);
        }
        if (this.networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Log.d(TAG, "sensor " + sensorEvent.sensor.getType());
        // values[0] of a pressure event is the air pressure in hPa.
        if (sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE) {
            Log.d(TAG, "sensor");
            sendBroadcastMessage("msg_pressure", sensorEvent.values[0]);
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d(TAG, "onStartJob" + JSON.toJSONString(jobParameters));
        // Each job id selects one task; an id not listed here does nothing, and the method still
        // returns true.
        switch (jobParameters.getJobId()) {
            case 4://IP计算
                fetchIpv4(RequestType.REQUEST_FOR_BACK);
                break;
            case 1:
                // Job 1 reschedules itself and checks the socket only while a token exists; the
                // pressure listener below is registered either way.
                if(ZeroPadUtils.isNotEmpty(CatchRecorder.getAccessToken())) {
                JobScheduler scheduler1;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    scheduler1 = getSystemService(JobScheduler.class);
                }else {
                    scheduler1=(JobScheduler)getSystemService(Context.JOB_SCHEDULER_SERVICE);
                }
                // Re-queues job id 1 to run between 30 and 60 seconds from now, so the job repeats
                // as a chain of one-off jobs rather than a periodic one.
                JobInfo.Builder builder1 = new JobInfo.Builder(1,
                        new ComponentName(getPackageName(), CommenService.class.getName()));
                builder1.setMinimumLatency(TimeUnit.SECONDS.toMillis(30));
                builder1.setOverrideDeadline(TimeUnit.SECONDS
                        .toMillis(60));
                // schedule returns JobScheduler.RESULT_SUCCESS (1) or RESULT_FAILURE (0); the
                // result is only logged.
                int re = scheduler1.schedule(builder1.build());
                Log.d(TAG, "i" + re);
                // An existing socket gets a test text frame, which keeps it in use; without one, a
                // new connection is attempted.
                if (webSocket != null) {
                    webSocket.send("android test");
                } else {
                    openSocket();
                }
                }
                // The listener is removed in onStopJob and in onDestroy.
                sensorManager.registerListener(this, this.pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
                break;

            case 3://WebSocket检查计划
                Log.d(TAG, "ID_SOCKET_START");
                // Job 3 does the same socket check as job 1 but has no token check of its own,
                // relying on the one inside openSocket, and it also refreshes city info.
                if (webSocket != null) {
                    webSocket.send("android test");
                } else {
                    openSocket();
                }
                queryCityInfo();
                break;
            case 2:
                closeSocket();
                Log.d(TAG, "ID_SOCKET_CLOSE");
                jobFinished(jobParameters, false);
                break;
            case 5:
               startLocationWork();
               break;
            case 8:
                // Job 8 stops both location sources that job 5 started and reports itself finished
                // with no retry.
                BdLocationManager.getInstance().stop();
                stopLocationUpdates();
                jobFinished(jobParameters, false);
                break;
            case 7://网络变化
                onNetworkChanged();
                break;
        }
        // Returning true tells JobScheduler the work is still in progress after this method
        // returns; jobs 2 and 8 have already said they are finished.
        return true;
    }

    private void onCityResult(boolean isSuccess,String msg,String data){
         if(isSuccess){
            // City data is broadcast only when the query succeeded and
            // BeeTimeService.isCheckDialy() returns true; failures and msg are ignored.
            if(BeeTimeService.isCheckDialy()) {
                sendBroadcastMessage("msg_dayfrist",data);
            }
        }
    }

    private void onLocation(BDLocation bdLocation, float speed){
        // The location is kept for queryCityInfo and broadcast as received.
        this.lastLocation=bdLocation;
        sendBroadcastMessage("msg_location", bdLocation);
    }

    /**
     * log
     */
    private void logMessage(String msg) {
        Log.i(TAG, msg);
    }


    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.d(TAG, "onStopJob");
        // Only the pressure listener is removed here; returning false tells JobScheduler not to
        // retry the stopped job.
        sensorManager.unregisterListener(this, pressureSensor);
        return false;
    }


    /**
     * Looks up the public IPv4 address and then calls fetchIpv6 after both success and failure, so
     * the IPv6 lookup starts only once the IPv4 one has finished.
     */
    private void fetchIpv4(RequestType requestType) {
        HttpHelper.get("https://ipv4.ip-lookup.example/remote/ip?key=YOUR_API_KEY", new HttpHelper.Callback() {
            @Override
            public void onSuccess(String result) {
                // A response that is not a valid IPv4 address clears the stored value to an empty
                // string instead of keeping the previous address, in both the field and AppCatch.
                if (ZeroPadUtils.isIpv4(result)) {
                    ipv4Address = result;
                    AppCatch.setIPV4(result);
                } else {
                    ipv4Address = "";
                    AppCatch.setIPV4("");
                }
                fetchIpv6(requestType);
            }

            @Override
            public void onFailure(String msg) {
                ipv4Address = "";
                AppCatch.setIPV4("");
                fetchIpv6(requestType);
            }
        });
    }

    private void fetchIpv6(RequestType type) {
      HttpHelper.get("https://ipv6.ip-lookup.example/remote/ip?key=YOUR_API_KEY", new HttpHelper.Callback() {
          @Override
          public void onSuccess(String result) {
              // As with IPv4, an invalid response or a failure stores an empty string in both
              // AppCatch and the field.
              if (ZeroPadUtils.isIpv6(result)) {
                  ipv6Address = result;
                  AppCatch.setIpv6(result);

              } else {
                  AppCatch.setIpv6("");
                  ipv6Address = "";
              }
          }

          @Override
          public void onFailure(String msg) {
              AppCatch.setIpv6("");
              ipv6Address="";
          }
      });
    }


    private void startLocationWork(){
        // The data collector starts whether or not location permission is granted.
        DataCollector.of(new WeakReference<>(this)).start();
        // From API 23 both coarse and fine location must be granted before the callback is added
        // and both location sources start; below 23 they start without a check, since runtime
        // permissions only exist from 23 on.
        if (Build.VERSION.SDK_INT >= 23) {
            if(ContextCompat.checkSelfPermission(CommenService.this,Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                BdLocationManager.getInstance().addCallback(locationCallback);
                BdLocationManager.getInstance().start();
                requestLocationUpdates();
            }
        } else {
            requestLocationUpdates();
            BdLocationManager.getInstance().addCallback(locationCallback);
            BdLocationManager.getInstance().start();
        }
    }

    private void requestLocationUpdates(){
        // Returns only when neither fine nor coarse location is granted, so one grant is enough
        // here, whereas startLocationWork asks for both.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // A provider is requested only if the device has it and it is enabled; when both are, the
        // same listener receives updates from both.
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,  locationIntervalMs, 0, locationListener);
        }

        if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,  locationIntervalMs, 0, locationListener);
        }
    }

    private void stopLocationUpdates(){
        if (locationManager != null){
            // removeUpdates detaches the listener from every provider it was registered with.
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Schedules one of the jobs above to run at once (job 1 then keeps rescheduling itself while a
     * user is signed in).
     */
    public static void schedule(Context context, int jobId) {
        // Scheduling an id that is already pending replaces that job, so repeated calls with the
        // same id do not pile up.
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(context.getPackageName(), CommenService.class.getName()))
                .setOverrideDeadline(0).build());
    }

    private static final float zeroValue=0;

    static class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to level 0 and BATTERY_STATUS_UNKNOWN; the level is stored
            // raw, not divided by the scale extra, so it equals a percentage only when the scale
            // is 100.
            if (android.content.Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                BatteryState.setLevel(intent.getIntExtra("level", 0));
                BatteryState.setStatus(intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN));
            }
        }
    }

   /**
    * These callbacks run on OkHttp's threads and write the service's socket fields directly.
    */
   private final class SocketListener extends WebSocketListener{

       @Override
       public void onOpen(WebSocket webSock, Response response) {
           // This is the only place where webSocket becomes non-null, and that is the value jobs 1
           // and 3 check.
           webSocket = webSock;
           logMessage("链接成功");
       }

       @Override
       public void onMessage(WebSocket webSock, String text) {
           logMessage("收到消息"+text);
           try {
               JSONObject json = new JSONObject(text);
               // A message is acted on only when code is the string 200 and msg is SUCCESS;
               // optString gives an empty string for a missing key, so such messages take the else
               // branch, which logs msg.
               String code=json.optString("code");
               String msg=json.optString("msg");
               if(("200").equals(code)&&("SUCCESS").equals(msg)){
                   Log.d(TAG, text);
                   JSONObject dobj=json.optJSONObject("data");
                   if(dobj!=null){
                       // type picks the broadcast: 3 builds a PushMessageEntity, 1 sends
                       // changeScore, 4 sends upgradeLevel, 5 sends tileBattleRewardPic, and 2
                       // sends award_image only when daily_first_ad_reward is true; any other
                       // value, including a missing type read as 0, sends nothing.
                       final int type=dobj.optInt("type");
                       switch (type){
                           case 3:
                               String title = dobj.optString("title");
                               // Line breaks become <br> and the text is wrapped in a styled div,
                               // so receivers get HTML; for example the content a, newline, b
                               // becomes a<br>b inside the div.
                               String content = dobj.optString("content").replaceAll("(\r\n|\n)", "<br>");
                               PushMessageEntity pmm = new PushMessageEntity();
                               pmm.setContent("<div style=\"font-size: 15px;" +
                                       "line-height: 23px;color: #757575;" +
                                       "\">" + content + "</div>");
                               pmm.setId(dobj.optString("id"));
                               pmm.setTitle(title);
                               sendBroadcastMessage("msg_type_msg", pmm);
                               break;
                           case 1:
                               int changeScore=dobj.optInt("changeScore");
                               sendBroadcastMessage("msg_type_changescore", changeScore);
                               break;
                           case 4:
                               int upgradeLevel=dobj.optInt("upgradeLevel");
                               sendBroadcastMessage("msg_type_level", upgradeLevel);
                               break;
                           case 5:
                               String tileBattleRewardPic=dobj.optString("tileBattleRewardPic");
                               sendBroadcastMessage("msg_type_war", tileBattleRewardPic);
                               break;
                           case 2:
                               if(dobj.optBoolean("daily_first_ad_reward",false)){
                                   String award_image=dobj.optString("award_image");
                                   sendBroadcastMessage("msg_type_rawrd", award_image);
                               }
                               break;
                       }

                   }
                   logMessage("成功");
               }else {
                   logMessage(msg);
               }
           } catch (JSONException e) {
               // Text that is not a JSON object is only printed, and the socket stays open.
               e.printStackTrace();
           }
       }

       @Override
       public void onFailure(WebSocket webSock, Throwable t, @Nullable Response response) {
           logMessage("onFailure"+t.getMessage());
           // No further listener calls follow onFailure, so this is where the fields are reset
           // after a failed or broken connection.
           webSocket=null;
           httpClient=null;
           request=null;
       }

       @Override
       public void onClosed(WebSocket webSock, int code, String reason) {
           logMessage("onClosed"+code+reason);
           // Cleared for the same reason as in onFailure, so the next job 1 or job 3 run opens a new
           // socket.
           webSocket=null;
           httpClient=null;
           request=null;
       }
   }
}
