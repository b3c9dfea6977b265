/*
 * Wraps native routines from the DCL library, which is loaded once when the class is first
 * initialized, behind named instance methods. Each method forwards its arguments unchanged to one
 * native overload of a, b, c or d. Only execute returns the native int result; the others drop it.
 */
package app.dcl;

public class DclNative {

	static {
	    try {
	        System.loadLibrary("DCL");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}

	public int execute(int lun, int operation) {
		return a(lun, operation);
    }

	public void start(int lun) {
		a(lun);
    }

	public void stop(int lun) {
		b(lun);
    }

	public void configure(int lun) {
		c(lun);
    }

	public void reset(int lun) {
		d(lun);
    }

	public void transfer(byte[] data, DataBuffer buffer, int in, int out) {
		a(data, buffer, in, out);
    }

	public void initialize() {
		a();
    }

	public final native int a();

	public final native int a(int lun);

	public final native int a(int lun, int operation);

	public final native int a(byte[] data, DataBuffer buffer, int in, int out);

	public final native int b(int lun);

	public final native int c(int lun);

	public final native int d(int lun);
}
