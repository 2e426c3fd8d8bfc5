package unnamed

/** A flow of untyped values (kotlinx.coroutines Flow<Any?>). */
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
