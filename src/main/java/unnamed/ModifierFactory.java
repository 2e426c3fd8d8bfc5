package unnamed;

import androidx.compose.runtime.Composer;

/** Builds a chain element in composition (the factory of a composed modifier). */
public interface ModifierFactory {
    Object resolve(Combinable base, Composer composer, int changed);
}
