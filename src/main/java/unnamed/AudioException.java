/*
 * Audio-specific AppException; the cause-and-message constructor sets the message first, then
 * attaches the cause through initCause.
 */
package unnamed;

public final class AudioException extends AppException {

   public AudioException() {
      super();
   }

   public AudioException(Exception cause) {
      super(cause);
   }

   public AudioException(String message) {
      super(message);
   }

   public AudioException(Throwable cause, String message) {
      super(message);
      initCause(cause);
   }
}
