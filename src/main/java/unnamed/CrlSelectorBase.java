/*
 * Abstract base joining the JDK X509CRLSelector with the MatchSelector interface.
 */
package unnamed;

import java.security.cert.X509CRLSelector;

public abstract class CrlSelectorBase extends X509CRLSelector implements MatchSelector {

}
