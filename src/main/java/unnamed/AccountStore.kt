package unnamed

import android.content.SharedPreferences
import app.telnoro.messages.AccountHistory
import app.telnoro.messages.MessageData
import kotlinx.serialization.json.Json

/**
 * The device's local message store: each account's MessageData as JSON in [prefs], under the
 * account's id ("" when none is known). ChatSync loads and saves through it; the identity reset
 * (AccountActions code 4) keeps history in the same preferences, under [currentAccountId], and
 * removes the account's messages there in one commit.
 *
 * [accountActions] gives the HistoryAccount the reset history is recorded for (AccountActions code
 * 9); [accountId] gives the id of the account whose messages are current (null when none is
 * known); [userId] gives the signed-in user's id.
 */
class AccountStore(
  private val prefs: SharedPreferences,
  @JvmField val accountActions: ActionCallback,
  private val accountId: ValueSupplier<*>,
  private val userId: ValueSupplier<*>,
) {
  private val json = Json { ignoreUnknownKeys = true }

  fun preferences(): SharedPreferences = prefs

  /** The id of the account whose messages are current, or null when none is known. */
  fun current(): String? = accountId.get() as String?

  /** The signed-in user's id, the key of the account's reset history; null when unknown. */
  fun currentAccountId(): String? = userId.get() as String?

  /**
   * The account's messages. With none stored under it (a device registered anew after an identity
   * reset), the history that the reset kept for the signed-in user; else an empty MessageData.
   */
  fun load(account: String): MessageData {
    val stored = prefs.getString(account, null) ?: return keptHistory() ?: MessageData()
    return json.decodeFromString(MessageData.Companion.serializer(), stored)
  }

  /** The messages AccountActions code 4 kept under the signed-in user's id, or null. */
  private fun keptHistory(): MessageData? {
    val stored = prefs.getString(currentAccountId() ?: return null, null) ?: return null
    return (json.decodeFromString(AccountHistory.Companion.serializer(), stored) as AccountHistory).data
  }

  /** The same as load(accountId). */
  fun loadMessages(accountId: String): MessageData = load(accountId)

  /** Stores the account's messages; throws when the preferences refuse the commit. */
  fun save(data: MessageData, account: String) {
    val encoded = json.encodeToString(MessageData.Companion.serializer(), data)
    check(prefs.edit().putString(account, encoded).commit()) { "Message storage failed" }
  }
}
