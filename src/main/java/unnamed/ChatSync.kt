/*
 * Keeps one account's encrypted chat data in sync with the server and with observers. Each public
 * suspend operation takes the shared mutex, loads the account's MessageData, builds an updated
 * immutable copy and writes it back through saveAndPublish. That method persists first and then
 * pushes derived views into the StateFlows. Outgoing text is saved as a Pending draft; flushOutbox
 * later resolves the recipient, has sendMessage claim or reuse device keys and encrypt one
 * envelope per device, and then sends. Incoming deliveries are fetched page by page in
 * countUnreadAfterSync, stored as receipts, and each receipt is moved forward by processReceipt
 * through decryption, storage, owner assignment and acknowledgement. Progress is saved after each
 * step, so an interrupted send or receipt resumes from the stored state.
 */
package unnamed

import app.telnoro.keys.ClaimedDevice
import app.telnoro.messages.ChatMessage
import app.telnoro.messages.ClaimedTarget
import app.telnoro.messages.Envelope
import app.telnoro.messages.MessageBody
import app.telnoro.messages.MessageData
import app.telnoro.messages.PeerSession
import app.telnoro.messages.Plain
import app.telnoro.messages.Receipt
import app.telnoro.messages.Wire
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Ties the account store, the crypto store and the network callbacks together. sendMessage and
 * processReceipt do not take the lock themselves. They are only called here from inside locked
 * sections, and they receive the loaded data and account from their caller.
 */
