package unnamed

/** Where the signed-in session is kept between runs. */
interface CacheStore {
    fun read(): StoredAccount?

    fun write(account: StoredAccount)

    fun clear()
}
