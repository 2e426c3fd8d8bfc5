package unnamed

/** App-wide settings handed to the parts that talk to the server. */
class AppConfig {
    /** The API server's base address, as ServerAddress reads it. */
    val baseUrl: String
        get() = ServerAddress.baseUrl()
}
