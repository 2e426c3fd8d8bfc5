/*
 * Marker interface that adds no members to ScopeElement.
 */
package unnamed;

public interface ScopeMarker extends ScopeElement {
}
