package errors;

/**
 * A PED channel failed.
 */
public class CommunicationException extends Exception {
}
