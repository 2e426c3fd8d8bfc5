/*
 * A resolve result whose toString never shows its token.
 */
package unnamed

data class Found(val token: String) : ResolveResult {
    override fun toString(): String = "Found(redacted)"
}
