/*
 * Wraps a RoundRect and a Precomputation. The Precomputation is created by the factory and
 * initialised with the RoundRect only when ParamChecks.isExcluded does not report it excluded;
 * otherwise the helper is null. toParams returns a Rect with the same bounds and no corner radii.
 * Equality and hash code depend on the RoundRect alone, so the helper never affects them.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;

public final class ParamsHolder
extends KeyHolder {
	public final Precomputation helper;
	public final RoundRect params;

	public ParamsHolder(RoundRect dsaParams) {
		this.params = dsaParams;
		Precomputation created;
		if (!ParamChecks.isExcluded(dsaParams)) {
			created = PrecomputationFactory.create();
			Precomputation.init(created, dsaParams);
		} else {
			created = null;
		}
		this.helper = created;
	}

	@Override
	public final Rect toParams() {
		return new Rect(this.params.getLeft(), this.params.getTop(), this.params.getRight(), this.params.getBottom());
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o instanceof ParamsHolder) {
			ParamsHolder other = (ParamsHolder)o;
			return this.params.equals(other.params);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.params.hashCode();
	}
}
