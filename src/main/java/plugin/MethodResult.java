/*
 * Three mutually exclusive outcomes: a value, an error with code and details, or not-implemented.
 */
package plugin;

/** The answer to one method call; exactly one of its methods is called once. */
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
