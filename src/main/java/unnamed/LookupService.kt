package unnamed

/**
 * A service whose lookups go to [repository].
 */
interface LookupService {
    val repository: LookupRepository
}
