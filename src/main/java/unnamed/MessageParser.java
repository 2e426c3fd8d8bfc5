/*
 * Turns a message string into a MessageBody by parsing it as JSON with the shared JSON instance
 * and checking it step by step. It starts from a fallback body that holds the raw input, and any
 * failed check returns that fallback unchanged. Version 3 payloads yield a version-only body,
 * enriched with a delete op and, for single messages, a target id. Version 2 payloads are decoded
 * by the MessageBody serializer once their keys and value types pass. Parse and decode errors that
 * are IllegalArgumentExceptions also return the fallback.
 */
package unnamed;

import app.telnoro.messages.MessageBody;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Parses a message string into a {@link MessageBody}. Versioned JSON payloads are decoded;
 * anything else is kept as plain text.
 */
public abstract class MessageParser {
	public static final Json JSON = JsonFactory.create(new JsonConfig(17));

	public static MessageBody parseMessage(String mBody) {
		Json json = JSON;
		// Fallback with version 0 and the raw input. Every rejection path returns this same
		// object, including the exception handler at the end.
		MessageBody parsed = new MessageBody(0, mBody, null, null, null, null, null, null, 249);
		try {
			JsonElement mRoot = json.parseToJsonElement(mBody);
			JsonObject mMap = (JsonObject) (!(mRoot instanceof JsonObject) ? null : mRoot);
			if (mMap == null) {
				return parsed;
			}
			// A missing "v", or one holding an object or array, gives null here and so the
			// fallback.
			JsonPrimitive mVersion = (JsonPrimitive) (!(mMap.get("v") instanceof JsonPrimitive) ? null : mMap.get("v"));
			if (mVersion == null) {
				return parsed;
			}
			// The version must be a number, not a string
			if (mVersion.isString()) {
				mVersion = null;
			}
			if (mVersion == null) {
				return parsed;
			}
			// When no int can be read from the number, the fallback is kept.
			Integer mVersionValue = JsonNumbers.getIntOrNull(mVersion);
			if (mVersionValue == null) {
				return parsed;
			}
			int version = mVersionValue.intValue();
			// Versions above 2 never keep the raw text. For example, {"v":4} returns a body
			// carrying only version 4, and only version 3 goes on to read op and targetId.
			if (version > 2) {
				MessageBody parsed2 = new MessageBody(version, null, null, null, null, null, null, null, 254);
				if (version != 3) {
					return parsed2;
				}
				JsonPrimitive mOp = (JsonPrimitive) (!(mMap.get("op") instanceof JsonPrimitive) ? null : mMap.get("op"));
				String mOpString = null;
				if (mOp != null) {
					// A non-string op counts as absent, so {"op":5} matches neither delete op.
					if (!(mOp.isString())) {
						mOp = null;
					}
					String mOpString2 = mOp != null ? mOp.getContent() : null;
					mOpString = mOpString2;
				}
				JsonPrimitive mTargetId = (JsonPrimitive) (!(mMap.get("targetId") instanceof JsonPrimitive) ? null : mMap.get("targetId"));
				String mTargetIdString = null;
				if (mTargetId != null) {
					if (!(mTargetId.isString())) {
						mTargetId = null;
					}
					mTargetIdString = mTargetId != null ? mTargetId.getContent() : null;
				}
				// Deleting a conversation needs no target id, so any targetId present is ignored.
				if (EqualityUtils.areEqual(mOpString, "del_conv")) {
					return MessageBody.copy(parsed2, null, null, mOpString, null, 223);
				}
				if (EqualityUtils.areEqual(mOpString, "del_msg") && mTargetIdString != null) {
					// The target id is only accepted when it is a canonical UUID string
					Object b;
					try {
						// UUID.fromString accepts forms that do not round-trip, such as uppercase
						// hex. Comparing against toString keeps only the canonical lowercase form,
						// and a parse exception becomes false.
						b = EqualityUtils.areEqual(UUID.fromString(mTargetIdString).toString(), mTargetIdString);
					} catch (Throwable e) {
						b = new Failure(e);
					}
					Boolean bo = Boolean.FALSE;
					boolean mIsValid = (Boolean) ((b instanceof Failure) ? bo : b);
					if (mIsValid) {
						return MessageBody.copy(parsed2, null, null, mOpString, mTargetIdString, 159);
					}
				}
				return parsed2;
			}
			// Versions 0, 1 and negative numbers fall back to plain text.
			if (version != 2) {
				return parsed;
			}
			// Version 2 requires all of these keys to be present
			List mangled = CollectionUtils.listOf(new String[]{"text", "lang", "tr", "trLang"});
			// Uses containsKey, so a key whose value is null still counts as present.
			if (!mangled.isEmpty()) {
				Iterator it = mangled.iterator();
				while (it.hasNext()) {
					String mKey2 = (String) it.next();
					if (!mMap.containsKey(mKey2)) {
						return parsed;
					}
				}
			}
			JsonPrimitive mText = (JsonPrimitive) (!(mMap.get("text") instanceof JsonPrimitive) ? null : mMap.get("text"));
			if (mText == null) {
				return parsed;
			}
			if (!(mText.isString())) {
				mText = null;
			}
			if (mText != null) {
				// Each of these must be either null or a string
				List mangled2 = CollectionUtils.listOf(new String[]{"lang", "tr", "trLang"});
				if (!mangled2.isEmpty()) {
					Iterator it2 = mangled2.iterator();
					while (it2.hasNext()) {
						String mKey22 = (String) it2.next();
						if (!EqualityUtils.areEqual(mMap.get(mKey22), JsonNullSentinel.INSTANCE)) {
							JsonPrimitive mValue = (JsonPrimitive) (!(mMap.get(mKey22) instanceof JsonPrimitive) ? null : mMap.get(mKey22));
							if (mValue != null && mValue.isString()) {
								continue;
							}
							return parsed;
						}
					}
				}
				Object mangled3 = json.decodeFromJsonElement((KSerializer) MessageBody.Companion.serializer(), mMap);
				MessageBody parsed3 = (MessageBody) mangled3;
				// Both null or both set pass. For example, "tr":"hola" with "trLang":null returns
				// the fallback.
				boolean mActiveTextCorrupted = parsed3.translation == null ? true : false;
				boolean translationLangMangled = parsed3.translationLang == null ? true : false;
				// A translation and its language must be given together
				if (mActiveTextCorrupted == translationLangMangled) {
					return MessageBody.copy(parsed3, null, null, null, null, 159);
				}
			}
			return parsed;
		} catch (IllegalArgumentException e) {
			return parsed;
		}
	}
}
