/*
 * Uploads a file as the raw request body with POST, or with another method given through
 * requestMethod. start fills in default headers the caller lacks, so Content-Type stays
 * application/json unless the caller sets one, and hands this Runnable to ThreadKit.executeThread.
 * Each attempt in run opens a new connection, streams the whole file again, and feeds the joined
 * reply to NetRequest.onSuccess. Non-200 replies are retried up to RETRY_TIME attempts.
 */
package tech.veldetor.meeting.module.net.core;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import tech.veldetor.meeting.kit.ThreadKit;

public class PostZipRequest extends NetRequest implements Runnable {
    private String mRequestMethod = "POST";

    public PostZipRequest(Builder builder) {
        super(builder);
    }

    @Override
    public NetRequest start() {
        Map<String, String> defaultHeader = defaultHeader();
        for (Map.Entry<String, String> stringEntry : defaultHeader.entrySet()) {
            if (!hasHeader(stringEntry.getKey())) {
                header.put(stringEntry.getKey(), stringEntry.getValue());
            }
        }

        ThreadKit.executeThread(this);
        return this;
    }

    public PostZipRequest requestMethod(String method) {
        this.mRequestMethod = method;
        return this;
    }

    @Override
    public void run() {
        int retryTime = RETRY_TIME;
        while (retryTime > 0) {
            try {
                URL url = new URL(this.url);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                for (String key : this.header.keySet()) {
                    httpURLConnection.setRequestProperty(key, header.get(key));
                }
                httpURLConnection.setRequestMethod(mRequestMethod);
                httpURLConnection.setConnectTimeout(CONNECTION_TIME_OUT);
                httpURLConnection.setReadTimeout(READ_TIME_OUT);
                httpURLConnection.setDoInput(true);
                // 发送POST请求必须设置允许输出
                httpURLConnection.setDoOutput(true);
                // A null file sends the request without a body; the body string is not used here.
                if (file != null) {
                    OutputStream out = httpURLConnection.getOutputStream();
                    BufferedOutputStream writer = new BufferedOutputStream(out);
                    // 将文件内容写入请求连接中
                    InputStream fileIn = new FileInputStream(file);
                    try {
                        // Copies in 8192-byte chunks, so the file is never held in memory whole; a
                        // 20000-byte file goes out as 8192, 8192 and 3616.
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = fileIn.read(buffer)) != -1) {
                            writer.write(buffer, 0, len);
                        }
                    } finally {
                        // The file is closed even if writing fails; that exception then reaches
                        // the outer catch, which reports it and stops retrying.
                        fileIn.close();
                    }
                    // Flush and close finish the body before getResponseCode waits for the reply.
                    writer.flush();
                    writer.close();
                    out.close();
                }

                int responseCode = httpURLConnection.getResponseCode();
                // A non-200 reply is tried again, up to RETRY_TIME attempts, and reported once
                // after the last. Any exception reports once and stops.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    StringBuilder stringBuilder = new StringBuilder();
                    while (null != (line = bufferedReader.readLine())) {
                        stringBuilder.append(line);
                    }
                    // onSuccess handles its own parse errors, so only I/O failures here reach the
                    // catch below.
                    onSuccess(stringBuilder.toString());
                    bufferedReader.close();
                    inputStream.close();
                    break;
                } else {
                    // Only the last of the three attempts reports; earlier non-200 replies retry
                    // silently and send the file again.
                    if (retryTime == 1) {
                        onError(httpURLConnection.getResponseCode(), "responseCode=" + httpURLConnection.getResponseCode()
                                + ",responseMessage=" + httpURLConnection.getResponseMessage());
                    }
                    retryTime--;
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
                break;
            } finally {
                if (httpURLConnection != null) {
                    // Disconnect after each attempt so the retry opens a new connection.
                    httpURLConnection.disconnect();
                }
            }
        }
    }
}
