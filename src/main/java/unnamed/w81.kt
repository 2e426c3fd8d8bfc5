package unnamed

/**
 * DataStore's UnInitialized state: nothing has been read yet.
 */
object w81 : ya4(-1)
