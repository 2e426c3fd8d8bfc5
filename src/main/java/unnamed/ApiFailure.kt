/*
 * Failure branch; ApiResult<Nothing> lets one instance fit every ApiResult<T>.
 */
package unnamed

data class ApiFailure(@JvmField val error: ErrorResult) : ApiResult<Nothing>()
