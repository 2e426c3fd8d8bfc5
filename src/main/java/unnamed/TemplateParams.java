package unnamed;

/** Which template parameters variant is meant. */
public final class TemplateParams {
    public final int kind;

    public TemplateParams(int kind) {
        this.kind = kind;
    }
}
