package unnamed

/**
 * A message addressed to a "device:" peer whose owner isn't known yet; flushOutbox marks it
 * waiting_for_sender_identity until the owner is learnt.
 */
class MissingSenderIdentityException(message: String) : IllegalStateException(message)
