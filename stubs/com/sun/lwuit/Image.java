/* Stand-in for LWUIT that draws on a MIDP Canvas. */
package com.sun.lwuit;

import java.io.IOException;

public class Image {
    final javax.microedition.lcdui.Image image;

    private Image(javax.microedition.lcdui.Image image) {
        this.image = image;
    }

    /** @throws IOException when the resource is missing */
    public static Image createImage(String path) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(path));
    }

    /** A copy of width x height pixels, each taken from the nearest pixel of this image. */
    public Image scaled(int width, int height) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] source = new int[w * h];
        image.getRGB(source, 0, w, 0, 0, w, h);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = source[(i / width) * h / height * w + (i % width) * w / width];
        }
        return new Image(javax.microedition.lcdui.Image.createRGBImage(pixels, width, height, true));
    }
}
