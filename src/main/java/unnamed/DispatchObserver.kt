package unnamed

/** The connection the table triggers are installed on during a sync. */
interface DispatchObserver
