/*
 * Draws one of three settings layouts through a Composer, picked by which inputs are present: a
 * connection view when screenState is non-null, otherwise a server view when serverHolder is
 * non-null, otherwise an entry form for an address and a port. The connection and server views
 * each show a title caption, an observed list scrolled with scrollState, a toggle only when
 * listInfo.playerId is at least zero, and an action label bound to onBack or onRemove. The form
 * shows address and port buttons, an optional error text and a people label whose callback also
 * captures onEdit. Every branch opens a group and closes it with end(false). Remembered callbacks
 * are rebuilt only when a captured key changed or the slot is still empty.
 */
package unnamed;

import java.net.ServerSocket;
import java.util.List;

/**
 * Every field is final and set once by the constructor. A new set of inputs therefore needs a new
 * instance, and invoke only reads the fields.
 */
public final class AddressSettingsContent implements BinaryOperation {
    /**
     * When non-null, this selects the connection branch. That branch wins even if serverHolder is
     * also set.
     */
    public final Connection screenState;
    public final Colors colors;
    public final GameMap scrollState;
    public final GameLoop listInfo;
    public final ContentSlot3 onBack;
    /**
     * Used only when screenState is null. The local port of its listener socket decides whether
     * addresses get a port suffix.
     */
    public final InterchangeServer serverHolder;
    public final ContentSlot3 onRemove;
    public final ListViewModel addressModel;
    /**
     * Drawn in the bad color under the port field in the form branch, and only when it is
     * non-null.
     */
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Connection screenState2 = this.screenState;
        Colors colors2 = this.colors;
        GameMap scrollState2 = this.scrollState;
        GameLoop listInfo2 = this.listInfo;
        ContentSlot3 onBack2 = this.onBack;
        InterchangeServer serverHolder2 = this.serverHolder;
        ContentSlot3 onRemove2 = this.onRemove;
        ListViewModel addressModel2 = this.addressModel;
        String address2 = this.address;
        boolean showDetails2 = this.showDetails;
        Command onEdit2 = this.onEdit;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed = 2 both arguments are falsy: 2 & 1 is 0, and (2 & 3) != 2 is false. When
        // shouldExecute returns false, the body is replaced by skipToGroupEnd in the else branch.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (screenState2 != null) {
                composer.startGroup(1676146152);
                ConnectionInfo info = screenState2.info;
                // A missing info gives an empty title instead of a null text.
                String title = info != null ? info.title : "";
                long textColor = colors2.text;
                TextStyle bodyStyle = TextStyleDefaults.bodyStyle;
                TextComposables.Text(title, null, textColor, 0L, null, FontDefaults.defaultFont, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 1572864, 12582912, 131002);
                String titleLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.titleRes.getValue(), composer);
                AppUtils.caption(titleLabel, null, composer, 0, 2);
                boolean connectionChanged = composer.changed(screenState2);
                Object selector = composer.rememberedValue();
                // The selector captures only screenState2, so a change in that object is the only
                // reason to rebuild it besides an empty slot.
                if (connectionChanged || selector == Composer.EMPTY) {
                    selector = new SingleCaptureLambda(screenState2, (byte) 1);
                    composer.updateRememberedValue(selector);
                }
                // The observed value is cast to a List before it is shown, so the selector must
                // produce a list.
                ComposeUiUtils.showList((List) ComposeUiUtils.observe(screenState2, (ContentSlot3) selector, composer, 0), scrollState2, composer, 0);
                // The else branch opens and closes an empty group. This way both outcomes leave a
                // group at this position.
                if (listInfo2.playerId >= 0) {
                    composer.startGroup(1676408846);
                    // The non-short-circuit | makes both changed calls run on every pass, even
                    // when the first already reports a change.
                    boolean invalid = composer.changed(screenState2) | composer.changed(listInfo2);
                    Object observer = composer.rememberedValue();
                    if (invalid || observer == Composer.EMPTY) {
                        observer = new PairCaptureLambda(screenState2, listInfo2, (byte) 4);
                        composer.updateRememberedValue(observer);
                    }
                    boolean toggled = (Boolean) ComposeUiUtils.observe(screenState2, (ContentSlot3) observer, composer, 0);
                    // SetterLambda captures only screenState2, so this key check leaves out
                    // listInfo2, unlike the observer above.
                    boolean setterInvalid = composer.changed(screenState2);
                    Object setter = composer.rememberedValue();
                    if (setterInvalid || setter == Composer.EMPTY) {
                        setter = new SetterLambda(screenState2, (byte) 1);
                        composer.updateRememberedValue(setter);
                    }
                    ComposeUiUtils.showToggle(toggled, (Command) setter, composer, 0);
                    composer.end(false);
                } else {
                    composer.startGroup(1676598163);
                    composer.end(false);
                }
                String exitLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) ActionStrings.exitRes.getValue(), composer);
                // The exit label fires onBack, which ends the connection branch's content before
                // its group is closed.
                AppUtils.label(exitLabel, false, false, ToolIcon.Exit, null, onBack2, composer, 3072, 22);
                composer.end(false);
            } else if (serverHolder2 != null) {
                composer.startGroup(1676776382);
                String cancelLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.cancelRes.getValue(), composer);
                AppUtils.caption(cancelLabel, null, composer, 0, 2);
                // There is no key check here, so the collector is created on the first pass and
                // reused for as long as this slot lives.
                Object collector = composer.rememberedValue();
                if (collector == Composer.EMPTY) {
                    collector = new SuspendBlock(2, null);
                    composer.updateRememberedValue(collector);
                }
                // The collected value can be null. Null counts as an empty sequence in the loop
                // below, but the delete message appears only for a non-null empty list.
                List addresses = (List) MapCapacity.collect(null, serverHolder2, (ComposeFunction) collector, composer, 6).getValue();
                if (addresses != null && addresses.isEmpty()) {
                    composer.startGroup(-638635489);
                    String deleteLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.deleteRes.getValue(), composer);
                    long badColor = colors2.bad;
                    TextStyle captionStyle = TextStyleDefaults.captionStyle;
                    TextComposables.Text(deleteLabel, null, badColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 12582912, 131066);
                } else {
                    composer.startGroup(1677213203);
                }
                composer.end(false);
                composer.startGroup(-638632251);
                Iterable shown = addresses;
                if (addresses == null) {
                    shown = EmptyLists.list;
                }
                // The group around this loop keeps the varying number of Text calls inside one
                // group.
                for (Object obj : shown) {
                    String entry = (String) obj;
                    // The port is only shown when it differs from the default one.
                    if (((ServerSocket) serverHolder2.listener.socket).getLocalPort() != ConnectionScreens.PORT) {
                        // The port is read from the socket for each entry. For example, entry
                        // "host" with local port 9000, when that differs from
                        // ConnectionScreens.PORT, becomes "host:9000".
                        entry = entry + ":" + String.valueOf(((ServerSocket) serverHolder2.listener.socket).getLocalPort());
                    }
                    long textColor = colors2.text;
                    TextStyle bodyStyle = TextStyleDefaults.bodyStyle;
                    TextComposables.Text(entry, null, textColor, 0L, null, FontDefaults.defaultFont, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 1572864, 12582912, 131002);
                }
                composer.end(false);
                String titleLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.titleRes.getValue(), composer);
                AppUtils.caption(titleLabel, null, composer, 0, 2);
                boolean serverChanged = composer.changed(serverHolder2);
                Object selector = composer.rememberedValue();
                if (serverChanged || selector == Composer.EMPTY) {
                    selector = new HolderLambda(serverHolder2, (byte) 3);
                    composer.updateRememberedValue(selector);
                }
                ComposeUiUtils.showList((List) ComposeUiUtils.observe(serverHolder2, (ContentSlot3) selector, composer, 0), scrollState2, composer, 0);
                if (listInfo2.playerId >= 0) {
                    composer.startGroup(1677611460);
                    boolean invalid = composer.changed(serverHolder2) | composer.changed(listInfo2);
                    Object observer = composer.rememberedValue();
                    if (invalid || observer == Composer.EMPTY) {
                        observer = new PairCaptureLambda(serverHolder2, listInfo2, (byte) 5);
                        composer.updateRememberedValue(observer);
                    }
                    boolean toggled = (Boolean) ComposeUiUtils.observe(serverHolder2, (ContentSlot3) observer, composer, 0);
                    // DualCaptureLambda captures both serverHolder2 and listInfo2, so both serve
                    // as keys here, unlike the connection branch's setter.
                    boolean setterInvalid = composer.changed(serverHolder2) | composer.changed(listInfo2);
                    Object setter = composer.rememberedValue();
                    if (setterInvalid || setter == Composer.EMPTY) {
                        setter = new DualCaptureLambda(serverHolder2, listInfo2, (byte) 24);
                        composer.updateRememberedValue(setter);
                    }
                    ComposeUiUtils.showToggle(toggled, (Command) setter, composer, 0);
                    composer.end(false);
                } else {
                    composer.startGroup(1677810387);
                    composer.end(false);
                }
                String removeLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) MenuStrings.removeRes.getValue(), composer);
                // This is the server branch's counterpart to the exit label and fires onRemove.
                AppUtils.label(removeLabel, false, false, ToolIcon.Remove, null, onRemove2, composer, 3072, 22);
                composer.end(false);
            } else {
                composer.startGroup(1677974532);
                Object remembered = composer.rememberedValue();
                // The port text starts as an empty string and, being remembered, keeps the user's
                // value across later passes of this branch.
                if (remembered == Composer.EMPTY) {
                    remembered = StateFactory.mutableStateOf("");
                    composer.updateRememberedValue(remembered);
                }
                StateHolder portState = (StateHolder) remembered;
                // The address button's text is read from the model's addressState. It reflects the
                // model, not local state.
                String addressLabel = (String) addressModel2.addressState.getValue();
                String addressTitle = ComposeUiUtils.resolveStringResource((ResourceEntry) FieldStrings.addressRes.getValue(), composer);
                boolean modelChanged = composer.changed(addressModel2);
                Object onAddress = composer.rememberedValue();
                if (modelChanged || onAddress == Composer.EMPTY) {
                    // ModelSetterLambda captures only the model, so a change in addressModel2
                    // rebuilds it.
                    onAddress = new ModelSetterLambda(addressModel2, (byte) 2);
                    composer.updateRememberedValue(onAddress);
                }
                ComposeUiUtils.showLabeledButton(addressLabel, addressTitle, (Command) onAddress, false, 0, composer, 0, 24);
                String portName = (String) portState.getValue();
                String addLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.addRes.getValue(), composer);
                // No keys are needed because the only captured value, portState, is itself
                // remembered for this slot.
                Object onPort = composer.rememberedValue();
                if (onPort == Composer.EMPTY) {
                    onPort = new ValueSetterLambda(portState, (byte) 26);
                    composer.updateRememberedValue(onPort);
                }
                // The port button differs from the address button in its fourth argument, which is
                // true here and false above, and in its flags.
                ComposeUiUtils.showLabeledButton(portName, addLabel, (Command) onPort, true, 0, composer, 3456, 16);
                // The else branch opens an empty group, so the group count matches whether or not
                // an error text exists.
                if (address2 != null) {
                    composer.startGroup(-638598207);
                    long badColor = colors2.bad;
                    TextStyle captionStyle = TextStyleDefaults.captionStyle;
                    TextComposables.Text(address2, null, badColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 12582912, 131066);
                } else {
                    composer.startGroup(1678340115);
                }
                composer.end(false);
                String friendsLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.peopleRes.getValue(), composer);
                // The third label argument is the negation of showDetails.
                // This callback captures the model, onEdit and the port state. The state is
                // remembered for this slot, so only the other two serve as keys.
                boolean invalid = composer.changed(addressModel2) | composer.changed(onEdit2);
                Object onPeople = composer.rememberedValue();
                if (invalid || onPeople == Composer.EMPTY) {
                    onPeople = new CapturingLambda(addressModel2, onEdit2, portState, (byte) 10);
                    composer.updateRememberedValue(onPeople);
                }
                // The label's content is the remembered people callback, passed as a ContentSlot3.
                AppUtils.label(friendsLabel, true, !showDetails2, ToolIcon.People, null, (ContentSlot3) onPeople, composer, 3120, 16);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Every path, including the skipped one, returns the same unit value.
        return UnitValue.INSTANCE;
    }
}
