package unnamed;

public final class ParamsHolder
extends KeyHolder {
	public final Precomputation helper;
	public final GroupParams params;

	public ParamsHolder(GroupParams dsaParams) {
		this.params = dsaParams;
		Precomputation created;
		// The precomputation is only built for parameters that are not excluded. Otherwise helper
		// is null.
		if (!ParamChecks.isExcluded(dsaParams)) {
			created = PrecomputationFactory.create();
			Precomputation.init(created, dsaParams);
		} else {
			created = null;
		}
		this.helper = created;
	}

	@Override
	public final ParamSpec toParams() {
		return new ParamSpec(this.params.first, this.params.second, this.params.third, this.params.fourth);
	}

	@Override
	public final boolean equals(Object o) {
		// Equality and hash depend only on params, never on helper.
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
