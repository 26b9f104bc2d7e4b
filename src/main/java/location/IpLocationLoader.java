package location;

import android.os.Handler;
import android.os.Looper;

import com.daldelix.littlebee.app.util.UrlConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import network.HttpResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the IP lookup host where the device's public address is. The answer (or code -1 when the
 * host can't be reached) is handed to the callback on the main thread.
 */
public class IpLocationLoader {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public interface Callback {
        void onResult(HttpResponse result);
    }

    public static void load(Callback callback) {
        Request request = new Request.Builder().url(UrlConfig.getIpv4Url() + "remote/ip_location").build();
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpResponse result = new HttpResponse();
                result.setCode(-1);
                main.post(() -> callback.onResult(result));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HttpResponse result = new HttpResponse();
                result.setCode(response.code());
                result.setBody(response.body() == null ? "" : response.body().string());
                response.close();
                main.post(() -> callback.onResult(result));
            }
        });
    }
}
