/*
 * Composes a single layout node tagged "Container" and runs the content lambda inside it. The
 * node's modifier reads the state's value through a property reference, so each read sees the
 * current value. When the changed flags and the composer allow it, the whole group is skipped
 * instead.
 */
package unnamed;

public final class ContainerContent implements ComposeFunction {

    public final StateHolder state;
    public final InputSource input;
    public final SourceState sourceState;
    public final RestartableLambda content;

    public ContainerContent(StateHolder state, InputSource input, SourceState sourceState, RestartableLambda content) {
        this.state = state;
        this.input = input;
        this.sourceState = sourceState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bit 0 of changed and whether bits 0 to 1 differ from 2 decide execution; changed 2
        // (0b10) passes false, which lets the composer skip when it can.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier tagged = ChunkEncoder.withTag(EmptyModifier.INSTANCE, "Container");
            // A property reference is used so the modifier reads state.value each time it needs
            // it, rather than the value it has at this moment.
            StatePropertyRef valueGetter = new StatePropertyRef(state, StateHolder.class, "value", "getValue()Ljava/lang/Object;", 0);
            TextFieldUtils.getInteractionKind(input);
            AlignmentSpec alignment = Colors.HORIZONTAL_ALIGNMENT;
            UiModifier modifier = HorizontalBiasHolder.chain(tagged, new MapCallback(valueGetter, sourceState, alignment, (byte) 20));
            MeasurePolicyRef policy = Hexes.policyFor(Colors.BOX_ALIGNMENT, true);
            // The key hash, the composition locals and the materialized modifier are all read
            // before the node starts, because they are written into the node below.
            int keyHash = BoardUtils.currentKeyHash(composer);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = Launcher.materialize(composer, modifier);
            // Emits the layout node, creating it on first composition and reusing it afterwards.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.DEFAULT);
            } else {
                composer.useNode();
            }

            ComposeUtils.updateNode(Colors.SET_MEASURE_POLICY, composer, policy);
            ComposeUtils.updateNode(Colors.SET_LOCALS, composer, locals);
            ChangeKey setKeyHash = Colors.SET_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so recompositions with an unchanged hash skip that update.
            if (composer.inserting || !ComposeUtils3.areEqual(composer.rememberedValue(), keyHash)) {
                CollectionUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            ComposeUtils.updateNode(Colors.SET_MODIFIER, composer, materialized);
            Integer flags = 0;
            // Content runs with changed flags 0 inside the open node, so the nodes it emits become
            // this node's children.
            content.invoke(composer, flags);
            // end(true) closes the node group that startReusableNode opened.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

}
