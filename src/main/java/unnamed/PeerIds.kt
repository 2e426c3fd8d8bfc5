package unnamed

/** Peer ids are user ids; the server compares them trimmed and without regard to case. */
object PeerIds {
  /** True when peer names the same user as self; never when self is unknown (null). */
  @JvmStatic
  fun matches(peer: String?, self: String?): Boolean =
    peer != null && self != null && peer.trim().equals(self.trim(), ignoreCase = true)
}
