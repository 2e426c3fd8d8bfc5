package unnamed

/**
 * DataStore's Data state: the value [b], the hash [c] it had when read (to catch changes in
 * place) and its version.
 */
class im0(@JvmField val b: Any?, @JvmField val c: Int, version: Int) : ya4(version) {
    constructor(value: Any?, version: Int) : this(value, value?.hashCode() ?: 0, version)
}
