/*
 * Exception for vocabulary URI errors; the constructors forward a message, a cause or an error
 * code to MatrixException.
 */
package com.lanvebex.vocabulary_itfs;

import matrix.util.MatrixException;

public class BadVocURIException extends MatrixException {
    private static final long serialVersionUID = 6883299824859088277L;

    public BadVocURIException(String message)
    {
        super(message);
    }

    public BadVocURIException(Throwable cause)
    {

        super(cause);
    }

    public BadVocURIException(String message, short errcode)
    {
        super(message, errcode);

    }

    public BadVocURIException( String message, java.lang.Exception e) {
        // Only the wrapped exception's message is kept, inside the text; it is not set as the
        // cause.
        super( message + " -- " + e.getMessage() +" -- ");

    }

}
