// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** GET /images/<name>.png: a plain placeholder picture, its colour taken from the name. */
class Images {

    static void register(StandInServer s) {
        s.route("GET", "images/([\\w.-]+)\\.(?:png|jpg|jpeg|webp)", Images::image);
    }

    static void image(Call call) throws IOException {
        String name = call.param(1);
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
        g.fillRect(0, 0, 300, 400);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        call.send(200, out.toByteArray(), "image/png");
    }
}
