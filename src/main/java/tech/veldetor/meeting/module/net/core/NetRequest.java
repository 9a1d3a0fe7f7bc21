/*
 * Base of the HTTP requests built by Builder: it holds the request data, merges default headers,
 * and turns a raw reply into a callback. A reply is parsed as JSON with code, msg and data; code 0
 * delivers the data string and, when caching is on, stores it under cacheId. A non-zero code, a
 * parse error or a transport error each fall back to cached data if present, otherwise report a
 * code and message. Both outcomes reach the IRequestCallback through ThreadKit.postUI.
 */
package tech.veldetor.meeting.module.net.core;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import org.json.JSONObject;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;

public abstract class NetRequest {

    /**
     * Connect and read timeouts are 10000 ms each; RETRY_TIME is the total number of attempts, not
     * the number of extra retries.
     */
    protected static final int CONNECTION_TIME_OUT = 10 * 1000;
    protected static final int READ_TIME_OUT = 10 * 1000;
    protected static final int RETRY_TIME = 3;

    /**
     * Not final because GetRequest rewrites it with the query string.
     */
    protected String url;
    protected HttpURLConnection httpURLConnection;

    /**
     * Both maps are the Builder's own IdentityHashMaps, held by reference rather than copied, and
     * start adds default entries into header.
     */
    final Map<String, String> header;
    final Map<String, String> params;
    final IRequestCallback iRequestCallback;
    final File file;
    final String body;
    final boolean isUseKeyValueParams;
    boolean useCache;
    String cacheId;

    public NetRequest(Builder builder) {
        this.url = builder.url;
        this.header = builder.header;
        this.params = builder.params;
        this.body = builder.body;
        this.file = builder.file;
        this.isUseKeyValueParams = builder.isUseKeyValueParams;
        this.iRequestCallback = builder.iRequestCallback;
        this.useCache = builder.useCache;
        this.cacheId = builder.cacheId;
    }

    public abstract NetRequest start();

    /**
     * start adds these three only when the caller gave no header of the same name in any letter
     * case.
     */
    protected Map<String, String> defaultHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("accept", "*/*");
        header.put("charset", "UTF-8");
        return header;
    }

    /**
     * Case-insensitive scan of the caller's keys, so a content-type entry blocks the default
     * Content-Type.
     */
    protected boolean hasHeader(String name) {
        for (String key : header.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    protected void onSuccess(final String result) {
        // With no callback the reply is dropped without parsing and nothing is cached.
        if (iRequestCallback == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getInt and getString throw when code or msg is missing, which lands in the catch and
            // is reported with code -1.
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            if (code == 0) {
                // data is read as a string, so a JSON object or array arrives as its text;
                // delivery is posted before the cache write.
                String data = jsonObject.getString("data");
                deliverySuccess(data);
                saveToCache(data);
            } else {
                onError(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    /**
     * Maps transport failures to codes: timeout -2, connect failure -103, anything else -1, each
     * with the exception message.
     */
    protected void onError(final Exception e) {
        if (e instanceof SocketTimeoutException) {
            onError(-2, e.getMessage());
        } else if (e instanceof ConnectException) {
            onError(-103, e.getMessage());
        } else {
            onError(-1, e.getMessage());
        }
    }

    protected void onError(final int code, final String errMsg) {
        LogKit.e("onError:" + errMsg);
        if (iRequestCallback == null) {
            return;
        }

        // With a cached copy the callback gets onSuccess with that data, and the error code is
        // only logged.
        if (hasCache()) {
            LogKit.e("onError:useCache");
            deliverySuccess(readCache());
        } else {
            deliveryError(code, errMsg);
        }
    }

    private void deliverySuccess(final String message) {
        // Hands the callback to ThreadKit.postUI rather than calling it directly.
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                iRequestCallback.onSuccess(message);
            }
        });
    }

    private void deliveryError(final int code, final String errMsg) {
        ThreadKit.postUI(new Runnable() {
            @Override
            public void run() {
                iRequestCallback.onError(code, errMsg);
            }
        });
    }

    private boolean hasCache() {
        // Caching needs both useCache and a stored entry for cacheId.
        return useCache && StorageKit.contains(cacheId);
    }

    private String readCache() {
        return StorageKit.getString(cacheId);
    }

    private void saveToCache(String json) {
        if (useCache) {
            StorageKit.putString(cacheId, json);
        }
    }

    public static final class Builder {

        String url;
        /**
         * Identity maps keyed by fresh String copies keep every call as its own entry, so adding
         * the same name twice yields two entries rather than replacing one.
         */
        Map<String, String> header = new IdentityHashMap<>();
        Map<String, String> params = new IdentityHashMap<>();
        IRequestCallback iRequestCallback;
        File file;
        boolean isUseKeyValueParams = true;
        String body;
        boolean useCache;
        String cacheId;

        public Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder header(Map<String, String> header) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                this.header.put(new String(entry.getKey()), entry.getValue());
            }
            return this;
        }

        public Builder header(String key, String value) {
            this.header.put(new String(key), value);
            return this;
        }

        public Builder addBody(String body) {
            this.body = body;
            return this;
        }

        public Builder addFile(File file) {
            this.file = file;
            return this;
        }

        public Builder params(Map<String, String> params) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(new String(entry.getKey()), entry.getValue());
            }
            return this;
        }

        public Builder params(String key, String value) {
            this.params.put(new String(key), value);
            return this;
        }

        public Builder isUseKeyValueParams(boolean isUseKeyValueParams) {
            this.isUseKeyValueParams = isUseKeyValueParams;
            return this;
        }

        public Builder useCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Builder cacheId(String cacheId) {
            this.cacheId = cacheId;
            return this;
        }

        public Builder setListener(IRequestCallback iRequestCallback) {
            this.iRequestCallback = iRequestCallback;
            return this;
        }

        public NetRequest post() {
            // Each terminal method builds a request from this builder and starts it at once; the
            // request shares this builder's header and params maps.
            return new PostRequest(this).start();
        }

        public NetRequest postZip() {
            return new PostZipRequest(this).start();
        }

        public NetRequest get() {
            return new GetRequest(this).start();
        }

        public NetRequest put() {
            // PUT reuses PostRequest with only the method changed, so the body is sent the same
            // way.
            return new PostRequest(this).requestMethod("PUT").start();
        }

        public Observable<String> toPostObservable() {
            // Each subscription sets a new listener on this builder, replacing any earlier one,
            // and starts a fresh POST. Success emits the data string and completes; failure emits
            // NetRequestException with the code and message.
            return Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> e) throws Exception {
                    setListener(new IRequestCallback() {
                        @Override
                        public void onSuccess(String message) {
                            e.onNext(message);
                            e.onComplete();
                        }

                        @Override
                        public void onError(int code, String errMsg) {
                            e.onError(new NetRequestException(code, errMsg));
                        }
                    }).post();
                    LogKit.i("request start->url:" + url + ", body:" + body);
                }
            });
        }
    }
}
