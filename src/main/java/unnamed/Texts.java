package unnamed;

/** String templates that put one value between a fixed prefix and suffix. */
public final class Texts {
    private Texts() {
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
