/*
 * start brings up BackendStub, takes the package's launch Intent and opens each following screen
 * in turn. open builds each activity from its Intent's component class and prints its texts. write
 * renders the last screen's view tree into a PNG. The walk continues while each screen starts
 * another, and ends at the first screen that starts nothing within its wait.
 */
package tech.veldetor.meeting.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stubs.backend.BackendStub;
import tech.veldetor.meeting.testing.AppRun;

/**
 * The start command (README, "Start the app"): {@code mvn -q -Pstart test}. Not a test; the normal
 * test run leaves it out (pom.xml). It starts the program in its host, Robolectric: the backend
 * stand-in, the application the manifest names, then the manifest's launcher activity, following
 * every screen that opens, as the system would. It prints each screen's class and its visible texts,
 * and writes the last screen as a picture to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartCommand {

    /**
     * The path is relative, so it resolves against the working directory of the run; write creates
     * the missing parent directory.
     */
    private static final File SCREEN = new File("target/start-screen.png");

    @Test
    public void start() throws IOException {
        BackendStub.start();
        Application app = RuntimeEnvironment.getApplication();
        say("application: " + app.getClass().getName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        Activity screen = open(launch);
        while (true) {
            Activity from = screen;
            // Each screen gets up to five seconds of wall-clock time to start another. A screen
            // that waits longer ends the walk there.
            long end = System.currentTimeMillis() + 5000;
            // The wait also ends early if the screen is finishing; after that, the recorded starts
            // are checked once.
            while (AppRun.started(from) == null && !from.isFinishing() && System.currentTimeMillis() < end) {
                AppRun.settle();
            }
            // Pops the recorded start; null means this screen started nothing, so it is the last
            // one and gets written.
            Intent next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) {
                break;
            }
            screen = open(next);
        }
        AppRun.settle();
        write(screen);
        say("picture of " + screen.getClass().getSimpleName() + ": " + SCREEN.getAbsolutePath());
    }

    private static Activity open(Intent intent) {
        // The Intent must be explicit. If its class cannot be loaded, the ClassNotFoundException
        // is rethrown as an IllegalStateException.
        String name = intent.getComponent().getClassName();
        Activity activity;
        try {
            // setup runs the activity through create, start and resume, as the system does before
            // showing it.
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        AppRun.settle();
        say("opened: " + name);
        String texts = AppRun.texts(activity.getWindow().getDecorView()).trim();
        // The opened screen's texts are indented by two spaces, line by line, and an empty result
        // prints a placeholder.
        say(texts.isEmpty() ? "  (no text)" : "  " + texts.replace("\n", "\n  "));
        return activity;
    }

    private static void write(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The size follows the Config qualifiers: w360dp-h640dp at xhdpi (a density of 2) gives
        // 720 by 1280 pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring with EXACTLY specs and laying out at the full size gives every view a size
        // before draw. The white fill shows through transparent areas.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        SCREEN.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(SCREEN)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void say(String line) {
        // The [start] prefix marks these lines apart from other test output.
        System.out.println("[start] " + line);
    }
}
