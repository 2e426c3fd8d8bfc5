package unnamed

/**
 * A composition known to a recomposer; [slotTable] holds its scopes.
 */
interface CompositionNode {
    val slotTable: SlotTable
}
