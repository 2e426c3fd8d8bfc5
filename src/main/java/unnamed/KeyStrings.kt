package unnamed

/** A 32-byte key as libolm writes it: 43 characters of unpadded standard base64. */
fun String.isValidBase64EncodedKey(): Boolean = DeviceKeysApi.keyPattern.matches(this)
