package unnamed;

/** The result side of {@link BitUtils#mapType}: {@link SizedResult}, {@link ZeroResult} or {@link OneResult}. */
public interface Indexed {
}
