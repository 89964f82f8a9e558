package matrix.db;

/**
 * Stand-in for the platform's database session (matrix.db.Context); the library only passes it on.
 */
public class Context {
}
