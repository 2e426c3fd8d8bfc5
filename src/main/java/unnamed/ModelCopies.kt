@file:Suppress("UNCHECKED_CAST")

package unnamed

import app.telnoro.messages.ChatMessage
import app.telnoro.messages.ClaimedTarget
import app.telnoro.messages.Delivery
import app.telnoro.messages.Envelope
import app.telnoro.messages.MessageBody
import app.telnoro.messages.MessageData
import app.telnoro.messages.PeerSession
import app.telnoro.messages.Receipt

/*
 * Kotlin callers (ChatSync) build and copy the Java models of app.telnoro.messages with named
 * arguments. Kotlin can't pass named arguments to Java constructors, so these helpers take the
 * models' own field names, each with the default the model's serializer gives an absent field,
 * and hand on to the full constructors.
 */

/** A new ChatMessage; every field left out takes the serializer's default (state Sent). */
fun chatMessage(
  id: String,
  peer: String,
  text: String,
  outgoing: Boolean,
  state: DeliveryStatus = DeliveryStatus.Sent,
  envelopes: List<Envelope> = emptyList(),
  attempts: Int = 0,
  error: String? = null,
  senderDevice: String? = null,
  timestamp: Long? = null,
  targets: List<ClaimedTarget> = emptyList(),
  language: String? = null,
  translation: String? = null,
  translationLanguage: String? = null,
  translationPrepared: Boolean = false,
  targetLanguage: String? = null,
  undecryptable: Boolean = false,
  control: MessageBody? = null,
  translationEngine: String? = null,
): ChatMessage =
  ChatMessage(
    id, peer, text, outgoing, state, envelopes, attempts, error, senderDevice, timestamp, targets,
    language, translation, translationLanguage, translationPrepared, targetLanguage, undecryptable,
    control, translationEngine,
  )

/** A copy with the given fields replaced. */
fun ChatMessage.copy(
  peer: String = this.peer,
  state: DeliveryStatus = this.state,
  envelopes: List<*> = this.envelopes,
  attempts: Int = this.attempts,
  error: String? = this.error,
  targets: List<*> = this.targets,
  language: String? = this.language,
  translation: String? = this.translation,
  translationLanguage: String? = this.translationLanguage,
  translationPrepared: Boolean = this.translationPrepared,
  targetLanguage: String? = this.targetLanguage,
): ChatMessage =
  ChatMessage(
    id, peer, text, outgoing, state, envelopes, attempts, error, senderDevice, timestamp, targets,
    language, translation, translationLanguage, translationPrepared, targetLanguage, undecryptable,
    control, translationEngine,
  )

/** A new MessageBody; every field left out takes the serializer's default (version 2, text ""). */
fun messageBody(
  version: Int = 2,
  text: String = "",
  lang: String? = null,
  translation: String? = null,
  translationLang: String? = null,
  operation: String? = null,
  targetId: String? = null,
  engine: String? = null,
): MessageBody = MessageBody(version, text, lang, translation, translationLang, operation, targetId, engine)

/** A copy with the given fields replaced. */
fun MessageData.copy(
  messages: List<ChatMessage> = this.messages as List<ChatMessage>,
  sessions: List<PeerSession> = this.sessions as List<PeerSession>,
  receipts: List<Receipt> = this.receipts as List<Receipt>,
  received: Set<String> = this.received as Set<String>,
  identityResetNotice: Boolean = this.identityResetNotice,
  deviceUsers: Map<String, String> = this.deviceUsers as Map<String, String>,
  verifiedReceived: Set<String> = this.verifiedReceived as Set<String>,
  retainedContacts: Map<*, *> = this.retainedContacts,
  blockedPeers: Set<String> = this.blockedPeers as Set<String>,
  deletedContacts: Set<String> = this.deletedContacts as Set<String>,
  forgottenSessions: Set<String> = this.forgottenSessions as Set<String>,
  forgottenPending: Set<String> = this.forgottenPending as Set<String>,
  peerClaimedAt: Map<String, Long> = this.peerClaimedAt as Map<String, Long>,
): MessageData =
  MessageData(
    messages, sessions, receipts, received, identityResetNotice, deviceUsers, verifiedReceived,
    retainedContacts, blockedPeers, deletedContacts, forgottenSessions, forgottenPending,
    peerClaimedAt,
  )

/** A copy with the given fields replaced. */
fun Receipt.copy(
  delivery: Delivery = this.delivery,
  pendingId: String? = this.pendingId,
  persisted: Boolean = this.persisted,
  localAcked: Boolean = this.localAcked,
  attempts: Int = this.attempts,
  failed: Boolean = this.failed,
  dropped: Boolean = this.dropped,
  undecryptable: Boolean = this.undecryptable,
): Receipt = Receipt(delivery, pendingId, persisted, localAcked, attempts, failed, dropped, undecryptable)

/** A copy with the given owner and signing key. */
fun PeerSession.copy(user: String? = this.user, ed25519: String? = this.ed25519): PeerSession =
  PeerSession(device, identity, session, user, ed25519)

/** A copy with the given sender user id. */
fun Delivery.copy(senderUserId: String? = this.senderUserId): Delivery =
  Delivery(id, senderDeviceId, recipientDeviceId, ciphertext, createdAt, senderUserId)

/** A new Receipt; every field left out takes the serializer's default. */
fun receipt(
  delivery: Delivery,
  pendingId: String? = null,
  persisted: Boolean = false,
  localAcked: Boolean = false,
  attempts: Int = 0,
  failed: Boolean = false,
  dropped: Boolean = false,
  undecryptable: Boolean = false,
): Receipt = Receipt(delivery, pendingId, persisted, localAcked, attempts, failed, dropped, undecryptable)
