package emall.stub;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** A reply that is not JSON: bytes with a content type and an HTTP status. */
public final class Raw {
    public final int status;
    public final String contentType;
    public final byte[] bytes;

    public Raw(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public static Raw of(String contentType, byte[] bytes) {
        return new Raw(200, contentType, bytes);
    }

    public static Raw text(int status, String text) {
        return new Raw(status, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A PNG showing text (the image code); the noise is seeded by the text. */
    public static Raw captcha(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random r = new Random(code.hashCode());
        g.setColor(new Color(236, 240, 245));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.drawLine(r.nextInt(100), r.nextInt(40), r.nextInt(100), r.nextInt(40));
        }
        try {
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
            for (int i = 0; i < code.length(); i++) {
                g.setColor(new Color(r.nextInt(120), r.nextInt(120), r.nextInt(120)));
                g.drawString(code.substring(i, i + 1), 10 + i * 22, 30);
            }
        } catch (Throwable noFonts) {
            // a host without fonts gets the noise only; tests read the code from State
        }
        g.dispose();
        return png(img);
    }

    /** A plain placeholder picture for an image path that has no file in data/img. */
    public static Raw placeholder(String path) {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = path.hashCode();
        g.setColor(new Color(120 + (h & 0x7f), 120 + ((h >> 8) & 0x7f), 120 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.WHITE);
        g.fillOval(60, 60, 80, 80);
        g.dispose();
        return png(img);
    }

    private static Raw png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return of("image/png", out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
