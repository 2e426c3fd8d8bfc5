package unnamed

/**
 * The models chosen on the models screen, by model id, as ModelStatusLoader reads them: until
 * [initialized] the choices aren't loaded yet and every model's status is unknown.
 */
class ModelSelections {
    @Volatile
    var initialized: Boolean = false

    @Volatile
    var selections: Map<String, ModelSelection> = emptyMap()
}
