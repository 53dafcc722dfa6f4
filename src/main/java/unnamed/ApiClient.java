package unnamed;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Holds the Retrofit of the company data server. Its base URL is the setting {@link #BASE_URL_PROPERTY}
 * (a system property), by default the stand-in data server on this machine. Callbacks run on the main thread.
 */
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public static final String BASE_URL_PROPERTY = "entsearch.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    private Retrofit retrofit;

    private ApiClient() {
    }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** The Retrofit for the current base URL setting. */
    public synchronized Retrofit getService() {
        String baseUrl = baseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // answers come back on the main thread, as on a device (Retrofit picks that executor
                    // only when it sees the Dalvik VM)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
