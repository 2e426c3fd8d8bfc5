/*
 * Work result whose equality depends only on its output data, which the constructor always sets to
 * OutputData.EMPTY.
 */
package unnamed;

public final class SuccessResult extends WorkResult {
    public final OutputData outputData;

    public SuccessResult() {
        this.outputData = OutputData.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, so an instance of any other class never compares equal.
        if (obj == null || SuccessResult.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((SuccessResult) obj).outputData);
    }

    @Override
    public final int hashCode() {
        // Combines the class name's hash times 31 with the output data's hash.
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}
