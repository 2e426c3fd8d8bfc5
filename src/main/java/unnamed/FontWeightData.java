package unnamed;

/** A font weight from 1 to 1000 (400 normal, 700 bold). */
public final class FontWeightData {
    public final int weight;

    public FontWeightData(int weight) {
        this.weight = weight;
    }
}
