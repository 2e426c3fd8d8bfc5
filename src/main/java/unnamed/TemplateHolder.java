package unnamed;

/** A key template: the type URL and its parameters (Tink ParametersSerializer). */
public final class TemplateHolder {
    public final TypeUrl typeUrl;
    public final TemplateParams params;

    public TemplateHolder(TypeUrl typeUrl, TemplateParams params) {
        this.typeUrl = typeUrl;
        this.params = params;
    }
}
