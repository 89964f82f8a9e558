package matrix.util;

/**
 * Stand-in for the platform's checked exception (matrix.util.MatrixException), with the
 * constructors that BadVocURIException calls; the error code is not kept.
 */
public class MatrixException extends Exception {
    public MatrixException(String message) {
        super(message);
    }

    public MatrixException(Throwable cause) {
        super(cause);
    }

    public MatrixException(String message, short errcode) {
        super(message);
    }
}
