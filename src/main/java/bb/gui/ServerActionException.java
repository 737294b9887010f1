package bb.gui;

/**
 * Thrown by the server action managers when a database call fails.
 */
public class ServerActionException extends Exception {

    public ServerActionException(String message) {
        super(message);
    }

    public ServerActionException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public ServerActionException(String message, Throwable cause) {
        super(message, cause);
    }
}
