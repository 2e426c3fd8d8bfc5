package unnamed

/** The sign-in screen's last state: the code was accepted and the session stored. */
object SignedInState
