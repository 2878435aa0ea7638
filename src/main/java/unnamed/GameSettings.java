/*
 * Holds the user's game preferences as observable state holders or Value counters, each given a
 * default in the constructor. saveSettings reads every one and writes them to settings.txt in the
 * store from Registry, one key=value line per setting. The boolean getters unbox state values. The
 * rejoin target is a single RejoinInfo whose address, port, company and server are written as four
 * separate keys. Most free-text values have newlines replaced by spaces first so each setting
 * stays on its own line.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public class GameSettings {

    // region Persisted user preferences

    public final ParcelableMutableState safeColours;    // "safe" or "standard" colours
    // Language code, one of LANGUAGES.
    public final ParcelableMutableState language;
    /**
     * Read as an int through get(); the constructor starts it at 1.
     */
    public final Value autosave;
    public final ParcelableMutableState grid;
    public final ParcelableMutableState heights;
    public final ParcelableMutableState snow;
    public final ParcelableMutableState condition;
    public final ParcelableMutableState priority;
    public final ParcelableMutableState risk;
    public final ParcelableMutableState reserved;

    // endregion

    // region Audio volumes

    public final Value sound;
    public final Value world;
    public final Value tools;
    public final Value music;

    // endregion
    // region Audio output

    public final ParcelableMutableState audioOutput;

    // endregion
    // region Player name and address

    public final ParcelableMutableState player;
    public final ParcelableMutableState address;

    // endregion

    public String client;
    // Server to rejoin.
    public final ParcelableMutableState rejoin;

    // region Checklist

    public final ParcelableMutableState checklist;
    /**
     * Plain fields rather than state holders; saveSettings writes them exactly as they are, with
     * no newline replacement.
     */
    public String checklistGame;
    public int checklistTicks;

    public final ParcelableMutableState chapters;

    // endregion

    public static final int[] INTERVAL_DAYS = {0, 30, 91, 365};

    public final boolean isChecklist() {
        // The stored value is cast to Boolean, so a non-Boolean value here throws
        // ClassCastException; the other boolean getters work the same way.
        return ((Boolean) this.checklist.getValue()).booleanValue();
    }

    public final RejoinInfo getRejoin() {
        return (RejoinInfo) this.rejoin.getValue();
    }

    public final boolean isReserved() {
        return ((Boolean) this.reserved.getValue()).booleanValue();
    }

    public final boolean isRisk() {
        return ((Boolean) this.risk.getValue()).booleanValue();
    }

    public final boolean isSafeColours() {
        return ((Boolean) this.safeColours.getValue()).booleanValue();
    }

    /**
     * Every boolean option starts false except checklist, which starts true; the text settings
     * start empty and chapters starts as DefaultLocale.DEFAULT.
     */
    public GameSettings() {
        Boolean falseValue = Boolean.FALSE;
        this.safeColours = StateFactory.mutableStateOf(falseValue);
        this.language = StateFactory.mutableStateOf("");
        this.autosave = new Value(1);
        this.grid = StateFactory.mutableStateOf(falseValue);
        this.heights = StateFactory.mutableStateOf(falseValue);
        this.snow = StateFactory.mutableStateOf(falseValue);
        this.condition = StateFactory.mutableStateOf(falseValue);
        this.priority = StateFactory.mutableStateOf(falseValue);
        this.risk = StateFactory.mutableStateOf(falseValue);
        this.reserved = StateFactory.mutableStateOf(falseValue);
        // All volumes start at 100 except music, which starts at 35.
        this.sound = new Value(100);
        this.world = new Value(100);
        this.tools = new Value(100);
        this.music = new Value(35);
        this.audioOutput = StateFactory.mutableStateOf("");
        this.player = StateFactory.mutableStateOf("");
        this.address = StateFactory.mutableStateOf("");
        this.client = "";
        // Starts as RejoinInfo(0, -1, "", ""), so a saved file always contains all four rejoin
        // keys even when no server was chosen.
        this.rejoin = StateFactory.mutableStateOf(new RejoinInfo(0, -1, "", ""));
        Boolean trueValue = Boolean.TRUE;
        this.checklist = StateFactory.mutableStateOf(trueValue);
        this.checklistGame = "";
        this.chapters = StateFactory.mutableStateOf(DefaultLocale.DEFAULT);
    }

    // region Serialisation

    public final void saveSettings() {
        MultiStore store = Registry.getStore();
        String language = (String) this.language.getValue();
        // Colours are saved as the word "safe" or "standard" rather than as true/false.
        String colours = this.isSafeColours() ? "safe" : "standard";
        int autosave = this.autosave.get();
        boolean grid = ((Boolean) this.grid.getValue()).booleanValue();
        boolean heights = ((Boolean) this.heights.getValue()).booleanValue();
        boolean snow = ((Boolean) this.snow.getValue()).booleanValue();
        boolean condition = ((Boolean) this.condition.getValue()).booleanValue();
        boolean reserved = this.isReserved();
        boolean priority = ((Boolean) this.priority.getValue()).booleanValue();
        boolean risk = this.isRisk();
        int sound = this.sound.get();
        int world = this.world.get();
        int tools = this.tools.get();
        int music = this.music.get();
        // Audio output also has carriage returns replaced, so a "\r\n" pair becomes two spaces.
        String audioOutput = TextUtilsKt.replaceChar((String) this.audioOutput.getValue(), '\n', ' ').replace('\r', ' ');
        String player = TextUtilsKt.replaceChar((String) this.player.getValue(), '\n', ' ');
        String address = TextUtilsKt.replaceChar((String) this.address.getValue(), '\n', ' ');
        String client = this.client;
        boolean checklist = this.isChecklist();
        String checklistGame = this.checklistGame;
        int checklistTicks = this.checklistTicks;
        // The set is copied into a list and joined with commas, e.g. a set holding "a" and "b"
        // becomes "a,b" in the set's iteration order.
        String chapters = CollectionUtils.joinToString(
                ListUtils.toList((Iterable) (Set) this.chapters.getValue()),
                ",", null, null, null, 62
        );// Stored as one comma-separated line.
        String rejoinAddress = TextUtilsKt.replaceChar(this.getRejoin().address, '\n', ' ');// Newlines would corrupt the line-based format; replace with spaces
        int rejoinPort = this.getRejoin().port;
        int rejoinCompany = this.getRejoin().company;
        // Uses String.replace directly, giving the same newline-to-space result as the other
        // fields.
        String rejoinServer = this.getRejoin().server.replace('\n', ' ');
        // Keys are written in this fixed order, each line ending in "\n"; with defaults the output
        // includes colours=standard, autosave=1 and music=35.
        store.writeFileBytes("settings.txt", TextUtilsKt.encodeToBytes(
                "language=" + language + "\ncolours=" + colours + "\nautosave=" + autosave + "\ngrid=" + grid + "\nheights=" + heights + "\nsnow=" + snow + "\ncondition=" + condition
                        + "\nreserved=" + reserved + "\npriority=" + priority + "\nrisk=" + risk + "\nsound=" + sound + "\nworld=" + world + "\ntools=" + tools + "\nmusic=" + music
                        + "\naudioOutput=" + audioOutput + "\nplayer=" + player + "\naddress=" + address + "\nclient=" + client
                        + "\nchecklist=" + checklist + "\nchecklistGame=" + checklistGame + "\nchecklistTicks=" + checklistTicks + "\nchapters=" + chapters
                        + "\nrejoinAddress=" + rejoinAddress + "\nrejoinPort=" + rejoinPort + "\nrejoinCompany=" + rejoinCompany + "\nrejoinServer=" + rejoinServer + "\n"
        ));
    }

    // endregion

    public static final List LANGUAGES = Launcher.listOf(new String[]{"", "en", "fr"});// Language choices: "" = none chosen, "en" = English, "fr" = French.

}
