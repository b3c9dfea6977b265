package errors;

/**
 * The device has no Bluetooth adapter.
 */
public class BluetoothUnavailableException extends Exception {
}
