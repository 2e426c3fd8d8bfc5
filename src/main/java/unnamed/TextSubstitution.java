/*
 * Holds a text together with a replacement that can be shown instead, a flag for which one is
 * displayed, and a cached paragraph layout. Equality and hashing cover all four fields, while
 * toString prints only the layout cache and the flag.
 */
package unnamed;

public final class TextSubstitution {
    /**
     * The cache, the flag and substitutionText are mutable and take part in equals and hashCode,
     * so changing them while the object sits in a hash-based collection leaves it under a stale
     * hash.
     */
    public androidx.compose.foundation.text.modifiers.ParagraphLayoutCache layoutCache;
    public boolean isShowingSubstitution;
    public String substitutionText;
    public final String originalText;

    public TextSubstitution(String str, String str2) {
        this.originalText = str;
        this.substitutionText = str2;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        return Equality.areEqual(this.originalText, textSubstitution.originalText) && Equality.areEqual(this.substitutionText, textSubstitution.substitutionText) && this.isShowingSubstitution == textSubstitution.isShowingSubstitution && Equality.areEqual(this.layoutCache, textSubstitution.layoutCache);
    }

    @Override
    public final int hashCode() {
        // originalText must be non-null, since its hashCode is called directly.
        int hashCode = this.originalText.hashCode() * 31;
        int hashCode2 = BooleanHash.mix(StringHash.mix(this.substitutionText, hashCode, 31), 31, this.isShowingSubstitution);
        androidx.compose.foundation.text.modifiers.ParagraphLayoutCache layoutCache = this.layoutCache;
        return hashCode2 + (layoutCache != null ? layoutCache.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
