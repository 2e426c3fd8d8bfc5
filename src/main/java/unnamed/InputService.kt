package unnamed

/**
 * The platform input method service of a text field: [update] tells it that the
 * field state changed.
 */
interface InputService {
    fun update(session: SessionState?, field: FieldValue?, options: InputOptions?, value: Any?)
}
