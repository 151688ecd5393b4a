/*
 * Manual launch check run under Robolectric. It starts the local BackendServer and builds
 * AuthenticationActivity through its full start lifecycle. It then lets queued work run, prints
 * every visible non-empty text to standard output, and renders the window into a PNG. The backend
 * is stopped in a finally block, so it stops even when drawing or writing the file fails.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantenor.blupay.blupayconsumer.ui.AuthenticationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the backend stand-in on the port of the app's base_url setting, launches
 * the manifest's launcher activity in Robolectric, prints the texts on screen and writes
 * target/start.png. Not part of the test run (the pom excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(8089, Paths.get("stubs/backend/data"));
        try {
            AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
            // Advances the paused main looper's clock by one second, so posted callbacks, delayed
            // ones included, run before the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View root = activity.getWindow().getDecorView();
            System.out.println("== On screen: " + activity.getClass().getSimpleName());
            printTexts(root);
            // The bitmap takes the decor view's laid-out size. GraphicsMode NATIVE makes draw
            // produce real pixels instead of an empty image.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // The quality value of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screenshot: target/start.png");
        } finally {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view cuts off its whole subtree, so texts inside it are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextView and its subclasses, such as buttons and edit fields, are printed, and only
        // when their text is non-empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first walk in child order, so texts print in layout order from top of the tree
            // down.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
