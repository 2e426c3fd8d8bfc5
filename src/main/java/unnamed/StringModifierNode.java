package unnamed;

public final class StringModifierNode extends ModifierNode implements ParentDataProvider {
    public String value;

    @Override
    public final Object provideParentData(Object obj) {
        return this;
    }
}
