// Stand-in for the ZBar library (not served): only the members the app calls.
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Decodes Y800 frames with ZXing (QR and 1D codes). Loads no native library.
 */
public class ImageScanner {
    private final boolean[] enabled = new boolean[Symbol.TYPES.length];
    private final MultiFormatReader reader = new MultiFormatReader();
    private SymbolSet results = new SymbolSet();

    public ImageScanner() {
        Arrays.fill(enabled, true);
    }

    /**
     * Only ENABLE has an effect: symbol NONE sets every type. The densities have no ZXing match.
     */
    public void setConfig(int symbol, int config, int value) {
        for (int i = 0; config == Config.ENABLE && i < enabled.length; i++) {
            if (symbol == Symbol.NONE || symbol == Symbol.TYPES[i]) {
                enabled[i] = value != 0;
            }
        }
    }

    /**
     * Returns the number of codes found (0 or 1); getResults then holds them.
     */
    public int scanImage(Image image) {
        results = new SymbolSet();
        List<Object> formats = new ArrayList<>();
        for (int i = 0; i < enabled.length; i++) {
            if (enabled[i]) {
                formats.add(Symbol.FORMATS[i]);
            }
        }
        try {
            if (!formats.isEmpty()) {
                // ZXing returns one code per decode, so a frame with several codes gives a single
                // symbol here, while ZBar reports each code it finds.
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(image.data, image.width, image.height, 0, 0,
                        image.width, image.height, false))),
                    Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
                results.add(new Symbol(result.getText(),
                    Symbol.TYPES[Arrays.asList(Symbol.FORMATS).indexOf(result.getBarcodeFormat())]));
            }
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return results.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
