package unnamed;

/** Opens connections to databases by file name (or ":memory:"). */
public interface DatabaseDriver {
    DatabaseConnection open(String name);
}
