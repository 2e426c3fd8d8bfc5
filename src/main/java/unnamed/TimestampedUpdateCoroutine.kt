/*
 * Two constructors store differently typed values in the same untyped fields and set mode to
 * record which one ran, and invoke casts the values back by mode. Mode 0 stores owner.Q0 of input
 * and position in controller.e, then hands controller.a two blocks built from these values. Mode 1
 * computes an optional range in withContext on kb.a, maps both ends through mapping.e, and applies
 * the result only if fieldState still matches.
 */
package unnamed

import kotlinx.coroutines.withContext

class TimestampedUpdateCoroutine : suspend (Any?) -> Unit {

    constructor(
        controller: tt4,
        owner: ff0,
        input: xw,
        position: Long,
        callback: ky1,
    ) {
        mode = 0
        this.service = null
        this.subject = controller
        this.source = owner
        this.holder = input
        this.position = position
        this.extra = callback
    }

    constructor(
        service: hb3,
        text: String,
        position: Long,
        range: bl4,
        fieldState: yj4,
        mapping: g03,
    ) {
        mode = 1
        this.service = service
        this.subject = text
        this.position = position
        this.source = range
        this.holder = fieldState
        this.extra = mapping
    }

    /**
     * 0 comes from the first constructor and 1 from the second; each cast in invoke holds only for
     * the matching constructor.
     */
    private val mode: Int
    private val service: hb3?
    private val subject: Any?
    private val position: Long
    private val source: Any?
    private val holder: Any?
    private val extra: Any?

    override suspend fun invoke(p1: Any?) {
        if (mode == 0) {
            val input = holder as xw
            val owner = source as ff0
            val controller = subject as tt4
            val receiver = p1 as sy3
            controller.e = owner.Q0(input, position)
            val callback = extra as ky1
            val primaryBlock = qg(owner, controller, callback, receiver)
            val secondaryBlock = tq(owner, controller, input, 4)
            controller.a(primaryBlock, secondaryBlock)
        } else {
            val mapping = extra as g03
            val text = subject as String
            val fieldState = holder as yj4
            val kb = service as kb3
            val result =
                if (text == "" || bl4.c(position)) {
                    null
                } else {
                    val request = jb3(position, null, kb, text)
                    withContext(kb.a, td(kb, request, null, 13)) as bl4?
                }
            if (result != null) {
                // The upper and lower 32 bits are two ints; for example, packed 0x0000000300000007
                // gives 3 and 7 before mapping.e.
                val packed = result.a
                val mapped = b36.a(
                    mapping.e((packed shr 32).toInt()),
                    mapping.e((packed and 0xffffffffL).toInt()),
                )
                // Skipped when the mapped range equals source, or when fieldState no longer holds
                // text or this mapping after the suspension above.
                if (!bl4.a(mapped, source as bl4?) &&
                    fieldState.l().a.d == text &&
                    mapping === fieldState.b
                ) {
                    fieldState.c.invoke(yj4.b(fieldState.l().a, mapped))
                    fieldState.v = bl4(mapped)
                }
            }
        }
    }
}
