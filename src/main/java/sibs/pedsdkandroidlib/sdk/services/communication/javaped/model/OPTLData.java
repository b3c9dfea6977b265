/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

public class OPTLData {
}