class ChatSync(
  val api: MessageRepository,
  cryptoStore: CryptoStore,
  @JvmField val store: AccountStore,
  val relay: ContinuationDispatcher,
  val remoteSync: HostSuspendLambda,
  val notifier: ActionCallback,
  val peerFetcher: HostSuspendLambda,
  val idGenerator: ValueSupplier<*>,
  val cryptoStoreProvider: ValueSupplier<*>,
  val selfIdProvider: ActionCallback,
) {
  /**
   * Checks a claimed device bundle. When it returns false, sendMessage rejects the whole claim
   * with a 400 invalid_key_signature.
   */
  val keyVerifier: (ClaimedDevice) -> Boolean = { VerifyClaimFunction.INSTANCE.invoke(it) as Boolean }
  /**
   * Serializes every load-modify-save cycle on the account data. A kotlinx Mutex is not reentrant,
   * so code running under it must not call another locked entry point.
   */
  @JvmField val mutex = Mutex()
  /**
   * Lenient decoder for Wire and Plain data received from peers: unknown JSON keys are ignored
   * instead of failing the decode. Encoding in sendMessage uses the default Json instead.
   */
  val codec = Json { ignoreUnknownKeys = true }

  /**
   * The mutable backing flows are written only by publishState and resetAndReload. The read-only
   * views next to them are what observers collect.
   */
  val chatsState = MutableStateFlow<List<ChatMessage>>(emptyList())
  val chats: StateFlow<List<ChatMessage>> = chatsState.asStateFlow()
  /**
   * Holds MessageDataUtils.peerLastClaim of the most recently published data.
   */
  val peersState = MutableStateFlow<Map<String, String?>>(emptyMap())
  val peerLastClaim: StateFlow<Map<String, String?>> = peersState.asStateFlow()
  /**
   * Holds the conversation key of every entry in blockedPeers, which hideConversation edits.
   */
  val keysState = MutableStateFlow<Set<String>>(emptySet())
  val availableKeys: StateFlow<Set<String>> = keysState.asStateFlow()
  /**
   * Maps "device:<id>" to an owner name. Entries from deviceUsers override names found through
   * sessions, because they are on the right-hand side of the map sum.
   */
  val namesState = MutableStateFlow<Map<String, String?>>(emptyMap())
  val deviceNames: StateFlow<Map<String, String?>> = namesState.asStateFlow()

  /**
   * Mirrors identityResetNotice, which ensureIdentity clears.
   */
  val alertState = MutableStateFlow(false)
  val alert: StateFlow<Boolean> = alertState.asStateFlow()
  /**
   * True while any stored message is an undecryptable placeholder. markRead removes those
   * placeholders.
   */
  val flagState = MutableStateFlow(false)
  val undecryptable: StateFlow<Boolean> = flagState.asStateFlow()

  /**
   * Only resets identityResetNotice, but it still saves and republishes the whole data, so
   * observers receive a fresh state.
   */
  suspend fun ensureIdentity() {
    mutex.withLock {
      // A stored current account wins over relay.accountId(). Several entry points use this
      // fallback, while retryMessage, flushOutbox, sendText and countUnreadAfterSync call
      // relay.accountId() directly.
      val account = store.current() ?: relay.accountId()
      saveAndPublish(store.load(account).copy(identityResetNotice = false), account)
    }
  }

  /**
   * Removes the peer's ordinary messages locally. When notify is set and the peer is not blocked,
   * it also queues a version 3 del_conv control message. The conversation key is taken from the
   * data before the removal.
   */
  suspend fun deleteConversation(peer: String, notify: Boolean) {
    mutex.withLock {
      val account = store.current() ?: relay.accountId()
      val data = store.load(account)
      saveAndPublish(
        withoutConversation(data, peer).appendLocalMessage(
          MessageDataUtils.conversationKey(data, peer),
          messageBody(version = 3, operation = "del_conv"),
          notify,
        ),
        account,
      )
      // Runs whenever notify is set, even if appendLocalMessage added nothing because the peer is
      // blocked.
      if (notify) notifier.run()
    }
  }

  suspend fun deleteMessage(id: String, notify: Boolean) {
    mutex.withLock {
      val account = store.current() ?: relay.accountId()
      val data = store.load(account)
      // Only a non-control message can be the target. If no such message has this id, nothing is
      // saved and nothing is queued.
      val target = data.messages.firstOrNull { it.id == id && it.control == null }
      if (target != null) {
        val conversation = MessageDataUtils.conversationKey(data, target.peer)
        // Removes every row with this id in the same conversation, control rows included. A
        // del_msg control naming the id is then queued.
        val filtered =
          data.messages.filterNot {
            it.id == id && MessageDataUtils.conversationKey(data, it.peer) == conversation
          }
        val updated =
          data.copy(messages = filtered).appendLocalMessage(conversation,
            messageBody(version = 3, operation = "del_msg", targetId = id),
            notify)
        saveAndPublish(updated, account)
        if (notify) notifier.run()
      }
    }
  }

  /**
   * Deletes undecryptable placeholder rows: all of them when id is null, otherwise only the one
   * with that id. Readable messages are never touched.
   */
  suspend fun markRead(id: String?) {
    mutex.withLock {
      val account = store.current() ?: relay.accountId()
      val data = store.load(account)
      saveAndPublish(
        data.copy(messages = data.messages.filterNot { it.undecryptable && (id == null || it.id == id) }),
        account,
      )
    }
  }

  /**
   * Adds an outgoing Pending control row with empty text. translationPrepared is set so that
   * sendMessage skips the language step. Returns the receiver unchanged when notify is false or
   * the peer is blocked.
   */
  fun MessageData.appendLocalMessage(
    peer: String,
    body: MessageBody,
    notify: Boolean,
  ): MessageData {
    if (notify && !MessageDataUtils.isBlocked(this, peer)) {
      // Throws for the account's own id before anything is added, which aborts the caller's save.
      ensureNotSelf(peer)
      return copy(
        messages = messages + chatMessage(id = UUID.randomUUID().toString(),
          peer = peer,
          text = "",
          outgoing = true,
          state = DeliveryStatus.Pending,
          timestamp = System.currentTimeMillis(),
          translationPrepared = true,
          control = body),
      )
    }
    return this
  }

  /**
   * Applies deferred crypto-store cleanup: session ids dropped by sendMessage are forgotten and
   * pending ids are discarded. Both sets are then emptied and saved, so the work is not repeated.
   * When both sets are empty, the receiver is returned without saving.
   */
  fun MessageData.applyPendingDevices(account: String): MessageData {
    val revoked = forgottenSessions
    val pending = forgottenPending
    if (revoked.isEmpty() && pending.isEmpty()) return this
    currentCryptoStore().forgetKeys(forgottenSessions)
    val keys = currentCryptoStore()
    for (id in pending) keys.discardPrekey(id)
    val cleared = copy(forgottenSessions = emptySet(), forgottenPending = emptySet())
    // Saving here also publishes, so callers that publish the result afterwards publish twice.
    saveAndPublish(cleared, account)
    return cleared
  }

  suspend fun joinConversation(peer: String, notify: Boolean) {
    mutex.withLock {
      val account = store.current() ?: relay.accountId()
      // The joined data is saved before the cleanup runs. applyPendingDevices saves its own
      // cleared copy, and its return value is not used here.
      val updated = MessageDataUtils.joinData(store.load(account), peer, notify)
      saveAndPublish(updated, account)
      updated.applyPendingDevices(account)
      notifier.run()
    }
  }

  /**
   * The provider is asked on every call instead of keeping a reference. sendMessage and
   * processReceipt call this repeatedly within a single operation.
   */
  fun currentCryptoStore(): CryptoStore = cryptoStoreProvider.get() as CryptoStore

  suspend fun refresh() {
    mutex.withLock {
      val account = store.current() ?: relay.accountId()
      // Republishes the stored state after pending cleanup; nothing else in the data changes.
      publishState(store.load(account).applyPendingDevices(account))
    }
  }

  suspend fun resetAndReload(clear: Boolean, onReset: suspend () -> Unit) {
    mutex.withLock {
      // All published views are cleared first, so observers see an empty state even if a later
      // step throws.
      chatsState.value = emptyList()
      peersState.value = emptyMap()
      keysState.value = emptySet()
      namesState.value = emptyMap()
      alertState.value = false
      flagState.value = false
      try {
        // With clear set, every entry listed by the crypto store is discarded by id. With clear
        // unset, the loops do nothing.
        val pending = if (clear) currentCryptoStore().listSessions() else emptyList()
        try {
          for (entry in pending) currentCryptoStore().discardPrekey(entry.id)
        } finally {
          // plaintext copies are wiped whether or not discarding succeeded
          for (entry in pending) entry.bytes.fill(0)
        }
      } finally {
        // onReset always runs, including when listing or discarding throws, and it runs while the
        // lock is still held.
        onReset()
      }
    }
  }

  /**
   * Prepares one outgoing message for delivery. It settles which devices to target, claims fresh
   * keys when needed, fills in the language, and encrypts an envelope for each target that lacks
   * one. Returns the updated data and message. Each stage is saved, so a retry resumes where this
   * one stopped.
   */
  suspend fun sendMessage(
    account: String,
    data: MessageData,
    message: ChatMessage,
  ): Pair<MessageData, ChatMessage> {
    var current = data
    val peer = message.peer
    val id = message.id
    var prepared = message
    // Applies only when every target lacks a one-time key.
    if (prepared.targets.isNotEmpty() && prepared.targets.all { it.key.isEmpty() }) {
      // drop targets whose identity key no longer matches a known session of this peer
      val knownKeys =
        current.sessions.filter { it.user == peer }.associate { it.device to it.identity }
      // Example: targets A and B, where only A's identity still matches a stored session of this
      // peer, leave just A. If every target is kept, nothing is saved.
      val kept =
        prepared.targets.filter { it.key.isNotEmpty() || knownKeys[it.device] == it.identity }
      if (kept.size != prepared.targets.size) {
        prepared = prepared.copy(targets = kept)
        current = current.copy(messages = current.messages.map { if (it.id == id) prepared else it })
        saveAndPublish(current, account)
      }
    }
    val now = System.currentTimeMillis()
    // A peer that was never claimed counts as time 0, which is always expired. A claim time later
    // than now is treated as expired as well.
    val lastClaim = current.peerClaimedAt[peer] ?: 0L
    // key claims older than six hours count as expired
    val claimExpired = !(lastClaim <= now && now - lastClaim < 21600000L)
    // A claim is needed only before any envelope exists. It is then needed when there are no
    // targets, or when the stored claim expired and no target carries a one-time key. Example: no
    // targets and a claim two hours old give needsClaim true, but the else branch below reuses the
    // known targets.
    val needsClaim =
      prepared.envelopes.isEmpty() &&
        (prepared.targets.isEmpty() || (claimExpired && prepared.targets.none { it.key.isNotEmpty() }))
    if (!needsClaim) {
      // Reaching here with no targets means envelopes already exist. Targets are then filled from
      // the stored claims for this peer.
      if (prepared.targets.isEmpty()) {
        val known = MessageDataUtils.claimedTargetsFor(current, peer)
        if (known.isNotEmpty()) {
          prepared = prepared.copy(
            targets = known,
            targetLanguage = prepared.targetLanguage
              ?: current.messages.lastOrNull { it.peer == peer && it.outgoing && it.targetLanguage != null }
                ?.targetLanguage,
          )
          current = current.copy(messages = current.messages.map { if (it.id == id) prepared else it })
          saveAndPublish(current, account)
        }
      }
    } else {
      val known = MessageDataUtils.claimedTargetsFor(current, peer)
      // Stored targets are reused while the claim is fresh. Only an expired claim, or an empty set
      // of known targets, goes to the network.
      if (known.isNotEmpty() && !claimExpired) {
        prepared = prepared.copy(
          targets = known,
          targetLanguage = prepared.targetLanguage
            ?: current.messages.lastOrNull { it.peer == peer && it.outgoing && it.targetLanguage != null }
              ?.targetLanguage,
        )
        current = current.copy(messages = current.messages.map { if (it.id == id) prepared else it })
        saveAndPublish(current, account)
      } else {
        // The peerFetcher result wins. When it is null, remoteSync supplies the claims alone,
        // wrapped into a KeyBundle with no language.
        var result = peerFetcher.call(peer) as ApiResult<*>?
        if (result == null) {
          result =
            when (val fetched = remoteSync.call(peer) as ApiResult<*>) {
              is ApiSuccess<*> -> ApiSuccess(KeyBundle(fetched.value as List<ClaimedDevice>, null))
              is ApiFailure -> fetched
            }
        }
        val bundle =
          when (result) {
            is ApiSuccess<*> -> result.value as KeyBundle
            is ApiFailure -> {
              val error = result.error
              // Each failure becomes a MessagingRequestException with an HTTP-style code. Only
              // SELF_MESSAGE and RETRY get a non-empty reason string.
              val code =
                when (error) {
                  ErrorResult.AUTH -> 401
                  ErrorResult.NOT_FOUND, ErrorResult.NOT_FOUND_RETRY, ErrorResult.MISSING -> 404
                  ErrorResult.FORBIDDEN, ErrorResult.SELF_MESSAGE -> 403
                  ErrorResult.RETRY -> 429
                  ErrorResult.SERVER, ErrorResult.UNAVAILABLE -> 503
                  else -> 400
                }
              val reason =
                when (error) {
                  ErrorResult.SELF_MESSAGE -> "cannot_message_self"
                  ErrorResult.RETRY -> "key_claim_rate_limited"
                  else -> ""
                }
              throw MessagingRequestException(code, reason)
            }
          }
        val claims = bundle.claims
        // The claim must list between 1 and 16 devices, with no repeated device id. Anything else
        // throws IllegalArgumentException.
        require(claims.isNotEmpty() && claims.size <= 16)
        require(claims.map { it.deviceId }.distinct().size == claims.size)
        val targets =
          claims.map { claim ->
            if (!keyVerifier(claim)) throw MessagingRequestException(400, "invalid_key_signature")
            // A claimed device already present in any stored session must bring the same identity
            // key. It must also bring the same signing key when one was stored.
            for (session in current.sessions) {
              if (session.device == claim.deviceId) {
                require(
                  session.identity == claim.identityKey &&
                    (session.ed25519 == null || session.ed25519 == claim.signingKey),
                )
              }
            }
            // A claim without a public key aborts the send with a 404.
            ClaimedTarget(
              claim.deviceId,
              claim.identityKey,
              claim.signingKey,
              claim.publicKey ?: throw MessagingRequestException(404),
            )
          }
        // Sessions of this peer on devices absent from the new claim are dropped, and their
        // session ids are queued in forgottenSessions for applyPendingDevices. This peer's
        // device-owner entries are pruned the same way, and the claim time is recorded.
        val claimedIds = targets.map { it.device }.toSet()
        val droppedSessions = current.sessions.filter { it.user == peer && it.device !in claimedIds }
        val owners = current.deviceUsers.filter { (device, owner) -> owner != peer || device in claimedIds }
        prepared = prepared.copy(targets = targets, targetLanguage = bundle.language)
        val messages = current.messages.map { if (it.id == message.id) prepared else it }
        current = current.copy(
          messages = messages,
          sessions = current.sessions - droppedSessions.toSet(),
          deviceUsers = owners,
          forgottenSessions = current.forgottenSessions + droppedSessions.map { it.session },
          peerClaimedAt = current.peerClaimedAt + (peer to now),
        )
        saveAndPublish(current, account)
      }
    }
    val snapshot = prepared
    // A text message gets its language once, from idGenerator unless one is already set. Control
    // messages are never changed here.
    if (!snapshot.translationPrepared && snapshot.control == null) {
      prepared = snapshot.copy(language = snapshot.language ?: idGenerator.get() as String, translationPrepared = true)
      current = current.copy(messages = current.messages.map { if (it.id == message.id) prepared else it })
      saveAndPublish(current, account)
    }
    val senderKey = currentCryptoStore().accountId
    for (target in prepared.targets) {
      val deviceId = target.device
      val oneTimeKey = target.key
      val identityKey = target.identity
      // A device already owned by another user stops the whole send with
      // conflicting_device_identity.
      if (MessageDataUtils.hasConflictingOwner(current, deviceId, peer)) {
        MessageDataUtils.assignDeviceOwner(current, deviceId, peer)
        throw MessagingRequestException(400, "conflicting_device_identity")
      }
      // Devices that already have an envelope are skipped, so a resumed send encrypts only the
      // remaining ones.
      if (prepared.envelopes.any { it.deviceId == deviceId }) continue
      // A stored session with the same device and identity is reused and tagged with this peer. A
      // new session requires the target's one-time key.
      val existing = current.sessions.lastOrNull { it.device == deviceId && it.identity == identityKey }
      val signingKey = target.ed25519.takeUnless { it.isBlank() }
      val session =
        if (existing != null) {
          existing.copy(user = peer, ed25519 = signingKey ?: existing.ed25519)
        } else {
          require(oneTimeKey.isNotEmpty()) { "missing_one_time_key_for_new_session" }
          PeerSession(
            target.device,
            target.identity,
            currentCryptoStore().getSession(identityKey, oneTimeKey).id,
            peer,
            signingKey,
          )
        }
      val sessionId = session.session
      // Owner assignment and session replacement are saved before encryption. The session record
      // therefore stays even if encryption or the later send fails.
      current = MessageDataUtils.assignDeviceOwner(current, deviceId, peer)
      current = current.copy(
        sessions = current.sessions.filter { it.device != deviceId || it.session != sessionId } + session,
      )
      saveAndPublish(current, account)
      // A control body is sent as it is. A text message builds its body from its text and
      // translation fields.
      val body =
        prepared.control
          ?: messageBody(
            text = prepared.text,
            lang = prepared.language,
            translation = prepared.translation,
            translationLang = prepared.translationLanguage,
            engine = prepared.translationEngine,
          )
      val element = MessageCodec.json.encodeToJsonElement(MessageBody.Companion.serializer(), body).jsonObject
      // control bodies carry only their control fields, text bodies never do
      val fields =
        element.filter { (key, _) ->
          if (body.version > 2) {
            listOf("v", "text", "op", "targetId").contains(key)
          } else {
            !listOf("op", "targetId").contains(key) && (key != "engine" || body.engine != null)
          }
        }
      val payload = JsonObject(fields).toString()
      // The plaintext binds the message id, sender account, recipient device and timestamp.
      // processReceipt checks the sender and recipient on arrival.
      val plain =
        Plain(message.id, account, target.device, payload, message.timestamp)
      val plainBytes = Json.encodeToString(Plain.Companion.serializer(), plain).encodeToByteArray()
      // Encrypts under the chosen session. The plaintext buffer is zeroed whether or not
      // encryption succeeds.
      val encrypted =
        try {
          currentCryptoStore().createInboundSession(SessionRef(sessionId), plainBytes)
        } finally {
          plainBytes.fill(0)
        }
      val wire =
        Wire(
          senderKey,
          sessionId,
          encrypted.type,
          Base64.getEncoder().encodeToString(encrypted.body),
        )
      val wireBytes = Json.encodeToString(Wire.Companion.serializer(), wire).encodeToByteArray()
      // An encoded wire larger than 65536 bytes throws IllegalArgumentException before an envelope
      // is recorded for that device.
      require(wireBytes.size <= 65536)
      // Each envelope is saved as soon as it is built, so a failure on a later device keeps the
      // earlier envelopes.
      prepared = prepared.copy(
        envelopes = prepared.envelopes + Envelope(deviceId, Base64.getEncoder().encodeToString(wireBytes)),
      )
      current = current.copy(messages = current.messages.map { if (it.id == message.id) prepared else it })
      saveAndPublish(current, account)
    }
    return current to prepared
  }

  /**
   * Moves one stored receipt through attempt counting, block checks, decryption, storage, owner
   * assignment, and local and remote acknowledgement. Each flag is saved as soon as it changes, so
   * a later call skips finished steps. On an error, the receipt is saved with failed set only when
   * the error counts as permanent.
   */
  suspend fun processReceipt(
    account: String,
    data: MessageData,
    receipt: Receipt,
  ): MessageData {
    var current = data
    if (receipt.failed) return data
    var updated = receipt

    // Replaces the stored receipt that has the same delivery id and saves. It captures current and
    // updated as variables, so it always writes their latest values.
    fun publishReceipt() {
      current = current.copy(
        receipts = current.receipts.map { if (it.delivery.id == updated.delivery.id) updated else it },
      )
      saveAndPublish(current, account)
    }

    val attempts = receipt.attempts
    // A receipt gets at most six attempts. Entering with attempts at 6 marks it failed and returns
    // without further work.
    if (attempts >= 6) {
      updated = receipt.copy(failed = true)
      publishReceipt()
      return current
    }
    // The attempt is counted and saved before any work, so a crash during processing still uses up
    // an attempt.
    updated = receipt.copy(attempts = attempts + 1)
    publishReceipt()
    try {
      val delivery = updated.delivery
      val sender = delivery.senderDeviceId
      val devicePeer = "device:$sender"
      // The owner falls back from a known device name, to the delivery's sender user id, to the
      // device: form. Blocking either the owner or the bare device marks the delivery persisted
      // and dropped, which skips decryption below.
      val owner = MessageDataUtils.findDeviceName(current, sender) ?: delivery.senderUserId ?: devicePeer
      if (MessageDataUtils.isBlocked(current, owner) || MessageDataUtils.isBlocked(current, devicePeer)) {
        updated = updated.copy(persisted = true, dropped = true, undecryptable = false)
        publishReceipt()
      }
      // The delivery key marks a delivery in received and verifiedReceived. A key already in
      // received skips decryption.
      val key = MessageDataUtils.deliveryKey(delivery)
      if (!updated.persisted && !current.received.contains(key)) {
        var wire: Wire? = null
        var session: PeerSession? = null
        var plain: Plain? = null
        try {
          // Any failed require, decode or crypto call in this block lands in the catch below,
          // where most errors turn into a dropped receipt.
          require(delivery.recipientDeviceId == account)
          val wireBytes = Base64.getDecoder().decode(delivery.ciphertext)
          val decodedWire = codec.decodeFromString(Wire.Companion.serializer(), wireBytes.decodeToString())
          wire = decodedWire
          val sessionId = decodedWire.session
          val identityKey = decodedWire.identity
          val type = decodedWire.type
          // Only wire version 1 with message type 0 or 1 is accepted.
          require(decodedWire.version == 1 && type >= 0 && type < 2)
          val senderSessions = current.sessions.filter { it.device == sender }
          // Prefers the sender device's latest session that has a known user. When such a session
          // exists, its identity key must match the wire's.
          session = senderSessions.lastOrNull { it.user != null } ?: senderSessions.lastOrNull()
          if (session != null) require(session.identity == identityKey)
          val existing = current.sessions.firstOrNull { it.device == sender && it.session == sessionId }
          // Without a stored session matching this device and session id, only type 0 may proceed.
          // Other types raise MissingSessionException, which is later marked undecryptable.
          if (existing == null && type != 0) throw MissingSessionException()
          val cipherMessage = EncryptedMessage(type, Base64.getDecoder().decode(decodedWire.body))
          // The id hashes the session reference together with the ciphertext, so the same delivery
          // always yields the same id. It is saved before decrypting, and the crypto store is
          // first searched for plaintext already listed under it.
          val pendingId =
            computeCipherId(if (existing == null) "inbound:$identityKey" else "session:$sessionId", cipherMessage)
          updated = updated.copy(pendingId = pendingId)
          publishReceipt()
          val pending = currentCryptoStore().listSessions()
          var plaintext =
            try {
              // Copies only the matching entry's bytes; every listed entry is zeroed afterwards.
              pending.firstOrNull { it.id == pendingId }?.bytes?.copyOf()
            } finally {
              for (entry in pending) entry.bytes.fill(0)
            }
          if (plaintext == null) {
            if (existing == null) {
              val inbound = currentCryptoStore().getGroupSession(identityKey, cipherMessage)
              plaintext = inbound.plaintext
              // The result must match the computed pendingId and the wire's session id. On a
              // mismatch, the plaintext is zeroed before throwing.
              if (inbound.pendingId != pendingId || inbound.session.id != sessionId) {
                plaintext.fill(0)
                throw IllegalStateException("Inbound session mismatch")
              }
            } else {
              val decrypted = currentCryptoStore().createOutboundSession(SessionRef(existing.session), cipherMessage)
              plaintext = decrypted.plaintext
              if (decrypted.pendingId != pendingId) {
                plaintext.fill(0)
                throw IllegalStateException("Pending ID mismatch")
              }
            }
          }
          val decodedPlain =
            try {
              // The plaintext bytes are zeroed as soon as they have been decoded.
              codec.decodeFromString(Plain.Companion.serializer(), plaintext.decodeToString())
            } finally {
              plaintext.fill(0)
            }
          plain = decodedPlain
          // Requires version 1, a sender equal to the sending device, and this account as
          // recipient. The id must be a canonical UUID string and the whole text at most 200000
          // bytes. The body text and translation are each limited to 16000 bytes.
          require(decodedPlain.version == 1 && decodedPlain.sender == sender && decodedPlain.recipient == account)
          require(UUID.fromString(decodedPlain.id).toString() == decodedPlain.id)
          require(decodedPlain.text.toByteArray(Charsets.UTF_8).size <= 200000)
          val body = MessageCodec.parseBody(decodedPlain.text)
          require(body.text.toByteArray(Charsets.UTF_8).size <= 16000)
          require((body.translation?.toByteArray(Charsets.UTF_8)?.size ?: 0) <= 16000)
        } catch (e: Exception) {
          // Cancellation, I/O, account, storage and lock errors are rethrown to the outer handler.
          // Every other failure drops the delivery.
          if (
            e is CancellationException ||
              e is IOException ||
              e is AccountStateException ||
              e is StorageException ||
              e is LockHeldException ||
              e is StoreClosedException || e is FatalStoreException
          ) {
            throw e
          }
          // Crypto-store errors, a missing session, or a delivery addressed to another device also
          // set undecryptable. That adds a placeholder message below.
          if (e is CryptoStoreException || e is MissingSessionException || delivery.recipientDeviceId != account) {
            updated = updated.copy(dropped = true, undecryptable = true)
          }
          updated = updated.copy(dropped = true)
          plain = null
          wire = null
        }
        val decryptedPlain = plain
        val decryptedWire = wire
        // Runs only when both the wire and the plaintext passed every check.
        if (decryptedPlain != null && decryptedWire != null) {
          val senderDevice = decryptedPlain.sender
          // The delivery's sender user id takes precedence over a stored device name when
          // assigning the owner.
          val ownerHint = delivery.senderUserId ?: MessageDataUtils.findDeviceName(current, senderDevice)
          if (ownerHint != null) current = MessageDataUtils.assignDeviceOwner(current, senderDevice, ownerHint)
          val senderOwner = MessageDataUtils.findDeviceName(current, senderDevice)
          val body = MessageCodec.parseBody(decryptedPlain.text)
          // A duplicate is an incoming row that already has this id from the same device. The
          // row's peer stands in when its senderDevice is absent.
          val duplicate =
            current.messages.any {
              !it.outgoing && it.id == decryptedPlain.id && (it.senderDevice ?: it.peer) == senderDevice
            }
          val peer = senderOwner ?: "device:$senderDevice"
          // Peer control operations act locally. del_conv clears the conversation, and del_msg
          // removes non-control rows with the target id in that conversation.
          if (body.operation == "del_conv") current = withoutConversation(current, peer)
          if (body.operation == "del_msg") {
            val base = current
            current = base.copy(
              messages = base.messages.filter {
                it.control != null ||
                  it.id != body.targetId ||
                  MessageDataUtils.conversationKey(base, it.peer) != MessageDataUtils.conversationKey(base, peer)
              },
            )
          }
          val base = current
          // Only bodies of version 2 or lower with non-blank text become chat rows. Control bodies
          // apply their effect above but add no row.
          val messages =
            if (!duplicate && body.version <= 2 && !body.text.isBlank()) {
              current.messages + chatMessage(id = decryptedPlain.id,
                peer = peer,
                text = body.text,
                outgoing = false,
                senderDevice = decryptedPlain.sender,
                timestamp = decryptedPlain.timestamp,
                language = body.lang,
                translation = body.translation,
                translationLanguage = body.translationLang,
                translationEngine = body.engine)
            } else {
              current.messages
            }
          // The session entry for this device and session id is replaced by one built from the
          // wire, keeping the signing key of the session chosen earlier. The key is recorded as
          // both received and verified.
          val kept =
            current.sessions.filter { !(it.device == senderDevice && it.session == decryptedWire.session) }
          current = base.copy(
            messages = messages,
            sessions = kept + PeerSession(
              decryptedPlain.sender,
              decryptedWire.identity,
              decryptedWire.session,
              senderOwner,
              session?.ed25519,
            ),
            received = current.received + key,
            verifiedReceived = current.verifiedReceived + key,
          )
        } else {
          // A dropped delivery is still marked received, so it is not decrypted again. An
          // undecryptable one also adds a placeholder row whose id is derived from the delivery
          // id.
          val base = current
          val handled = current.received + key
          val messages =
            if (!updated.undecryptable) {
              current.messages
            } else {
              current.messages + chatMessage(id = "undecryptable:" + delivery.id,
                peer = MessageDataUtils.findDeviceName(current, delivery.senderDeviceId) ?: "device:" + delivery.senderDeviceId,
                text = "",
                outgoing = false,
                senderDevice = delivery.senderDeviceId,
                undecryptable = true)
            }
          current = base.copy(messages = messages, received = handled)
        }
        updated = updated.copy(persisted = true)
        publishReceipt()
      } else if (!updated.persisted) {
        // A delivery that was already received is marked persisted. It counts as dropped unless
        // its key is in verifiedReceived.
        updated = updated.copy(persisted = true, dropped = !current.verifiedReceived.contains(key))
        publishReceipt()
      }
      // For deliveries addressed to this account, the sender user id becomes the device owner when
      // the key is verified. Otherwise this happens only if the receipt as passed in was
      // persisted, not dropped and readable.
      if (delivery.recipientDeviceId == account) {
        val senderUser = delivery.senderUserId
        if (senderUser != null) {
          if (!current.verifiedReceived.contains(key)) {
            if (receipt.persisted && !receipt.dropped && !receipt.undecryptable) {
              current = MessageDataUtils.assignDeviceOwner(current, delivery.senderDeviceId, senderUser)
              publishReceipt()
            }
          } else {
            current = MessageDataUtils.assignDeviceOwner(current, delivery.senderDeviceId, senderUser)
            publishReceipt()
          }
        }
      }
      // Local cleanup discards any crypto-store entry under pendingId, then sets localAcked so
      // that a later call skips this step.
      if (!updated.localAcked) {
        val pendingId = updated.pendingId
        if (pendingId != null) currentCryptoStore().discardPrekey(pendingId)
        updated = updated.copy(localAcked = true)
        publishReceipt()
      }
      // Server acknowledgement comes last. Only after it is the receipt removed from the data and
      // saved.
      try {
        api.acknowledge(account, delivery.id)
      } catch (e: MessagingRequestException) {
        // an unknown delivery counts as acknowledged
        if (e.code != 404) throw e
      }
      current = current.copy(receipts = current.receipts.filter { it.delivery.id != delivery.id })
      saveAndPublish(current, account)
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      // An error is permanent when it is neither a request error nor an IOException, when it is a
      // request error other than 429 or 5xx, or when six attempts are used up. Example: an
      // IOException at attempt 3 stays retryable, while a 404 at attempt 1 is permanent.
      val permanent =
        if (e is MessagingRequestException) {
          (e.code != 429 && e.code !in 500..599) || updated.attempts >= 6
        } else if (e !is IOException) {
          true
        } else {
          updated.attempts >= 6
        }
      updated = updated.copy(failed = permanent)
      publishReceipt()
    }
    return current
  }

  /**
   * Persists first and publishes only after a successful save. Any storage error other than
   * cancellation is rethrown as IOException, which processReceipt treats as retryable until six
   * attempts are used.
   */
  fun saveAndPublish(data: MessageData, account: String) {
    try {
      store.save(data, account)
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      throw IOException("Message storage failed", e)
    }
    publishState(data)
  }

  /**
   * Derives every published view from the given data without saving anything.
   */
  fun publishState(data: MessageData) {
    val summaries = MessageDataUtils.peerLastClaim(data)
    val messages = data.messages
    peersState.value = summaries
    keysState.value = data.blockedPeers.map { MessageDataUtils.conversationKey(data, it) }.toSet()
    val claimedNames =
      data.sessions.mapNotNull { session ->
        val owner = MessageDataUtils.findDeviceName(data, session.device)
        if (owner != null) "device:" + session.device to owner else null
      }.toMap()
    val owners = data.deviceUsers.mapKeys { "device:" + it.key }
    namesState.value = claimedNames + owners
    // Only messages for which isEmojiOnly() is true are published as chats.
    chatsState.value = messages.filter { it.isEmojiOnly() }
    alertState.value = data.identityResetNotice
    flagState.value = messages.any { it.undecryptable }
  }

  /**
   * Fetches up to ten inbox pages and records new deliveries as receipts, then processes them. The
   * count covers incoming isEmojiOnly messages whose id and sender device pair was not present
   * before the sync.
   */
  suspend fun countUnreadAfterSync(): Int =
    mutex.withLock {
      val account = relay.accountId()
      var current = store.load(account).applyPendingDevices(account)
      val known =
        current.messages.filter { it.isEmojiOnly() && !it.outgoing }.map { Pair(it.id, it.senderDevice) }.toSet()

      fun countUnread(): Int =
        current.messages.count {
          it.isEmojiOnly() && !it.outgoing && Pair(it.id, it.senderDevice) !in known
        }

      var page = 0
      while (page < 10) {
        val deliveries = api.fetchInbox(account)
        // An empty page ends the sync.
        if (deliveries.isEmpty()) return@withLock countUnread()
        val seen = HashSet<String>()
        // Repeated ids within one page, and deliveries that already have a receipt, are left out.
        val fresh =
          deliveries
            .filter { seen.add(it.id) }
            .filter { delivery -> current.receipts.none { it.delivery.id == delivery.id } }
        val refreshed =
          current.receipts.map { existing ->
            var receipt = existing
            // Existing receipts pick up a sender user id from the server copy. A failed receipt
            // that is not persisted but is still offered by the server gets its attempts reset.
            val match = deliveries.firstOrNull { it.id == receipt.delivery.id && it.senderUserId != null }
            if (match != null) {
              receipt = receipt.copy(delivery = receipt.delivery.copy(senderUserId = match.senderUserId))
            }
            if (receipt.failed && !receipt.persisted && deliveries.any { it.id == receipt.delivery.id }) {
              receipt = receipt.copy(attempts = 0, failed = false)
            }
            receipt
          }
        // Saved only when something changed. New receipts start with every flag cleared and zero
        // attempts.
        if (fresh.isNotEmpty() || refreshed != current.receipts) {
          current = current.copy(
            receipts = refreshed + fresh.map {
              receipt(
                delivery = it,
                pendingId = null,
                persisted = false,
                localAcked = false,
                attempts = 0,
                failed = false,
                dropped = false,
                undecryptable = false,
              )
            },
          )
          saveAndPublish(current, account)
        }
        // Receipts are processed in server order, and failed ones are skipped.
        for (delivery in deliveries) {
          val receipt = current.receipts.firstOrNull { it.delivery.id == delivery.id }
          if (receipt == null || receipt.failed) continue
          current = processReceipt(account, current, receipt)
        }
        if (current.receipts.any { !it.failed }) {
          notifier.run()
        } else if (current.messages.any { it.outgoing && it.state == DeliveryStatus.Pending }) {
          notifier.run()
        }
        // Stops as soon as any receipt is neither failed nor dropped. Otherwise only a page of at
        // least 100 deliveries leads to another fetch.
        if (current.receipts.any { !it.failed && !it.dropped }) return@withLock countUnread()
        // a full page means more deliveries may be waiting
        if (deliveries.size < 100) return@withLock countUnread()
        page++
      }
      countUnread()
    }

  /**
   * Requeues a retryable message. A device: peer is resolved to its owner, and blocked or self
   * recipients are refused. State is reset to Pending with zero attempts. first throws
   * NoSuchElementException when no retryable message has the id.
   */
  suspend fun retryMessage(id: String) {
    mutex.withLock {
      val account = relay.accountId()
      val data = store.load(account)
      val original = data.messages.first { it.id == id && it.isRetryable() }
      val recipient = resolveSender(data, original.peer)
      check(!MessageDataUtils.isBlocked(data, recipient))
      ensureNotSelf(recipient)
      val messages =
        data.messages.map {
          if (it.id == original.id) {
            it.copy(peer = recipient, state = DeliveryStatus.Pending, attempts = 0, error = null)
          } else {
            it
          }
        }
      saveAndPublish(data.copy(messages = messages), account)
      notifier.run()
    }
  }

  /**
   * Processes every non-failed receipt, then tries each Pending or AwaitingTranslation outgoing
   * message once. Returns true while work remains: an unblocked message still waiting, or a
   * receipt not yet failed.
   */
  suspend fun flushOutbox(): Boolean =
    mutex.withLock {
      val account = relay.accountId()
      var current = store.load(account).applyPendingDevices(account)
      for (receipt in current.receipts.filter { !it.failed }) {
        current = processReceipt(account, current, receipt)
      }
      // Without a self identity the queue is empty, but receipts above have still been processed.
      val hasIdentity = selfIdProvider.run() != null
      val queue =
        current.messages.filter {
          hasIdentity &&
            it.outgoing &&
            listOf(DeliveryStatus.Pending, DeliveryStatus.AwaitingTranslation).contains(it.state)
        }
      for (queued in queue) {
        // Messages to blocked peers are skipped and keep their state.
        if (MessageDataUtils.isBlocked(current, queued.peer)) continue
        val message =
          try {
            // A device: peer whose owner is unknown is marked failed with
            // waiting_for_sender_identity.
            queued.copy(peer = resolveSender(current, queued.peer))
          } catch (e: MissingSenderIdentityException) {
            current = current.copy(
              messages = current.messages.map {
                if (it.id == queued.id) {
                  it.copy(state = DeliveryStatus.Failed, error = "waiting_for_sender_identity")
                } else {
                  it
                }
              },
            )
            saveAndPublish(current, account)
            continue
          }
        if (PeerIds.matches(message.peer, selfIdProvider.run() as String?)) {
          current = current.copy(
            messages = current.messages.map {
              if (it.id == message.id) {
                it.copy(state = DeliveryStatus.Failed, error = "cannot_message_self")
              } else {
                it
              }
            },
          )
          saveAndPublish(current, account)
          continue
        }
        val attempts = message.attempts
        // A message that already used six attempts fails with retry_limit instead of being sent.
        if (attempts >= 6) {
          current = current.copy(
            messages = current.messages.map {
              if (it.id == message.id) {
                it.copy(state = DeliveryStatus.Failed, error = "retry_limit")
              } else {
                it
              }
            },
          )
          saveAndPublish(current, account)
          continue
        }
        // The attempt is counted and saved before sending.
        var sending = message.copy(state = DeliveryStatus.Pending, attempts = attempts + 1, error = null)
        current = current.copy(messages = current.messages.map { if (it.id == message.id) sending else it })
        saveAndPublish(current, account)
        try {
          ensureNotSelf(sending.peer)
          // envelopes are rebuilt unless every target already has one
          if (
            sending.envelopes.isEmpty() ||
              !sending.targets.all { target -> sending.envelopes.any { it.deviceId == target.device } }
          ) {
            val (prepared, preparedMessage) = sendMessage(account, current, sending)
            current = prepared
            sending = preparedMessage
          }
          api.send(account, sending.envelopes)
          sending = sending.copy(state = DeliveryStatus.Sent, error = null)
        } catch (e: Exception) {
          if (e is CancellationException) throw e
          // The stored copy is reloaded, so progress sendMessage already saved, such as built
          // envelopes, is kept while the error is classified.
          val latest = store.load(account).messages.first { it.id == message.id }
          sending = latest
          val error = SendErrorMapper.map(e, latest.peer, selfIdProvider.run() as String?)
          // Example: a 503 at attempt 2 keeps the message Pending for the next flush. At attempt 6
          // it fails with retry_limit. A 400 fails at once with the exception body, or send_failed
          // when the body is empty.
          val exhausted =
            if (error is MessagingRequestException) {
              (error.code == 429 || error.code in 500..599) && latest.attempts >= 6
            } else if (error !is IOException) {
              false
            } else {
              latest.attempts >= 6
            }
          val status =
            if (error is MessagingRequestException) {
              if ((error.code == 429 || error.code in 500..599) && !exhausted) DeliveryStatus.Pending else DeliveryStatus.Failed
            } else if (error !is IOException) {
              DeliveryStatus.Failed
            } else {
              if (!exhausted) DeliveryStatus.Pending else DeliveryStatus.Failed
            }
          val reason =
            (error as? MessagingRequestException)?.body?.takeIf { it.isNotEmpty() }
              ?: if (exhausted) "retry_limit" else "send_failed"
          sending = latest.copy(state = status, error = reason)
        }
        // Merges into a fresh load, so changes saved inside sendMessage survive.
        val stored = store.load(account)
        val merged = stored.messages.map { if (it.id == message.id) sending else it }
        // sent control messages are not kept
        current = stored.copy(messages = merged.filter { it.control == null || it.state != DeliveryStatus.Sent })
        saveAndPublish(current, account)
      }
      current.messages.any {
        !MessageDataUtils.isBlocked(current, it.peer) &&
          listOf(DeliveryStatus.Pending, DeliveryStatus.AwaitingTranslation).contains(it.state)
      } || current.receipts.any { !it.failed }
    }

  /**
   * Validates the text (non-blank, at most 16000 UTF-8 bytes) and resolves the recipient. Blocked,
   * self and unresolved device: peers are refused. It then saves a Pending draft; the actual send
   * happens later in flushOutbox. Returns the new message id.
   */
  suspend fun sendText(peer: String, text: String): String {
    val translation: String? = null
    val sourceLanguage: String? = null
    return mutex.withLock {
      ensureNotSelf(peer)
      require(!text.isBlank() && text.toByteArray(Charsets.UTF_8).size <= 16000)
      if (translation != null) {
        require(
          !translation.isBlank() &&
            translation.toByteArray(Charsets.UTF_8).size <= 16000 &&
            LanguageTags.parse(sourceLanguage) != null,
        )
      }
      val account = relay.accountId()
      val data = store.load(account)
      val recipient = resolveSender(data, peer)
      check(!MessageDataUtils.isBlocked(data, recipient))
      ensureNotSelf(recipient)
      val id = UUID.randomUUID().toString()
      require(!recipient.startsWith("device:"))
      // Messaging a contact removes every deletedContacts entry that maps to the same
      // conversation.
      val cleared =
        data.deletedContacts.filter {
          MessageDataUtils.conversationKey(data, it) != MessageDataUtils.conversationKey(data, recipient)
        }.toSet()
      val draft =
        chatMessage(id = id,
          peer = recipient,
          text = text,
          outgoing = true,
          state = DeliveryStatus.Pending,
          timestamp = System.currentTimeMillis(),
          language = idGenerator.get() as String,
          translation = translation,
          translationLanguage = LanguageTags.parse(sourceLanguage)?.code,
          translationPrepared = translation != null,
          targetLanguage = LanguageTags.parse(sourceLanguage)?.code,
          translationEngine = if (translation != null) "google_app" else null)
      saveAndPublish(data.copy(messages = data.messages + draft, deletedContacts = cleared), account)
      notifier.run()
      id
    }
  }

  /**
   * Hiding stores the conversation key in blockedPeers. Either way, every existing entry that maps
   * to the conversation is removed first, so repeated calls do not add duplicates. Unhiding also
   * runs the notifier.
   */
  suspend fun hideConversation(peer: String, hidden: Boolean) {
    mutex.withLock {
      val account = store.current() ?: relay.accountId()
      val data = store.load(account)
      val conversation = MessageDataUtils.conversationKey(data, peer)
      var hiddenSet =
        data.blockedPeers.filter { MessageDataUtils.conversationKey(data, it) != conversation }.toSet()
      if (hidden) hiddenSet = hiddenSet + conversation
      saveAndPublish(data.copy(blockedPeers = hiddenSet), account)
      if (!hidden) notifier.run()
    }
  }

  suspend fun setTranslation(id: String, translation: String) {
    mutex.withLock {
      // Blank translations, or ones longer than 5000 characters, are ignored.
      if (translation.isBlank() || translation.length > 5000) return@withLock
      val account = store.current() ?: relay.accountId()
      val data = store.load(account)
      // Only incoming, readable messages with this id are updated. The translation language comes
      // from idGenerator.
      if (data.messages.any { it.id == id && !it.outgoing && !it.undecryptable }) {
        val messages =
          data.messages.map {
            if (it.id == id && !it.outgoing && !it.undecryptable) {
              it.copy(translation = translation, translationLanguage = idGenerator.get() as String)
            } else {
              it
            }
          }
        saveAndPublish(data.copy(messages = messages), account)
      }
    }
  }

  /**
   * Throws a 403 cannot_message_self when the peer matches the account's own id according to
   * PeerIds.matches.
   */
  fun ensureNotSelf(peer: String) {
    val self = selfIdProvider.run() as String?
    if (PeerIds.matches(peer, self)) throw MessagingRequestException(403, "cannot_message_self")
  }

  companion object {
    @JvmStatic
    fun withoutConversation(data: MessageData, peer: String): MessageData =
      data.copy(
        messages = data.messages.filterNot {
          it.control == null &&
            MessageDataUtils.conversationKey(data, it.peer) == MessageDataUtils.conversationKey(data, peer)
        },
      )

    @JvmStatic
    fun computeCipherId(prefix: String, message: EncryptedMessage): String {
      val bytes = prefix.toByteArray()
      val data = ByteBuffer.allocate(4).putInt(bytes.size).array() + bytes + ByteBuffer
        .allocate(4)
        .putInt(message.type)
        .array() + message.body
      return MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun resolveSender(data: MessageData, peer: String): String {
      if (peer.startsWith("device:")) {
        return MessageDataUtils.findDeviceName(data, peer.removePrefix("device:"))
          ?: throw MissingSenderIdentityException("Waiting for sender identity. Refresh the chat and retry.")
      }
      return peer
    }
  }
}
