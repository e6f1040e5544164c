/*
 * Package-private checked error type that extends Throwable directly and carries only a message.
 */
package si.GARLENO.BarcodeParsers;

class Gs1DuplicateException extends Throwable {
    Gs1DuplicateException(String message) {
        super(message);
    }
}
