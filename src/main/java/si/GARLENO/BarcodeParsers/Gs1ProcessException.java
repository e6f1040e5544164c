/*
 * Checked error type, visible only in this package, that extends Throwable directly and holds just
 * the message it is given.
 */
package si.GARLENO.BarcodeParsers;

class Gs1ProcessException extends Throwable {
    Gs1ProcessException(String message) {
        super(message);
    }
}
