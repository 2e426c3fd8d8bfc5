package unnamed;

/** The server's "reason" for a rate limit: per address, per IP, or failed code checks per IP. */
public enum RateLimitReason {
    Email,
    Ip,
    VerifyIp
}
