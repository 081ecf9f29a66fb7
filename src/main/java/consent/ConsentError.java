package consent;

/** User consent form loading errors. */
public class ConsentError {

  /**
   * Immutable value; the code and the message are kept exactly as passed, including a null
   * message.
   */
  private final int code;
  private final String message;

  public ConsentError(int errorCode, String errorMessage) {
    this.code = errorCode;
    this.message = errorMessage;
  }


  /**
   * The code of the error.
   *
   * @return the code of the error.
   */
  public int getCode() {
    return code;
  }

  /**
   * A description of the error.
   *
   * @return a description of the error.
   */
  public String getMessage() {
    return message;
  }
}
