/*
 * Pairs a key with a display label; toString returns the label, not the key.
 */
package unnamed;

public final class NamedValue extends Token
{
	public final String key;
	public final String label;

	public NamedValue(String key, String label)
	{
		this.key = key;
		this.label = label;
	}

	@Override
	public final String toString()
	{
		return label;
	}
}
