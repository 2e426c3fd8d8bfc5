package unnamed

/** A push token and the service it belongs to ("fcm"). */
data class PushToken(val token: String, val type: String) {
    override fun toString(): String = "PushToken(type=$type)"
}
