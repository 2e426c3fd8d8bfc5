package unnamed

/**
 * DataStore's inter-process coordinator as the store uses it: [a] gives the data's version
 * (a number that grows with each write, shared between processes).
 */
interface VersionCoordinator {
    fun a(): Any?
}
