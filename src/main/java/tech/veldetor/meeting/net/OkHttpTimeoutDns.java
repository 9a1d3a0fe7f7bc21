package tech.veldetor.meeting.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Dns;

/**
 * System DNS with a time limit: the platform lookup has none of its own and can block a request
 * far beyond the connect timeout. The lookup runs on its own thread; when it has not answered
 * within the timeout the call fails with UnknownHostException (the thread is left to finish).
 */
public class OkHttpTimeoutDns implements Dns {

    private final long mTimeoutMillis;

    /**
     * @param timeoutMillis 解析超时,单位毫秒
     */
    public OkHttpTimeoutDns(long timeoutMillis) {
        mTimeoutMillis = timeoutMillis;
    }

    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        FutureTask<List<InetAddress>> task = new FutureTask<>(new Callable<List<InetAddress>>() {
            @Override
            public List<InetAddress> call() throws Exception {
                return Dns.SYSTEM.lookup(hostname);
            }
        });
        Thread thread = new Thread(task, "dns-" + hostname);
        thread.setDaemon(true);
        thread.start();
        try {
            return task.get(mTimeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            task.cancel(true);
            UnknownHostException ex = new UnknownHostException("dns lookup timeout " + mTimeoutMillis + "ms: " + hostname);
            ex.initCause(e);
            throw ex;
        } catch (ExecutionException e) {
            if (e.getCause() instanceof UnknownHostException) {
                throw (UnknownHostException) e.getCause();
            }
            UnknownHostException ex = new UnknownHostException("dns lookup failed: " + hostname);
            ex.initCause(e.getCause());
            throw ex;
        } catch (InterruptedException e) {
            task.cancel(true);
            Thread.currentThread().interrupt();
            UnknownHostException ex = new UnknownHostException("dns lookup interrupted: " + hostname);
            ex.initCause(e);
            throw ex;
        }
    }
}
