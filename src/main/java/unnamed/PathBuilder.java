/*
 * Holds one ArrayList, segments, filled in three different ways. The FilterConfig constructor puts
 * eight constraint controllers in it, the int constructor leaves it empty with capacity 32 or 20,
 * and the methods append name-value commands, add point segments or remove commands. removeCommand
 * treats the list as alternating name and value entries.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.work.impl.constraints.controllers.ConstraintController;

import java.util.ArrayList;

public final class PathBuilder {

    public final ArrayList segments;

    public PathBuilder(FilterConfig filterConfig) {
        FilterRule wifiRule = new FilterRule((FilterSource) filterConfig.wifiSource, 0);
        FilterRule cellularRule = new FilterRule((NetworkSource) filterConfig.cellSource, 1);
        FilterRule vpnRule = new FilterRule((FilterSource) filterConfig.vpnSource, 4);
        // The default source backs two rules, with kinds 2 and 3, as well as both filters below.
        FilterRule defaultRule = new FilterRule((FilterSource) filterConfig.defaultSource, 2);
        FilterRule secondaryRule = new FilterRule((FilterSource) filterConfig.defaultSource, 3);

        CellularFilter cellularFilter = new CellularFilter((FilterSource) filterConfig.defaultSource);
        WifiFilter wifiFilter = new WifiFilter((FilterSource) filterConfig.defaultSource);

        ConnectivityFilter connectivityFilter = null;
        // Below API 28 connectivityFilter stays null, yet it is still placed last in the list.
        if (Build.VERSION.SDK_INT >= 28) {
            String tag = ConnectivityHelper.tag;
            Object connectivityService = ((Context) filterConfig.context)
                    .getSystemService("connectivity");
            // getClass() throws NullPointerException when the service is missing, before the cast
            // is attempted.
            connectivityService.getClass();
            connectivityFilter = new ConnectivityFilter((ConnectivityManager) connectivityService);
        }

        this.segments = Lists.listOf(new ConstraintController[]{
                wifiRule, cellularRule, vpnRule, defaultRule, secondaryRule,
                cellularFilter, wifiFilter, connectivityFilter
        });
    }

    public void appendCommand(String methodName, String methodValue) {
        // getClass() rejects a null value before the name and value checks run.
        methodValue.getClass();
        Commands.requireName(methodName);
        Commands.requireValue(methodValue, methodName);
        Commands.append(this, methodName, methodValue);
    }

    public void addPoint(float x, float y) {
        PointSegment segment = new PointSegment(x, y);
        this.segments.add(segment);
    }

    /**
     * Checks each even index as a name. A match removes that name and the value after it, and
     * stepping back 2 before the usual +2 rechecks the same index, which now holds the next pair.
     * Example: [a,1,b,2] with a removed becomes [b,2], and i returns to 0. Every even entry must
     * be a String, or the cast throws.
     */
    public void removeCommand(String methodName) {
        int i = 0;
        while (i < this.segments.size()) {
            if (methodName.equalsIgnoreCase((String) this.segments.get(i))) {
                this.segments.remove(i);
                this.segments.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    public PathBuilder(int i) {
        // Case 1 presizes for 32 entries; any other value presizes for 20.
        switch (i) {
            case 1:
                this.segments = new ArrayList(32);
                break;
            default:
                this.segments = new ArrayList(20);
                break;
        }
    }
}
