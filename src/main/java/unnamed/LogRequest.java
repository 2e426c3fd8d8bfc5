/*
 * Immutable value object for one batch of log events, carrying request wall and uptime times,
 * client info and an optional source id and name. equals, hashCode and toString cover every stored
 * field plus the fixed QosTier.DEFAULT. As a result, two requests can differ only through the
 * stored fields.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends ProtoMessage {

    public final ClientInfo clientInfo;
    public final ArrayList logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        // The tier is not stored: every request reports QosTier.DEFAULT.
        QosTier qosTier = QosTier.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRequest)) {
            return false;
        }
        LogRequest logRequest = (LogRequest) obj;
        long otherTimeMs = logRequest.requestTimeMs;
        // clientInfo and logEvents are dereferenced without null checks, so both must be non-null
        // or equals throws. logSource and logSourceName may be null, and two nulls count as equal.
        if (this.requestTimeMs == otherTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo)) {
            Integer otherSource = logRequest.logSource;
            Integer ownSource = this.logSource;
            if (ownSource == null ? otherSource == null : ownSource.equals(otherSource)) {
                String otherSourceName = logRequest.logSourceName;
                String ownSourceName = this.logSourceName;
                if (ownSourceName == null ? otherSourceName == null : ownSourceName.equals(otherSourceName)) {
                    if (this.logEvents.equals(logRequest.logEvents)) {
                        QosTier qosTier = QosTier.DEFAULT;
                        // The same constant sits on both sides, so this step never turns a match
                        // into a mismatch.
                        if (qosTier.equals(qosTier)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        // Starts from the seed 1000003, then folds in each field by XOR and multiplies by 1000003.
        // Each long is first reduced to an int as (int)(v ^ (v >>> 32)); for example, 0x100000002
        // becomes 3.
        int hash = (((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003) ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003;
        int clientInfoHash = this.clientInfo.hashCode();
        Integer source = this.logSource;
        // A null logSource, like a null logSourceName below, contributes 0, which matches equals
        // treating two nulls as equal.
        int sourceHash = ((hash ^ clientInfoHash) * 1000003) ^ (source == null ? 0 : source.hashCode());
        String sourceName = this.logSourceName;
        return ((this.logEvents.hashCode() ^ (((sourceHash * 1000003) ^ (sourceName != null ? sourceName.hashCode() : 0)) * 1000003)) * 1000003) ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }
}
