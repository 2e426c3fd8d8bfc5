/*
 * Fixed set of three constants with no fields or behavior beyond their declaration order.
 */
package unnamed;

public enum LayoutUsage {
  InMeasureBlock, InLayoutBlock, NotUsed;

  LayoutUsage() {
  }
}
