/*
 * Turns a map entry with a String key into one JSON member: the key is quoted with JSON escapes,
 * then a colon and the value's text follow.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Kind 3: formats one JSON object entry as "key":value, the key quoted and escaped. */
public final class nv1 implements Function1 {
    public final int kind;

    public nv1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry) {
        // A non-entry argument or a non-String key throws ClassCastException here.
        Map.Entry e = (Map.Entry) entry;
        StringBuilder sb = new StringBuilder();
        String key = (String) e.getKey();
        sb.append('"');
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
        sb.append(':');
        // append goes through String.valueOf, so a null value gives null and string values stay
        // unquoted.
        sb.append(e.getValue());
        return sb.toString();
    }
}
