package unnamed;

/** The result of a unit of work (androidx.work ListenableWorker.Result). */
public abstract class WorkResult {
}
