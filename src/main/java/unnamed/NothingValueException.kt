package unnamed

/**
 * Kotlin's KotlinNothingValueException: a function returning Nothing returned.
 */
class NothingValueException : RuntimeException()
