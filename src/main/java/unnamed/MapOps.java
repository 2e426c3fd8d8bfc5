/*
 * Static helpers over BindingMap: one checks a map is empty, the other copies one map's entries
 * into another.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapOps {
	public static void checkEmpty(Object map, Object e) {
		final BindingMap bindingMap = (BindingMap) map;
		// For a null second argument, an empty map returns normally and a non-empty one throws
		// NullPointerException; a non-null second argument goes to Conversions.throwTypeError.
		if (e == null) {
			if (!bindingMap.isEmpty()) {
				Iterator iterator = bindingMap.entrySet().iterator();
				if (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					entry.getKey();
					entry.getValue();
					throw null;
				}
			}
			return;
		}
		Conversions.throwTypeError();
	}

	public static BindingMap mergeMaps(Object left, Object right) {
		BindingMap leftMap = (BindingMap) left;
		BindingMap rightMap = (BindingMap) right;
		if (!rightMap.isEmpty()) {
			// An empty right map returns left itself; otherwise a left map not flagged mutable is
			// swapped for mutableCopy() before putAll.
			if (!leftMap.mutable) leftMap = leftMap.mutableCopy();
			leftMap.ensureMutable();
			if (!rightMap.isEmpty()) leftMap.putAll(rightMap);
		}
		return leftMap;
	}
}
