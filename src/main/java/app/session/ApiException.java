package app.session;

/**
 * Thrown when the server returns an error; carries the error code next to
 * the message.
 */
public final class ApiException extends Exception {
  public final int code;
  public ApiException(String message, int code) { super(message); this.code = code; }
}
