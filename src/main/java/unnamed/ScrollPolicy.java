package unnamed;

public enum ScrollPolicy {
    Default,
    UserInput,
    PreventUserInput;

    /**
     * Built once from values(). getEntries returns this same list each time.
     */
    private static final EnumEntryList $ENTRIES = CoroutineUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
