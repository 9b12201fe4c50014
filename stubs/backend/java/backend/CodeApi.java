// Stand-in for the app's backend (not the real server): pictures of codes, drawn by ZXing from
// the text they are asked for (GET /codes/qr?text=... a QR code, /codes/bar?text=... a CODE_128
// bar code), as PNG.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

class CodeApi {
    static void register(final BackendServer s) {
        s.route("/codes/qr", req -> Reply.raw(png(BarcodeFormat.QR_CODE, req.need("text"), 300, 300)));
        s.route("/codes/bar", req -> Reply.raw(png(BarcodeFormat.CODE_128, req.need("text"), 600, 160)));
    }

    /** The URL of the picture of text: kind "qr" or "bar". */
    static String url(BackendServer s, String kind, String text) {
        try {
            return s.url() + "/codes/" + kind + "?text=" + URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BarcodeFormat format, String text, int w, int h) throws ApiError {
        try {
            BitMatrix m = new MultiFormatWriter().encode(text, format, w, h);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IllegalArgumentException | IOException e) {
            throw new ApiError("1", "无法生成图片");
        }
    }
}
