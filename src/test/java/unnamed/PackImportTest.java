package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.rm.interchange.MainActivity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The packs screen (RootScreen through MainActivity) imports the pack file the user picks (Add pack,
 * the document chooser, PackManager.installPack) and lists it with its Remove; a file that is no
 * pack gets the loader's error; the base pack can't be removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackImportTest {
    private RestartableLambda before;
    private ActivityController<MainActivity> controller;
    private View decor;

    @Before
    public void setUp() {
        before = DirectionTables.content;
        DirectionTables.content = RootScreen.content;
    }

    @After
    public void tearDown() {
        DirectionTables.content = before;
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    private List<String> shown() {
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 700);
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        ChatPanelTest.texts(KeyInputTest.owner(decor).getRoot(), texts);
        return texts;
    }

    private void tap(String text) {
        shown();
        AndroidComposeView view = KeyInputTest.owner(decor);
        LayoutNode node = ChatPanelTest.find(view.getRoot(), text);
        assertTrue("the screen shows " + text, node != null);
        ChatPanelTest.tap(view, node);
    }

    /** Add pack, then the chooser answers with the file; the screen's texts once the import is through. */
    private List<String> pick(String name, byte[] file, String awaited) throws Exception {
        tap("Add pack");
        ShadowActivity activity = Shadows.shadowOf(controller.get());
        ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        Uri uri = Uri.parse("content://picked/" + name);
        Shadows.shadowOf(controller.get().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(file));
        activity.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // The file is read and installed on a thread of its own.
        for (int i = 0; i < 100 && !shown().contains(awaited); i++) {
            Thread.sleep(50);
        }
        return shown();
    }

    // A pack file: its manifest, then the other files named with their contents.
    static byte[] pack(String manifest, Object... files) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            for (int i = 0; i < files.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) files[i]));
                zip.write(files[i + 1] instanceof String ? ((String) files[i + 1]).getBytes(StandardCharsets.UTF_8) : (byte[]) files[i + 1]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * Imports (PackManager.installPack, as Add pack does) a pack named {@code name} holding the one
     * vehicle {@code vehicle} describes, its sprite sheet's 16 cells drawn clear of their edges.
     */
    static MenuEvent importVehicle(String name, String vehicle) throws Exception {
        // The app's files, where installed packs are kept (MainActivity sets them on start).
        Registry.storage = new MultiStore(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir());
        // The app's assets, where the base pack the import checks against lies.
        ResourceFileReader.assets = new MultiStore(org.robolectric.RuntimeEnvironment.getApplication(), (byte) 22);
        android.graphics.Bitmap sheet = android.graphics.Bitmap.createBitmap(1024, 1024, android.graphics.Bitmap.Config.ARGB_8888);
        for (int cell = 0; cell < 16; cell++) {
            PackValidationTest.fill(sheet, cell % 4 * 256 + 100, cell / 4 * 256 + 100, 50, 50);
        }
        return PackManager.installPack(pack("{\"format\": 4, \"\": \"\", \"version\": 1, \"name\": {\"en\": \"" + name + "\"}}",
                "vehicles.json", "{\"vehicles\": [" + vehicle + "]}", "sprites/.png", PackValidationTest.png(sheet)));
    }

    // A pack holding one rail engine that carries 60 passengers.
    static MenuEvent importEngine() throws Exception {
        return importVehicle("Rail", "{\"\": \"\", \"kind\": \"engine\", \"name\": {\"en\": \"Loco\"}, \"from\": 1800, "
                + "\"until\": 2100, \"speed\": 80, \"power\": 1000, \"weight\": 40, \"cost\": 1000, \"running\": 10, \"length\": 8, "
                + "\"carries\": \"passengers\", \"capacity\": 60, \"tractive\": 200, \"traction\": \"diesel\", \"life\": 30, \"reliability\": 90}");
    }

    @Test
    public void aPickedPackIsImportedAndListed() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        decor = controller.get().getWindow().getDecorView();
        tap(ResourceFileReader.getString((NamedSetBase) TitleStrings.packs.getValue()));
        assertEquals("the base pack has no Remove", 0, Collections.frequency(shown(), "Remove"));

        String error = "not a zip file, or an empty one";
        assertTrue("a file that is no pack gets the loader's error",
                pick("notes.txt", "no pack".getBytes(StandardCharsets.UTF_8), error).contains(error));

        List<String> texts = pick("prairie.ichpack", pack("{\"format\": 4, \"\": \"\", \"version\": 2, \"name\": {\"en\": \"Prairie towns\"}}"),
                "Prairie towns");
        assertTrue("the pack is listed", texts.contains("Prairie towns"));
        assertTrue("the error is gone", !texts.contains(error));
        assertEquals("the imported pack can be removed", 1, Collections.frequency(texts, "Remove"));
        assertEquals(2, ((MenuEvent) PackManager.listInstalled().get(0)).version);
    }
}
