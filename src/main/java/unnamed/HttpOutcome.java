package unnamed;

/** The result of AuthClient.sendRequest: HttpSuccess or HttpFailure. */
public interface HttpOutcome {
}
