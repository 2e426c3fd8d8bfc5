package unnamed

/** A coroutine lock (kotlinx's Mutex) that Java code can create. */
class Mutex : kotlinx.coroutines.sync.Mutex by kotlinx.coroutines.sync.Mutex()
