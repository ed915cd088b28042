package be.solmevo.triad.services;

/**
 * Thrown when the TriAD server can't be reached or answers a call with an error.
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }

    /**
     * Keeps the IOException or ClassNotFoundException that made the call fail.
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
