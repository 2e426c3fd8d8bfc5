package unnamed

import java.io.IOException

/**
 * Turns a failure of one send in flushOutbox into the error the outbox decides on: a
 * MessagingRequestException keeps its status and reason (a 403 to oneself reads
 * cannot_message_self), a failure of the local crypto store's files or lock counts as I/O (the
 * send is retried), anything else stays as it is and fails the message.
 */
object SendErrorMapper {
  @JvmStatic
  fun map(error: Throwable, peer: String, self: String?): Throwable =
    when {
      error is MessagingRequestException && error.code == 403 && PeerIds.matches(peer, self) ->
        MessagingRequestException(403, "cannot_message_self")
      error is StorageException || error is LockHeldException || error is StoreClosedException ->
        IOException(error.message, error)
      else -> error
    }
}
