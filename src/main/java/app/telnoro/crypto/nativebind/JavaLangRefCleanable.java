/*
 * Adapts a JDK Cleaner.Cleanable to UniffiCleaner.Cleanable by forwarding clean. Per the JDK
 * contract, the cleaning action runs at most once, even across repeated calls or after automatic
 * cleaning.
 */
package app.telnoro.crypto.nativebind;

import java.lang.ref.Cleaner;

final class JavaLangRefCleanable implements UniffiCleaner.Cleanable {
  private final Cleaner.Cleanable cleanable;

  public JavaLangRefCleanable(Cleaner.Cleanable cleanable) {
    this.cleanable = cleanable;
  }

  @Override
  public void clean() {
    cleanable.clean();
  }

  public final Cleaner.Cleanable getCleanable() {
    return cleanable;
  }
}
