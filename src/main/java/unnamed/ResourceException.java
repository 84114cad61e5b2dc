/*
 * Exception whose message is the detail, or a default text when detail is null, followed by a
 * colon and the resource name.
 */
package unnamed;

public final class ResourceException extends AppException {
public String name;
public ResourceException(Throwable cause, String resourceName, String detail) {
  super(new StringBuilder().append(detail!=null?detail:"Resource not found").append(": ").append(resourceName).toString());
  this.name = resourceName;
  if(cause != null) {
    this.initCause(cause);
  }
}
}
