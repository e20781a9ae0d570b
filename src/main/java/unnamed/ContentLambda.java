/*
 * Implements a three-argument callback whose behaviour is fixed by the flags given at
 * construction. With flags 0 it is a layout measure step: it measures a child against packed
 * constraints and reports either the child's size or zero, depending on lookahead and a predicate
 * over a state value. Any other flags make it a composable body: it keeps two animatables in
 * composer slots, feeds their current values into a layer modifier, and emits a node whose content
 * is the composable passed as receiver. payload and handler are cast to different types in each
 * branch, so the flags must match what the creator supplied.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ContentLambda extends LambdaBase implements ThreeArgFunction {
    /**
     * Chooses the branch in invoke: 0 runs the measure path, any other value runs the composable
     * path.
     */
    public final int cachedFlags;
    /**
     * payload is cast to a Function1 predicate in the measure branch and to an ArrayList in the
     * composable branch; handler is cast to a StateHolder in the first and to a StateController in
     * the second, so a mismatched pair fails with ClassCastException.
     */
    public final Object payload;
    public final Object handler;

    public ContentLambda(
            int flags,
            Object payload,
            Object handler
    ) {
        super(3);
        cachedFlags = flags;
        this.payload = payload;
        this.handler = handler;
    }

    @Override
    public final Object invoke(
            Object receiver,
            final Object arg1,
            final Object arg2
    ) {
        final int variant = cachedFlags;
        Object tmpObj = handler;
        Object tmpObj2 = payload;
        ComposableBlock composable;
        switch (variant) {
            case 0: {
                final LayoutScope measure = (LayoutScope) receiver;
                final MeasurableNode constraints = (MeasurableNode) arg1;
                // arg2 carries the constraints as one packed long; the measured child is kept for
                // the PlaceCallback below.
                final PlacedItem deviceLog = constraints.measure(((ConstraintsValue) arg2).packed);
                long size;
                // In a lookahead pass the handler's current state value goes to the payload
                // predicate, and a false result reports a zero size; a true result, or a pass that
                // is not lookahead, reports the child's measured size.
                if (measure.isLookingAhead()
                        && !(Boolean) ((Function1) tmpObj2).invoke(((StateValue) ((StateHolder) tmpObj).state).getValue())) {
                    PackedSize.COMPANION.getClass();
                    size = 0L;
                } else {
                    // Width in the high 32 bits, height in the low 32 bits.
                    size = (long) deviceLog.width << 32 | deviceLog.height & 0xffffffffL;
                    final PackedSizeCompanion px = PackedSize.COMPANION;
                }
                final LayoutScope o;
                // The packed long is split back apart: for width 100 and height 50, size is
                // 0x0000006400000032, size >> 32 gives 100 and the low mask gives 50, while a zero
                // size gives a 0 by 0 layout.
                o = LayoutScope.layout(
                        measure,
                        (int) (size >> 32),
                        (int) (size & 0xffffffffL),
                        new PlaceCallback(deviceLog)
                );
                return o;
            }
            default: {
                composable = (ComposableBlock) receiver;
                final ComposerApi composer = (ComposerApi) arg1;
                int intVal = ((Number) arg2).intValue();
                composable.getClass();
                // When none of the 0xE bits of the incoming flags are set, the receiver's change
                // state is added: 4 if changed reports true, otherwise 2, so arg2 = 0 with an
                // unchanged receiver becomes 2.
                if ((intVal & 0xE) == 0) {
                    intVal |= ((ComposerState) composer).changed(composable) ? 4 : 2;
                }
                ComposerState composerImpl;
                // Because & binds tighter than ^, this tests (intVal & 0x5B) == 0x12; intVal =
                // 0x12 passes and lets a skipping composer skip the body, while intVal = 2 gives
                // 0x10 and always runs it.
                if ((intVal & 0x5B ^ 0x12) == 0 && (composerImpl = (ComposerState) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    int flags;
                    // Both animation specs take 75 as their second argument when the payload list
                    // has any size other than one, empty included, and 0 for exactly one element.
                    if (AttributeMerger.toList((ArrayList) tmpObj2).size() != 1) {
                        flags = 75;
                    } else {
                        flags = 0;
                    }
                    final EasingCurve decelerate = AnimationCurves.DECELERATE;
                    final TimedAnimationSpec i = new TimedAnimationSpec(150, flags, decelerate);
                    final CaseCallback callback = new CaseCallback(21, (StateController) tmpObj);
                    composerImpl = (ComposerState) composer;
                    // Every startGroup below has a matching endGroup in reverse order, the last
                    // two coming after endNode; returning early between them would leave the
                    // composer's groups unbalanced.
                    composerImpl.startGroup(-731820156);
                    composerImpl.startGroup(-3687241);
                    // On the first pass the slot holds the EMPTY marker, so an animatable starting
                    // at 0 is created and stored; later passes that find a stored value reuse it
                    // instead of creating another.
                    Object obj = composerImpl.nextSlot();
                    ComposerApi.COMPANION.getClass();
                    final Object empty = ComposerCompanion.EMPTY;
                    if (obj == empty) {
                        obj = AnimatableFactory.create(0.0f);
                        composerImpl.updateSlot(obj);
                    }
                    composerImpl.endGroup(false);
                    final AnimatableValue nextX = (AnimatableValue) obj;
                    final Boolean key = Boolean.TRUE;
                    Effects.launch(
                            composerImpl,
                            new AnimateWithCallbackTask(
                                    nextX,
                                    i,
                                    callback,
                                    null,
                                    13
                            ),
                            key
                    );
                    final AnimationState x = nextX.state;
                    composerImpl.endGroup(false);
                    final BezierCurve standard = AnimationCurves.STANDARD;
                    final TimedAnimationSpec j = new TimedAnimationSpec(150, flags, standard);
                    composerImpl.startGroup(-684820976);
                    composerImpl.startGroup(-3687241);
                    obj = composerImpl.nextSlot();
                    if (obj == empty) {
                        // The second animatable starts at 0.8 and its spec uses the STANDARD curve
                        // instead of DECELERATE.
                        obj = AnimatableFactory.create(0.8f);
                        composerImpl.updateSlot(obj);
                    }
                    composerImpl.endGroup(false);
                    final AnimatableValue scale = (AnimatableValue) obj;
                    Effects.launch(
                            composerImpl,
                            new AnimateTask(
                                    scale,
                                    j,
                                    null,
                                    19
                            ),
                            key
                    );
                    final AnimationState x3 = scale.state;
                    composerImpl.endGroup(false);
                    final EmptyModifier mod = UiModifier.EMPTY;
                    // The second animatable's current value fills both of the next two layer
                    // arguments and the first animatable's value fills the third.
                    final float horizontalScale = ((Number) ((StateValue) x3.value).getValue()).floatValue();
                    final float verticalScale = ((Number) ((StateValue) x3.value).getValue()).floatValue();
                    final float opacity = ((Number) ((StateValue) x.value).getValue()).floatValue();
                    PivotPoint.COMPANION.getClass();
                    final long l = PivotPoint.CENTER;
                    final ShapeSpec shape = Shapes.RECTANGLE;
                    CompositingMode.COMPANION.getClass();
                    final UiModifier infoStyle = SemanticsModifiers.apply(
                            LayerModifiers.layer(mod, horizontalScale, verticalScale, opacity, 0.0f, l, shape, false,
                                    CompositingMode.DEFAULT, 114688),
                            false,
                            new SemanticsBlock(1, 1)
                    );
                    composerImpl.startGroup(-1990474327);
                    Alignments.COMPANION.getClass();
                    // The box policy is aligned to TOP_START; density and layout direction come
                    // from the composer's locals and are pushed into the node together with the
                    // policy.
                    final BoxPolicy policy = BoxLayouts.policyFor(AlignmentValues.TOP_START, false, composerImpl, 0);
                    composerImpl.startGroup(1376089335);
                    final DensityInfo adapterCase = (DensityInfo) composerImpl.consume(LocalKeys.DENSITY);
                    final DirectionInfo infoStyle2 = (DirectionInfo) composerImpl.consume(LocalKeys.LAYOUT_DIRECTION);
                    NodeFactory.COMPANION.getClass();
                    final NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                    final SkippableContent materializer = Materializers.of(infoStyle);
                    composerImpl.startNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already at this position is reused, and the setters below apply current
                    // values either way.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    composerImpl.reusing = false;
                    Updaters.set(composerImpl, NodeSetters.SET_POLICY, policy);
                    Updaters.set(composerImpl, NodeSetters.SET_DENSITY, adapterCase);
                    Updaters.set(composerImpl, NodeSetters.SET_DIRECTION, infoStyle2);
                    materializer.invoke(
                            new UpdaterScope(composerImpl),
                            composerImpl,
                            Integer.valueOf(0)
                    );
                    composerImpl.startGroup(2058660585);
                    composerImpl.startGroup(-1253629305);
                    final BoxScopeValue boxScope = BoxScopeValue.INSTANCE;
                    composerImpl.startGroup(1863798444);
                    // Only the 0xE bits of intVal reach the receiver content; for example 0x16 is
                    // passed as 0x6.
                    composable.invoke(composerImpl, intVal & 0xE);
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                    composerImpl.endNode();
                    composerImpl.endGroup(false);
                    composerImpl.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
