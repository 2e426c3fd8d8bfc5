/*
 * Each test gets a model's companion serializer() from Java and hands it to one Json instance. The
 * first encodes a MessageData holding one ChatMessage and decodes it again. The second reads the
 * missing field names back from the exception.
 */
package app.telnoro.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

import unnamed.DeliveryStatus;

/** The models' own generated serializers: a JSON round trip, and the missing-field error. */
public class ModelSerializationTest {
    /**
     * Json.Default keeps no state between calls, so both tests can share it.
     */
    private static final Json JSON = Json.Default;

    @Test
    public void messageDataWithAChatMessageRoundTrips() {
        ChatMessage message = new ChatMessage("m1", "peer-1", "szia", true, DeliveryStatus.Pending,
                Arrays.asList(new Envelope("dev-b", "b64cipher")), 2, "network", "dev-a", 1700000000000L,
                Arrays.asList(new ClaimedTarget("dev-b", "curveKey", "edKey", "otk")),
                "hu", null, null, false, "en", false, null, null);
        // Linked collections keep insertion order, so the encoded JSON lists d1 before d2;
        // equality after decoding does not depend on that order.
        Set<String> received = new LinkedHashSet<>(Arrays.asList("d1", "d2"));
        Map<String, String> deviceUsers = new LinkedHashMap<>();
        deviceUsers.put("dev-b", "user-b");
        Map<String, Long> claimedAt = new LinkedHashMap<>();
        claimedAt.put("user-b", 42L);
        MessageData data = new MessageData(Arrays.asList(message), Collections.emptyList(), Collections.emptyList(),
                received, true, deviceUsers, Collections.emptySet(), Collections.emptyMap(), Collections.emptySet(),
                Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), claimedAt);

        String json = JSON.encodeToString(MessageData.Companion.serializer(), data);
        MessageData back = JSON.decodeFromString(MessageData.Companion.serializer(), json);

        assertEquals(data, back);
        // A matching hashCode means the decoded copy still works as a key in hash-based sets and
        // maps.
        assertEquals(data.hashCode(), back.hashCode());
        // The cast would throw if the decoder had not rebuilt the concrete ChatMessage type.
        ChatMessage backMessage = (ChatMessage) back.messages.get(0);
        assertEquals(DeliveryStatus.Pending, backMessage.state);
        assertEquals(message.envelopes, backMessage.envelopes);
        assertEquals(message.targets, backMessage.targets);
        // Some nested model writes its device id under the serial name device_id.
        assertTrue(json.contains("\"device_id\":\"dev-b\""));
    }

    @Test
    public void aMissingRequiredFieldFails() {
        // The input gives only id, peer and outgoing. The error lists just text, so every other
        // ChatMessage field has a default and text has none.
        MissingFieldException error = assertThrows(MissingFieldException.class,
                () -> JSON.decodeFromString(ChatMessage.Companion.serializer(), "{\"id\":\"m1\",\"peer\":\"p\",\"outgoing\":true}"));
        List<String> missing = error.getMissingFields();
        assertEquals(Arrays.asList("text"), missing);
    }
}
