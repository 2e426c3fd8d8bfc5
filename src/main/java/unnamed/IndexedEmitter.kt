package unnamed

// Moves [flow] to [index] using the spec held by [range].
internal class IndexedEmitter(
     private val flow: tg,
     private val index: Int,
     private val range: h14
) {
     /**
      * range.b is read on each call, not captured at construction.
      */
     suspend operator fun invoke() {
        flow.a(index, range.b)
    }
}
