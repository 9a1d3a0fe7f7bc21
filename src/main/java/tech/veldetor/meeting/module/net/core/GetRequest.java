/*
 * Sends a GET request. start appends the URL-encoded params as a query string, adds default
 * headers the caller did not set, then hands this Runnable to ThreadKit.executeThread. run opens a
 * fresh HttpURLConnection on each attempt, reads the reply body and passes it to
 * NetRequest.onSuccess, or reports failures through onError. start must come before run because it
 * rewrites url.
 */
package tech.veldetor.meeting.module.net.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import tech.veldetor.meeting.kit.ThreadKit;

public class GetRequest extends NetRequest implements Runnable {

    public GetRequest(Builder builder) {
        super(builder);
    }

    @Override
    public NetRequest start() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url + "?");

        // Keys and values are URL-encoded as UTF-8.
        for (Map.Entry<String, String> stringEntry : params.entrySet()) {
            stringBuilder.append(encode(stringEntry.getKey()));
            stringBuilder.append("=");
            stringBuilder.append(encode(stringEntry.getValue()));
            stringBuilder.append("&");
        }
        // The trailing separator is dropped: params {a: "x y"} on base u give u?a=x+y&, trimmed to
        // u?a=x+y; with no params the lone ? is removed, leaving u unchanged.
        url = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();

        // header is identity-keyed and builder keys are fresh copies, so a default is added
        // only when no caller key has the same name.
        Map<String, String> defaultHeader = defaultHeader();
        for (Map.Entry<String, String> stringEntry : defaultHeader.entrySet()) {
            if (!hasHeader(stringEntry.getKey())) {
                header.put(stringEntry.getKey(), stringEntry.getValue());
            }
        }

        ThreadKit.executeThread(this);
        return this;
    }

    @Override
    public void run() {
        int retryTime = RETRY_TIME;

        // A non-200 reply is tried again, up to RETRY_TIME attempts, and reported once after
        // the last. Any exception reports once and stops the loop.
        while (retryTime > 0) {
            try {
                URL url = new URL(this.url);
                // A new connection per attempt; the finally block disconnects it whether the
                // attempt succeeds, retries or throws.
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(CONNECTION_TIME_OUT);
                httpURLConnection.setReadTimeout(READ_TIME_OUT);

                // Headers must be set before getResponseCode, which sends the request.
                for (String key : this.header.keySet()) {
                    httpURLConnection.setRequestProperty(key, header.get(key));
                }

                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    // Example with RETRY_TIME 3: replies 500, 500, 500 report a single error on
                    // the third pass, while 500 then 200 reports only success.
                    if (retryTime == 1) {
                        onError(httpURLConnection.getResponseCode(), "responseCode=" + httpURLConnection.getResponseCode()
                                + ",responseMessage=" + httpURLConnection.getResponseMessage());
                    }
                    retryTime--;
                    continue;
                }

                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder stringBuilder = new StringBuilder();
                // readLine drops line breaks, so a multi-line reply is joined into one string
                // before JSON parsing.
                while (null != (line = bufferedReader.readLine())) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                inputStream.close();
                onSuccess(stringBuilder.toString());
                break;
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
                break;
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();

                }
            }
        }
    }

    private static String encode(String s) {
        try {
            // String.valueOf turns a null key or value into the text null.
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Cannot be reached in practice, since every Java platform must support UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
