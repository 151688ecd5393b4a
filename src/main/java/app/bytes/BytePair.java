/*
 * Groups two byte arrays, keeping the given references without copying.
 */
package app.bytes;

public final class BytePair {
	public final byte[] first;
	public final byte[] second;
	
	public BytePair(byte[] first, byte[] second) {
		this.first = first;
		this.second = second;
	}

}
