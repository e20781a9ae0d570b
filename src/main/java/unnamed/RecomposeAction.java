/*
 * When called with a composer, re-invokes PanelLayout.render with the captured modifier,
 * alignment, enabled flag, content and flag values.
 */
package unnamed;

public final class RecomposeAction implements OpenDetailsListener {
    public final UiModifier modifier;

    public final ContentAlignment alignment;

    public final boolean enabled;

    public final ComposableContent content;

    public final int changed;

    public final int flags;

    /**
     * i is stored as flags and i2 as changed, the reverse of the fields' declaration order.
     */
    public RecomposeAction(UiModifier modifier, ContentAlignment alignment, boolean z, ComposableContent content, int i, int i2) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.enabled = z;
        this.content = content;
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object o, Object arg1) {
        ComposerRef composer = (ComposerRef) o;
        ((Integer) arg1).getClass();

        // Bit 0 is forced on before update, so flags 6 goes in as 7.
        int recomposedFlags = ChangedFlags.update(flags | 1);

        PanelLayout.render(modifier, alignment, enabled, content, composer, recomposedFlags, changed);

        return UnitValue.INSTANCE;
    }
}
