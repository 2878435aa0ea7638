package unnamed;

import static org.junit.Assert.assertEquals;

import com.rm.interchange.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings' language picks the texts (the settings root runs its content under it through
 * LocaleProvider): French reads the values-fr entry, and a switch to English shows at the next frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageSwitchTest {
    static final StateHolder language = StateFactory.mutableStateOf("fr");
    static final List<String> shown = new ArrayList<>();
    // string:goals, the game menu's goals entry.
    static final NamedSetBase GOALS = (NamedSetBase) new StringResourceSource((byte) 27).invoke();

    static final RestartableLambda TEXT = new RestartableLambda(41, false, (ComposeFunction) (c, ch) -> {
        shown.add(StringResources.stringResource(GOALS, (Composer) c));
        return kotlin.Unit.INSTANCE;
    });
    static final RestartableLambda ROOT = new RestartableLambda(40, false, (ComposeFunction) (c, ch) -> {
        LocaleProvider.ProvideLocale((String) language.getValue(), TEXT, (Composer) c, 48);
        return kotlin.Unit.INSTANCE;
    });

    private final Locale before = Locale.getDefault();

    // the program's root, put back for the tests that run after this one
    private final RestartableLambda previous = DirectionTables.content;

    @After
    public void tearDown() {
        DirectionTables.content = previous;
        Locale.setDefault(before);
    }

    @Test
    public void textsFollowTheSettingsLanguage() {
        DirectionTables.content = ROOT;
        Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String french = ResourceFileReader.getString(ResourceFileReader.assets(), GOALS, Locale.FRENCH);
        String english = ResourceFileReader.getString(ResourceFileReader.assets(), GOALS, Locale.ENGLISH);
        assertEquals(french, shown.get(shown.size() - 1));
        language.setValue("en");
        ShadowLooper.idleMainLooper();
        assertEquals(english, shown.get(shown.size() - 1));
        assertEquals(false, french.equals(english));
    }
}
