/*
 * Runs HTTP GETs against the app server on a shared thread pool and hands results back on the main
 * thread. get appends the path to the base-url string resource, rejects a non-zero status using
 * its msg, and maps the whole JSON object onto the Type built by listOf or responseOf; getBytes
 * returns the raw body. Both go through call, which posts onResult or onError to the main looper
 * and drops it once the calling Activity is closing.
 */
package com.torrorio.shoppingguide.data.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app783661.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用服务器接口：在后台线程 GET，gson 解析，结果或错误回到主线程
 */
public class ApiClient {

    /**
     * Both methods run on the main thread, and at most one of them fires per request, or none if
     * the page has closed.
     */
    public interface Callback<T> {
        void onResult(T result);

        void onError(String message);
    }

    /**
     * Cached pool: each request starts at once on an idle or new thread, with no cap on how many
     * run together.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** 列表数据的返回类型 */
    public static Type listOf(Class<?> rowType) {
        // For example listOf(NormGoodsBean.class) gives ApiResponse<List<NormGoodsBean>>, the type
        // the list callbacks expect.
        return responseOf(TypeToken.getParameterized(List.class, rowType).getType());
    }

    /** 单条数据的返回类型 */
    public static Type responseOf(Type dataType) {
        return TypeToken.getParameterized(ApiResponse.class, dataType).getType();
    }

    public static String url(Context context, String path) {
        return context.getString(R.string.api_base_url) + path;
    }

    public static <T> void get(Context context, String path, final Type type, Callback<T> callback) {
        final String url = url(context, path);
        call(context, new Callable<T>() {
            @Override
            public T call() throws Exception {
                JsonObject body = JsonParser.parseString(new String(fetch(url), "UTF-8")).getAsJsonObject();
                // A missing status field, or a missing msg when status is non-zero, also throws,
                // so every failure here ends in onError.
                if (body.get("status").getAsInt() != 0) {
                    throw new IOException(body.get("msg").getAsString());
                }
                // Gson fills only the fields of the target type, so total and data are read while
                // status and msg in the same object are left out.
                return new Gson().fromJson(body, type);
            }
        }, callback);
    }

    public static void getBytes(Context context, String path, Callback<byte[]> callback) {
        final String url = url(context, path);
        call(context, new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return fetch(url);
            }
        }, callback);
    }

    private static <T> void call(final Context context, final Callable<T> work, final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = work.call();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked at delivery time rather than request time, because the page
                            // may close while the request is still running.
                            if (!closed(context)) {
                                callback.onResult(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!closed(context)) {
                                // String.valueOf turns a null exception message into the text
                                // "null" instead of passing null on.
                                callback.onError(String.valueOf(e.getMessage()));
                            }
                        }
                    });
                }
            }
        });
    }

    /** 页面已关闭（finishing 或已销毁）：结果不再送回，它的控件已解绑 */
    private static boolean closed(Context context) {
        // A non-Activity context, such as the application, never counts as closed, so its
        // callbacks always run.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // For status codes of 400 and above HttpURLConnection throws here, so server errors also
        // reach onError.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
