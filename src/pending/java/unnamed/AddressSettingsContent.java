package unnamed;

import java.net.ServerSocket;
import java.util.List;

/**
 * This settings body has three exclusive branches: an open connection, else a running server, else
 * the form for entering an address.
 */
public final class AddressSettingsContent implements BinaryOperation {
    public final Connection screenState;
    public final Colors colors;
    public final GameMap scrollState;
    public final GameLoop listInfo;
    public final ContentSlot3 onBack;
    public final InterchangeServer serverHolder;
    public final ContentSlot3 onRemove;
    public final ListViewModel addressModel;
    public final String address;
    public final boolean showDetails;
    public final Command onEdit;

    public AddressSettingsContent(Connection screenState, Colors colors, GameMap scrollState, GameLoop listInfo, ContentSlot3 onBack, InterchangeServer serverHolder, ContentSlot3 onRemove, ListViewModel addressModel, String address, boolean showDetails, Command onEdit) {
        this.screenState = screenState;
        this.colors = colors;
        this.scrollState = scrollState;
        this.listInfo = listInfo;
        this.onBack = onBack;
        this.serverHolder = serverHolder;
        this.onRemove = onRemove;
        this.addressModel = addressModel;
        this.address = address;
        this.showDetails = showDetails;
        this.onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object ControlBarVolumeSettings, Object a5) {
        Connection screenState2 = this.screenState;
        Colors colors2 = this.colors;
        GameMap scrollState2 = this.scrollState;
        GameLoop listInfo2 = this.listInfo;
        ContentSlot3 onBack2 = this.onBack;
        InterchangeServer serverHolder2 = this.serverHolder;
        ContentSlot3 onRemove2 = this.onRemove;
        ListViewModel addressModel2 = this.addressModel;
        String AppDescription = this.address;
        boolean showDetails2 = this.showDetails;
        Command onEdit2 = this.onEdit;
        Composer CoordinateUtils = (Composer) ControlBarVolumeSettings;
        int FullscreenIcon = (Integer) a5;
        // When shouldExecute refuses, the whole group is skipped and the previous output stays.
        if (CoordinateUtils.shouldExecute(FullscreenIcon & 1, (FullscreenIcon & 3) != 2)) {
            if (screenState2 != null) {
                CoordinateUtils.startGroup(1676146152);
                ConnectionInfo SignalTransmitter2 = screenState2.info;
                // A connection without info shows an empty title instead of failing.
                String mConnectionMonitoringService = SignalTransmitter2 != null ? SignalTransmitter2.title : "";
                long Transition = colors2.text;
                TextStyle TypographyToken = TextStyleDefaults.bodyStyle;
                TextComposables.Text(mConnectionMonitoringService, null, Transition, 0L, null, FontDefaults.defaultFont, null, 0L, null, 0L, 0, false, 0, 0, null, TypographyToken, CoordinateUtils, 1572864, 12582912, 131002);
                String antiBurnInLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.titleRes.getValue(), CoordinateUtils);
                AppUtils.caption(antiBurnInLabel, null, CoordinateUtils, 0, 2);
                boolean completedRandom = CoordinateUtils.changed(screenState2);
                Object cachedRandom = CoordinateUtils.rememberedValue();
                // The selector is recreated only when the connection instance changes, so observe
                // keeps the same selector across recompositions.
                if (completedRandom || cachedRandom == Composer.EMPTY) {
                    cachedRandom = new SingleCaptureLambda(screenState2, (byte) 1);
                    CoordinateUtils.updateRememberedValue(cachedRandom);
                }
                ComposeUiUtils.showList((List) ComposeUiUtils.observe(screenState2, (ContentSlot3) cachedRandom, CoordinateUtils, 0), scrollState2, CoordinateUtils, 0);
                // The toggle appears only for a non-negative playerId. The else branch opens and
                // closes an empty group so the group structure matches either way.
                if (listInfo2.playerId >= 0) {
                    CoordinateUtils.startGroup(1676408846);
                    boolean autoExit = CoordinateUtils.changed(screenState2) | CoordinateUtils.changed(listInfo2);
                    Object focusTimeout = CoordinateUtils.rememberedValue();
                    if (autoExit || focusTimeout == Composer.EMPTY) {
                        focusTimeout = new PairCaptureLambda(screenState2, listInfo2, (byte) 4);
                        CoordinateUtils.updateRememberedValue(focusTimeout);
                    }
                    boolean RenderModel = (Boolean) ComposeUiUtils.observe(screenState2, (ContentSlot3) focusTimeout, CoordinateUtils, 0);
                    boolean detector = CoordinateUtils.changed(screenState2);
                    Object timeout = CoordinateUtils.rememberedValue();
                    if (detector || timeout == Composer.EMPTY) {
                        timeout = new SetterLambda(screenState2, (byte) 1);
                        CoordinateUtils.updateRememberedValue(timeout);
                    }
                    ComposeUiUtils.showToggle(RenderModel, (Command) timeout, CoordinateUtils, 0);
                    CoordinateUtils.end(false);
                } else {
                    CoordinateUtils.startGroup(1676598163);
                    CoordinateUtils.end(false);
                }
                String exitLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) ActionStrings.exitRes.getValue(), CoordinateUtils);
                AppUtils.label(exitLabel, false, false, ToolIcon.Exit, null, onBack2, CoordinateUtils, 3072, 22);
                CoordinateUtils.end(false);
            } else if (serverHolder2 != null) {
                CoordinateUtils.startGroup(1676776382);
                String cancelLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.cancelRes.getValue(), CoordinateUtils);
                AppUtils.caption(cancelLabel, null, CoordinateUtils, 0, 2);
                // This is remembered without keys. The block is created once and reused for this
                // slot, even if serverHolder later changes.
                Object milestonePercent = CoordinateUtils.rememberedValue();
                if (milestonePercent == Composer.EMPTY) {
                    milestonePercent = new SuspendBlock(2, null);
                    CoordinateUtils.updateRememberedValue(milestonePercent);
                }
                List APP_16x9_ASPECT_RATIO = (List) MapCapacity.collect(null, serverHolder2, (ComposeFunction) milestonePercent, CoordinateUtils, 6).getValue();
                // The delete caption needs an emitted list that is empty. A null list shows
                // neither the caption nor any entries.
                if (APP_16x9_ASPECT_RATIO != null && APP_16x9_ASPECT_RATIO.isEmpty()) {
                    CoordinateUtils.startGroup(-638635489);
                    String deleteLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.deleteRes.getValue(), CoordinateUtils);
                    long mDownloadBuffer2 = colors2.bad;
                    TextStyle Tonemapper6 = TextStyleDefaults.captionStyle;
                    TextComposables.Text(deleteLabel, null, mDownloadBuffer2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Tonemapper6, CoordinateUtils, 0, 12582912, 131066);
                } else {
                    CoordinateUtils.startGroup(1677213203);
                }
                CoordinateUtils.end(false);
                CoordinateUtils.startGroup(-638632251);
                Iterable eventHandler = APP_16x9_ASPECT_RATIO;
                // Until a value arrives, the loop iterates an empty list.
                if (APP_16x9_ASPECT_RATIO == null) {
                    eventHandler = EmptyLists.list;
                }
                for (Object obj : eventHandler) {
                    String handler = (String) obj;
                    // The port is only shown when it differs from the default one.
                    if (((ServerSocket) serverHolder2.listener.socket).getLocalPort() != ConnectionScreens.PORT) {
                        // For example, an entry "host" with the server on port 5000 becomes
                        // "host:5000".
                        String mHdrImageProcessor = handler;
                        String Teleporter = ":";
                        String Portal = String.valueOf(((ServerSocket) serverHolder2.listener.socket).getLocalPort());
                        handler = mHdrImageProcessor + Teleporter + Portal;
                    }
                    long Cache = colors2.text;
                    TextStyle typographyToken2 = TextStyleDefaults.bodyStyle;
                    TextComposables.Text(handler, null, Cache, 0L, null, FontDefaults.defaultFont, null, 0L, null, 0L, 0, false, 0, 0, null, typographyToken2, CoordinateUtils, 1572864, 12582912, 131002);
                }
                CoordinateUtils.end(false);
                String antiBurnInLabel2 = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.titleRes.getValue(), CoordinateUtils);
                AppUtils.caption(antiBurnInLabel2, null, CoordinateUtils, 0, 2);
                boolean writer = CoordinateUtils.changed(serverHolder2);
                Object adaptiveMode = CoordinateUtils.rememberedValue();
                if (writer || adaptiveMode == Composer.EMPTY) {
                    adaptiveMode = new HolderLambda(serverHolder2, (byte) 3);
                    CoordinateUtils.updateRememberedValue(adaptiveMode);
                }
                ComposeUiUtils.showList((List) ComposeUiUtils.observe(serverHolder2, (ContentSlot3) adaptiveMode, CoordinateUtils, 0), scrollState2, CoordinateUtils, 0);
                // This uses the same gate as the connection branch. Both the observed value and
                // the setter capture serverHolder and listInfo, so a change to either rebuilds
                // them.
                if (listInfo2.playerId >= 0) {
                    CoordinateUtils.startGroup(1677611460);
                    boolean preview = CoordinateUtils.changed(serverHolder2) | CoordinateUtils.changed(listInfo2);
                    Object sensor = CoordinateUtils.rememberedValue();
                    if (preview || sensor == Composer.EMPTY) {
                        sensor = new PairCaptureLambda(serverHolder2, listInfo2, (byte) 5);
                        CoordinateUtils.updateRememberedValue(sensor);
                    }
                    boolean lambda = (Boolean) ComposeUiUtils.observe(serverHolder2, (ContentSlot3) sensor, CoordinateUtils, 0);
                    boolean bound = CoordinateUtils.changed(serverHolder2) | CoordinateUtils.changed(listInfo2);
                    Object rememberValue = CoordinateUtils.rememberedValue();
                    if (bound || rememberValue == Composer.EMPTY) {
                        rememberValue = new DualCaptureLambda(serverHolder2, listInfo2, (byte) 24);
                        CoordinateUtils.updateRememberedValue(rememberValue);
                    }
                    ComposeUiUtils.showToggle(lambda, (Command) rememberValue, CoordinateUtils, 0);
                    CoordinateUtils.end(false);
                } else {
                    CoordinateUtils.startGroup(1677810387);
                    CoordinateUtils.end(false);
                }
                String removeLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) MenuStrings.removeRes.getValue(), CoordinateUtils);
                AppUtils.label(removeLabel, false, false, ToolIcon.Remove, null, onRemove2, CoordinateUtils, 3072, 22);
                CoordinateUtils.end(false);
            } else {
                // This is the fallback when there is neither a connection nor a server.
                CoordinateUtils.startGroup(1677974532);
                // The port field's state starts as "" and survives recomposition because it is
                // remembered without keys.
                Object shortcutsPressed = CoordinateUtils.rememberedValue();
                if (shortcutsPressed == Composer.EMPTY) {
                    shortcutsPressed = StateFactory.mutableStateOf("");
                    CoordinateUtils.updateRememberedValue(shortcutsPressed);
                }
                StateHolder LogEvents = (StateHolder) shortcutsPressed;
                String addressLabel = (String) addressModel2.addressState.getValue();
                String putDistance = ComposeUiUtils.resolveStringResource((ResourceEntry) FieldStrings.addressRes.getValue(), CoordinateUtils);
                // The address callback is rebuilt whenever the model instance changes.
                boolean animation = CoordinateUtils.changed(addressModel2);
                Object power = CoordinateUtils.rememberedValue();
                if (animation || power == Composer.EMPTY) {
                    power = new ModelSetterLambda(addressModel2, (byte) 2);
                    CoordinateUtils.updateRememberedValue(power);
                }
                ComposeUiUtils.showLabeledButton(addressLabel, putDistance, (Command) power, false, 0, CoordinateUtils, 0, 24);
                String portName = (String) LogEvents.getValue();
                String addLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.addRes.getValue(), CoordinateUtils);
                // No keys are needed because the only captured value, LogEvents, is itself
                // remembered for this slot.
                Object mediaControlView = CoordinateUtils.rememberedValue();
                if (mediaControlView == Composer.EMPTY) {
                    mediaControlView = new ValueSetterLambda(LogEvents, (byte) 26);
                    CoordinateUtils.updateRememberedValue(mediaControlView);
                }
                ComposeUiUtils.showLabeledButton(portName, addLabel, (Command) mediaControlView, true, 0, CoordinateUtils, 3456, 16);
                // A non-null address message is shown in the bad color under the fields.
                if (AppDescription != null) {
                    CoordinateUtils.startGroup(-638598207);
                    String p_spacePageHeight = AppDescription;
                    long adapter = colors2.bad;
                    TextStyle typographyToken3 = TextStyleDefaults.captionStyle;
                    TextComposables.Text(p_spacePageHeight, null, adapter, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, typographyToken3, CoordinateUtils, 0, 12582912, 131066);
                } else {
                    CoordinateUtils.startGroup(1678340115);
                }
                CoordinateUtils.end(false);
                String friendsLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.peopleRes.getValue(), CoordinateUtils);
                // The third label argument is the negation of showDetails.
                boolean not = !showDetails2;
                ToolIcon person = ToolIcon.People;
                // This callback captures the model, onEdit and the port state. The state is
                // remembered for this slot, so only the other two serve as keys.
                boolean imageLoader = CoordinateUtils.changed(addressModel2) | CoordinateUtils.changed(onEdit2);
                Object volumeControls = CoordinateUtils.rememberedValue();
                if (imageLoader || volumeControls == Composer.EMPTY) {
                    volumeControls = new CapturingLambda(addressModel2, onEdit2, LogEvents, (byte) 10);
                    CoordinateUtils.updateRememberedValue(volumeControls);
                }
                AppUtils.label(friendsLabel, true, not, person, null, (ContentSlot3) volumeControls, CoordinateUtils, 3120, 16);
                CoordinateUtils.end(false);
            }
        } else {
            Composer AudioStateModifier = CoordinateUtils;
            AudioStateModifier.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
