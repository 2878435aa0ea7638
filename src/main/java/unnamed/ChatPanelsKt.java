/*
 * Composable UI helpers run on a Compose-style Composer. Each composable opens a restart group and
 * builds a dirty bitmask from the caller's flags and its own change checks. It skips its body when
 * no input changed, and on exit stores a lambda so the scope can recompose later with the same
 * arguments. One composable lays out a themed outlined text field with optional masking; another
 * builds a chat panel whose lines come from collectState and whose input text lives in remembered
 * state. Two plain helpers format a host with optional port and a number in millions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatPanelsKt {
    // Members nothing in the program calls yet wait in ChatPanelsKtRest for their classes.

    public static final void showAlertDialog(final String title, final String message, final Command onOkClick, boolean isPassword, int keyboardType, Composer $composer, final int $changed, final int $default) {
        $composer.startRestartGroup(1072202052);
        // Each parameter owns a three-bit slot starting at bit 1: title bits 1-3 (2 same, 4
        // different), message bits 4-6, onOkClick bits 7-9, isPassword bits 10-12, keyboardType
        // bits 13-15.
        int dirty = ($composer.changed(title) ? 4 : 2) | $changed | ($composer.changed(message) ? 32 : 16);
        // If the caller already filled the onOkClick slot in $changed, no instance comparison is
        // made.
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(onOkClick) ? 256 : 128;
        }
        // Bit 8 of $default marks isPassword as omitted; its slot is then set to the static value
        // 3 (0xc00), and the real default false is applied only inside the body.
        int passwordDefault = $default & 8;
        if (passwordDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= $composer.changed(isPassword) ? 2048 : 1024;
        }
        int keyboardDefault = $default & 0x10;
        if (keyboardDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= $composer.changed(keyboardType) ? 16384 : 8192;
        }
        // The mask keeps bit 0 and the low bit of every slot, so the body is skipped only when bit
        // 0 is clear and every slot reads same or static (low bit set); any different or unknown
        // slot makes it run.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (passwordDefault != 0) {
                isPassword = false;
            }
            if (keyboardDefault != 0) {
                keyboardType = 1;
            }
            ColorScheme colors = (ColorScheme) $composer.consume(ThemeLocals.COLOR_SCHEME);
            // Password fields hide their input and switch to keyboard type 7
            VisualTransformation transformation = isPassword ? new PasswordTransformation() : ComposeUtils3.NO_TRANSFORMATION;
            KeyboardOptions keyboardOptions = new KeyboardOptions(isPassword ? 7 : keyboardType, 123);
            long textColor = colors.textColor;
            long borderColor = colors.borderColor;
            TextFieldColors fieldColors = UiDefaults.textFieldColors(textColor, textColor, borderColor, borderColor, colors.accentColor, borderColor, colors.secondaryTextColor, $composer);
            // The title is shown as the field's text, onOkClick receives edits, and message
            // becomes the label lambda.
            FieldComponents.outlinedTextField(title, onOkClick, ModifierExtensions.decorate($composer, SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F)), false, null,
                    ComposableLambdas.rememberComposableLambda(-1090435234, new LabelLambda(message, (byte) 1), $composer),
                    null, transformation, keyboardOptions, null, true, 0, 0, null, fieldColors, $composer,
                    dirty & 0xe | 0x180000 | dirty >> 3 & 0x70, 12582912, 4014008);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda keeps the possibly defaulted values and the original flags, so a
            // later recomposition repeats this call exactly.
            scopeUpdate.block = new TextFieldRestartLambda(title, message, onOkClick, isPassword, keyboardType, $changed, $default);
        }
    }

    /** showAlertDialog under the name the scenario's save-as dialog calls it by; same parameters. */
    public static final void renderTextField(String value, String label, Command onValueChange, boolean isPassword,
            int keyboardType, Composer composer, int changed, int defaults) {
        showAlertDialog(value, label, onValueChange, isPassword, keyboardType, composer, changed, defaults);
    }

    // Appends the port unless it is 0 or 45688
    public static final String appendPort(String host, int port) {
        // For example ("h", 8080) gives "h:8080".
        if (port == 0) return host;
        if (port == ConnectionScreens.PORT) {
            return host;
        }
        return new StringBuilder().append(host).append(':').append(port).toString();
    }

    public static final void showChatSection(final ContentSlot3 contentState, final Command onClose, final ContentSlot3 headerState, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-919126471);
        int dirty = $changed | ($composer.changedInstance(contentState) ? 4 : 2) | ($composer.changedInstance(onClose) ? 32 : 16);
        // Only contentState and onClose are compared here; headerState is passed through without a
        // change check.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colors = (ColorScheme) $composer.consume(ThemeLocals.COLOR_SCHEME);
            // A slot value of 4 means the composer reported contentState as different, which
            // forces the remembered source to be replaced.
            int contentChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedSource = $composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (contentChanged != 0 || rememberedSource == empty) {
                // The chat lines are read from the source itself (collectState polls it).
                rememberedSource = contentState;
                $composer.updateRememberedValue(rememberedSource);
            }
            ContentSlot3 messagesSource = (ContentSlot3) rememberedSource;
            List messages = (List) collectState(Unit.INSTANCE, messagesSource, $composer, 6);
            Object rememberedText = $composer.rememberedValue();
            // The input text state is created once, starts empty, and is shared with the input
            // lambda through the remember slot.
            if (rememberedText == empty) {
                rememberedText = StateFactory.mutableStateOf("");
                $composer.updateRememberedValue(rememberedText);
            }
            StateHolder lastMessageText = (StateHolder) rememberedText;
            String title = ComposerUtil.stringResource((StringResource) CommonStrings.chatTitle.getValue(), $composer);
            RestartableLambda chatInputContent = ComposableLambdas.rememberComposableLambda(1150405181, new LambdaAdapter(onClose, lastMessageText, (byte) 29), $composer);
            RestartableLambda chatMessagesContent = ComposableLambdas.rememberComposableLambda(631112894, new LambdaAdapter(messages, colors, (byte) 25), $composer);
            UiComponents.panel(title, headerState, Series.Chat, 700.0F, false, null, null, chatInputContent, chatMessagesContent, $composer, 113274288, 96);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RestartLambda(contentState, onClose, headerState, $changed, (byte) 7);
        }
    }

    // Formats the value in millions, rounded to one decimal place
    public static final String formatTenths(long value) {
        // Adding 50000 before dividing rounds half up: 1,234,567 gives tenths 12 and "1.2", while
        // 1,250,000 gives 13 and "1.3".
        long tenths = (value + 50000L) / 100000L;
        return tenths / 10L + "." + tenths % 10L;
    }

    public static final Object collectState(Object key, ContentSlot3 source, Composer $composer, int $changed) {
        // The source's current value becomes the state's initial value, so the first frame shows
        // data before the producer runs.
        Object initial = source.invoke();
        boolean sourceChanged = $composer.changed(source);
        Object producer = $composer.rememberedValue();
        if (sourceChanged || producer == Composer.EMPTY) {
            producer = new CollectLambda(source, null, (byte) 17);
            $composer.updateRememberedValue(producer);
        }
        // $changed << 3 & 0x70 moves the key's slot into produceState's second slot; the call with
        // 6 from showChatSection becomes 48, the static value.
        return StateProducers.produceState(initial, key, (ContentFn) producer, $composer, $changed << 3 & 0x70).getValue();
    }
}
