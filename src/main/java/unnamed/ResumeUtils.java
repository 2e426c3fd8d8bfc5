package unnamed;

/** Resumes a continuation with a value (the JVM form of Result.success is the value itself). */
public final class ResumeUtils {
    private ResumeUtils() {
    }

    public static void resume(ResumeHandle handle, Object value) {
        handle.resumeWith(value);
    }
}
