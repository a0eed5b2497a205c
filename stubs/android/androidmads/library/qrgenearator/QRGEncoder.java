// Local stand-in for the QR generator library's QRGEncoder (androidmads.library.qrgenearator), which
// is not served here. Written from this app's callers; the encoding itself is done by zxing.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes text as a square QR code bitmap of the requested size. Only the text type
 * ("TEXT_TYPE") is modelled: any other type also encodes the data as it is, and the bundle is
 * ignored.
 */
public class QRGEncoder {

    public static final String TEXT_TYPE = "TEXT_TYPE";
    private static final int DEFAULT_MARGIN = 4;

    private final String data;
    private final String type;
    private final int dimension;
    private int colorBlack = Color.BLACK;
    private int colorWhite = Color.WHITE;

    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.data = data;
        this.type = type;
        this.dimension = dimension;
    }

    public QRGEncoder(String data, int dimension) {
        this(data, null, TEXT_TYPE, dimension);
    }

    public String getTitle() {
        return type;
    }

    public void setColorBlack(int color) {
        this.colorBlack = color;
    }

    public void setColorWhite(int color) {
        this.colorWhite = color;
    }

    /** The QR code with the usual quiet zone; null when there is nothing to encode. */
    public Bitmap getBitmap() {
        return getBitmap(DEFAULT_MARGIN);
    }

    /**
     * The QR code as a dimension x dimension bitmap, with a quiet zone of margin modules; null when
     * there is no data or the data cannot be encoded.
     */
    public Bitmap getBitmap(int margin) {
        if (data == null || data.isEmpty() || dimension <= 0) {
            return null;
        }
        try {
            return encodeAsBitmap(margin);
        } catch (WriterException e) {
            return null;
        }
    }

    /** The QR code as a bitmap; throws when zxing cannot encode the data. */
    public Bitmap encodeAsBitmap() throws WriterException {
        return encodeAsBitmap(DEFAULT_MARGIN);
    }

    private Bitmap encodeAsBitmap(int margin) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, Math.max(0, margin));
        BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                pixels[row + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
