/*
 * Three encoding choices, DEFAULT, SIGNED and FIXED, with no attached behavior.
 */
package unnamed;

public enum Encoding {
    DEFAULT,
    SIGNED,
    FIXED
}
