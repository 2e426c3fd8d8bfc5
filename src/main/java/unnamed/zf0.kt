package unnamed

import kotlin.coroutines.Continuation

/** A continuation under its short name: the frame a suspend call resumes with its result. */
typealias zf0 = Continuation<Any?>
