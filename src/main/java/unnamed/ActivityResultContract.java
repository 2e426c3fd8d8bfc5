/*
 * Picks an androidx contract by kind at construction: 1 gives RequestPermission, and every other
 * kind gives StartActivityForResult.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/** The contract of an activity-result launcher; kind 1 requests one runtime permission. */
public final class ActivityResultContract {
    public final int kind;
    /**
     * Wildcard-typed so both contracts fit; ActivityResultRegistry.register casts it to an
     * Object-to-Object contract.
     */
    public final androidx.activity.result.contract.ActivityResultContract<?, ?> contract;

    public ActivityResultContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.contract = new ActivityResultContracts.RequestPermission();
                break;
            default:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }
}
