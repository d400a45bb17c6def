/*
 * IllegalArgumentException subtype that carries only a message, for rejecting bad input.
 */
package app.errors;

public class InvalidInputException extends IllegalArgumentException {
    public InvalidInputException(String message) {
        super(message);
    }
}
