// Stand-in for the ZBar library (not served): only the members the app calls.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;

/**
 * One decoded code: its text and its ZBar symbol type.
 */
public class Symbol {
    public static final int NONE = 0;

    // The ZXing formats read and the ZBar type number of each, index for index.
    static final BarcodeFormat[] FORMATS = {BarcodeFormat.QR_CODE, BarcodeFormat.EAN_8,
        BarcodeFormat.UPC_E, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13, BarcodeFormat.ITF,
        BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODABAR,
        BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128};
    static final int[] TYPES = {64, 8, 9, 12, 13, 25, 34, 35, 38, 39, 93, 128};

    private final String data;
    private final int type;

    Symbol(String data, int type) {
        this.data = data;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
