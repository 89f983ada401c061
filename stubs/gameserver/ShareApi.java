/*
 * Stand-in for the image host of the game's share pictures: `share/image.png?size=N&color=RRGGBB`
 * answers a PNG of N x N pixels in that colour (defaults 64 and 06C755), drawn from the request.
 */
package gameserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class ShareApi {

    public static void register(GameServer server) {
        server.register("share/image.png", (form, exchange) -> {
            int size = Integer.parseInt(form.getOrDefault("size", "64"));
            Color color = new Color(Integer.parseInt(form.getOrDefault("color", "06C755"), 16));
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
            return null;
        });
    }
}
