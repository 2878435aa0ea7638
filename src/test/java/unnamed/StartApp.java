package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.rm.interchange.MainActivity;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does, under Robolectric (the host), runs it for -Dseconds of real
 * time (main looper and frames) and saves the screen as -Dpng:
 *     mvn -B -q test -Dtest=StartApp -Dseconds=5 -Dpng=target/screen.png
 * Not a test: surefire's includes don't match its name, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h700dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.rm.interchange", MainActivity.class.getName());
        View decor = Robolectric.buildActivity(MainActivity.class, launcher).setup().get().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(400, 700, Bitmap.Config.ARGB_8888);
        long end = System.currentTimeMillis() + 1000L * Long.getLong("seconds", 5L);
        do {
            Thread.sleep(16);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // a frame, as the display draws it
            decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 400, 700);
            screen.eraseColor(0);
            decor.draw(new Canvas(screen));
        } while (System.currentTimeMillis() < end);
        try (FileOutputStream png = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
