// Stand-in part: where ApiServer hands a push for a device's registered token (tests plug one in).
package stubs.server;

import java.util.Map;

public interface PushSender {
    void send(String token, Map<String, String> data);
}
