/*
 * Success branch of ApiResult, holding the parsed value of type T.
 */
package unnamed

data class ApiSuccess<out T>(@JvmField val value: T) : ApiResult<T>()
