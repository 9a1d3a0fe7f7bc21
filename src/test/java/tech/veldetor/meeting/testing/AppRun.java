package tech.veldetor.meeting.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import stubs.backend.BackendStub;
import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.phone.PhoneListenService;
import tech.veldetor.meeting.live.ViewModelFactory;
import tech.veldetor.meeting.net.bean.ResponseBean;
import tech.veldetor.meeting.somosdk.SomoSDK;

/**
 * Runs the app as its start joins it: the manifest's SMApplication is the application, the
 * backend stand-in answers the app's https hosts, and the engine stand-in answers MeetingSDK.
 * Each test class runs in a JVM of its own (pom.xml), so the app's singletons start fresh.
 */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the backend stand-in (once per JVM). */
    public static void backend() {
        BackendStub.start();
    }

    /** Runs the main looper, the SDK's worker and the network threads until the condition holds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The app's process ends with the test. Robolectric gives the next test a new application while
     * the SDK's worker lives on in this JVM, so the network and headset watchers it keeps registered
     * on this test's application are dropped with it, and the live screens' factory, which holds
     * this application, is made anew.
     */
    public static void endProcess() {
        try {
            Field factory = ViewModelFactory.class.getDeclaredField("INSTANCE");
            factory.setAccessible(true);
            factory.set(null, null);
            Field instance = SomoSDK.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            Object sdk = instance.get(null);
            if (sdk == null) {
                return;
            }
            Field workerField = sdk.getClass().getDeclaredField("mWorker");
            workerField.setAccessible(true);
            Object worker = workerField.get(sdk);
            for (String name : new String[]{"mNetworkLogic", "mHeadsetBiz"}) {
                Field watcher = worker.getClass().getDeclaredField(name);
                watcher.setAccessible(true);
                watcher.set(worker, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets work that is already under way settle. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    private static void idle() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && thread.isAlive() && "somosdk".equals(thread.getName())) {
                Looper looper = ((HandlerThread) thread).getLooper();
                if (looper != null) {
                    Shadows.shadowOf(looper).idle();
                }
            }
        }
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The value an app request answers with; fails on an error. */
    public static <T> T answer(Observable<T> request) {
        List<T> values = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        request.subscribe(values::add, errors::add);
        until(() -> !values.isEmpty() || !errors.isEmpty());
        if (!errors.isEmpty()) {
            throw new AssertionError(errors.get(0));
        }
        return values.get(0);
    }

    /** The error an app request ends in. */
    public static Throwable error(Observable<?> request) {
        List<Object> values = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        request.subscribe(values::add, errors::add);
        until(() -> !errors.isEmpty() || !values.isEmpty());
        assertEquals("expected an error, got " + values, 1, errors.size());
        return errors.get(0);
    }

    /** Signs in through the app's own client with the code the backend sent, as a user would. */
    public static void signIn(String mobile) {
        backend();
        answer(VideoMediator.getNetApiService().queryMobileCode(mobile));
        ResponseBean<?> login = answer(VideoMediator.getNetApiService()
                .loginByMobileCode(mobile, BackendStub.lastCode(mobile)));
        assertEquals(0, login.code);
        until(() -> VideoMediator.getAccountManager().isLogin());
    }

    public static <T extends Activity> T open(Class<T> activity) {
        bindsServices();
        T opened = Robolectric.buildActivity(activity).setup().get();
        settle();
        return opened;
    }

    public static <T extends Activity> T open(Class<T> activity, Intent intent) {
        bindsServices();
        T opened = Robolectric.buildActivity(activity, intent).setup().get();
        settle();
        return opened;
    }

    /**
     * Robolectric's bindService hands a null binder to onServiceConnected; the system would create
     * the service and hand over what its onBind returns. Done for the service the meeting screen
     * binds (PhoneListenService).
     */
    private static void bindsServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PhoneListenService.class);
        IBinder binder = Robolectric.buildService(PhoneListenService.class, intent).create().get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The activity that `from` started, opened as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** The class of the activity that `from` started, or null. */
    public static String started(Activity from) {
        Intent intent = Shadows.shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        view.setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, whether plain or with its own view (ToastKit), trimmed. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null && !plain.isEmpty()) {
            return plain.trim();
        }
        // a ToastKit toast's text ends in a line break
        return texts(toast.getView()).trim();
    }

    /** Drops the starts that earlier steps or tests recorded (Robolectric keeps one list for all activities). */
    public static void forgetStarts() {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop it
        }
    }

    /** Every text shown in a view tree, joined by new lines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The first view of a tree that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows this text, once the list has it. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
