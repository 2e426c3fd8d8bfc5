package unnamed;

/** The scope savers run in (Compose's SaverScope): the validator of saveable values, if any. */
public final class SaverScope {
    public final Validator validator;

    public SaverScope(Validator validator) {
        this.validator = validator;
    }
}
