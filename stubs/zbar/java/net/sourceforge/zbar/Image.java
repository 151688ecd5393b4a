// Stand-in for the ZBar library (not served): only the members the app calls.
package net.sourceforge.zbar;

/**
 * A frame of width x height bytes; only the "Y800" (luminance) format is read.
 */
public class Image {
    final int width;
    final int height;
    byte[] data;

    /**
     * The format argument is ignored in this stub, unlike ZBar's Image, which records it.
     */
    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
