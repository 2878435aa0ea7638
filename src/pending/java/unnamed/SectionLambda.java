/*
 * Composable callback holding one of three layouts, chosen by the constructor used. Kind 0
 * forwards a title and section to PageUiKt.ExpandableCard, and kind 2 forwards a list and slots to
 * UiScreensKt.settingsScreen. Kind 1 builds a node in place with a heading and one option row per
 * group of Option entries. The three Object fields hold different types per kind, and invoke casts
 * them back by kind.
 */
package unnamed;

import java.util.List;

public final class SectionLambda implements gh0 {
    /**
     * Set only by the constructors, so the casts in invoke match the stored types.
     */
    public final byte kind;
    public final Object text;
    public final boolean enabled;
    public final Object state;
    public final Object content;

    /**
     * Kind 1: text holds the color scheme, state the selected-option holder, and content the list
     * handed to ListLambda.
     */
    public SectionLambda(ps colorScheme, boolean z, c91 stateHolder, List list) {
        this.kind = (byte) 1;
        this.text = colorScheme;
        this.enabled = z;
        this.state = stateHolder;
        this.content = list;
    }

    /**
     * Kind 0: text is the card title, state the section, and content the action.
     */
    public SectionLambda(String str, boolean z, ow section, ContentSlot3 action, int i) {
        this.kind = (byte) 0;
        this.text = str;
        this.enabled = z;
        this.state = section;
        this.content = action;
    }

    /**
     * Kind 2: text holds the list, state the slot, and content the action.
     */
    public SectionLambda(List list, ComposeFunction slot, ContentSlot3 action, boolean z, int i) {
        this.kind = (byte) 2;
        this.text = list;
        this.state = slot;
        this.content = action;
        this.enabled = z;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.text;
                ow section = (ow)this.state;
                ContentSlot3 action = (ContentSlot3) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The incoming Integer is replaced by cw0.K(385), so the card gets fixed changed
                // flags.
                intValue = cw0.K((int)385);
                
                PageUiKt.ExpandableCard(str, this.enabled, section, action, composer, intValue);
                return Unit.INSTANCE;
            }
            case 1: {
                ps colorScheme = (ps) this.text;
                c91 stateHolder = (c91)this.state;
                List list = (List) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute decides from bit 0 and the low two bits of the Integer whether to
                // emit; when it does not, skipToGroupEnd leaves the earlier output in place.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ss measurePolicy = qs.a(new mg(6.0F, true, new db((byte) 2)), p2.s, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    s51 modifier = n4.M(composer, p51.a);
                    cx.c.getClass();
                    composer.startReusableNode();
                    // composer.inserting chooses between creating the node with ix0.X and reusing the
                    // existing one.
                    if (composer.inserting) {
                        composer.createNode(ix0.X);
                    } else {
                        composer.useNode();
                    }
                    // Properties are set on the created or reused node in this order: measure
                    // policy, composition locals, key hash, ew0.q0 on p2.I, then modifier.
                    ew0.A0(p2.G, composer, measurePolicy);
                    ew0.A0(p2.F, composer, localMap);
                    Integer keyHash = hashCode;
                    ew0.A0(p2.H, composer, keyHash);
                    ew0.q0(composer, p2.I);
                    ew0.A0(p2.E, composer, modifier);
                    // The heading text is drawn in colorScheme.e.
                    df2.b(cw0.E((k92) Strings.heading.getValue(), composer), null, colorScheme.e, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, qv0.k, composer, 0, 12582912, 131066);
                    sb0 entries = Option.entries;
                    List groups;
                    if (this.enabled) {
                        groups = n4.I(entries);
                    } else {
                        // First and last options share one row; the rest form another.
                        List ends = n4.J(new Option[]{(Option) wr.u0(entries), (Option) wr.A0(entries)});
                        // lastIndex is the size minus one, e.g. 4 for five options, and v gets the
                        // entries with 1 and lastIndex.
                        int lastIndex = entries.a() - 1;
                        groups = n4.J(new List[]{ends, new v(entries, 1, lastIndex)});
                    }
                    // Opens the replace group that end(false) closes after the loop; end(true)
                    // then closes the node started by startReusableNode.
                    composer.startReplaceGroup(-533535855);
                    for (List group : (List<List>) groups) {
                        // Each row reads the current option from stateHolder and gets its own
                        // ListLambda over the list.
                        Option value = (Option) stateHolder.getValue();
                        ListLambda onPick = new ListLambda(list, (byte) 3);
                        // The setter is stored in the composer slot and created only while the
                        // slot is still Composer.EMPTY, so it survives recomposition.
                        Object setter = composer.rememberedValue();
                        if (setter == Composer.EMPTY) {
                            setter = new StateLambda(stateHolder, (byte) 21);
                            composer.updateRememberedValue(setter);
                        }
                        // Passes the group, the current value, the pick callback and the
                        // remembered setter, with fixed flags 3072.
                        UiComponents.renderOptionRow(group, value, onPick, (Command) setter, composer, 3072);
                    }
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) this.text;
                ComposeFunction slot = (ComposeFunction)this.state;
                ContentSlot3 action = (ContentSlot3) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // As in kind 0, the changed flags are fixed by cw0.K(385) instead of coming from
                // the passed Integer.
                intValue = cw0.K((int)385);
                
                UiScreensKt.settingsScreen(list, slot, action, this.enabled, composer, intValue);
                return Unit.INSTANCE;
            }
        }
    }
}
