// Stand-in for the app's backend (stubs/server): draws the image captcha (four digits) as a PNG
// with a tiny built-in digit font, without any imaging library.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class CaptchaPng {
    private CaptchaPng() {
    }

    /** 5x7 glyphs for 0-9, one string of 35 cells per digit. */
    private static final String[] GLYPHS = {
            " ### #   ##  ### # ##  ###   # ### ",
            "  #   ##    #    #    #    #   ### ",
            " ### #   #    #   #   #   #    #####",
            "#####   #   #     #    ##   # ### ",
            "   #   ##  # # #  # #####   #    # ",
            "######    ####     #    ##   # ### ",
            "  ##  #   #    #### #   ##   # ### ",
            "#####    #   #   #   #    #    #   ",
            " ### #   ##   # ### #   ##   # ### ",
            " ### #   ##   # ####    #   #  ##  ",
    };

    static byte[] render(String digits, Random random) {
        int scale = 4;
        int w = 120;
        int h = 44;
        int[] rgb = new int[w * h];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = 0xEEF2F7;
        }
        for (int n = 0; n < 120; n++) {
            rgb[random.nextInt(rgb.length)] = 0x9AA5B1;
        }
        for (int d = 0; d < digits.length(); d++) {
            String g = GLYPHS[digits.charAt(d) - '0'];
            int ox = 10 + d * 27;
            int oy = 6 + random.nextInt(4);
            int color = new int[]{0x1F4E79, 0x7B1FA2, 0x2E7D32, 0xC62828}[d % 4];
            for (int cy = 0; cy < 7; cy++) {
                for (int cx = 0; cx < 5; cx++) {
                    int idx = cy * 5 + cx;
                    if (idx < g.length() && g.charAt(idx) == '#') {
                        for (int py = 0; py < scale; py++) {
                            for (int px = 0; px < scale; px++) {
                                int x = ox + cx * scale + px;
                                int y = oy + cy * scale + py;
                                if (x < w && y < h) {
                                    rgb[y * w + x] = color;
                                }
                            }
                        }
                    }
                }
            }
        }
        return png(w, h, rgb);
    }

    /** A one-colour placeholder image (avatars, logos, thumbnails), its colour taken from the name. */
    static byte[] solid(String name) {
        int w = 96;
        int h = 96;
        int color = (name.hashCode() & 0x7F7F7F) | 0x303030;
        int[] rgb = new int[w * h];
        java.util.Arrays.fill(rgb, color);
        return png(w, h, rgb);
    }

    private static byte[] png(int w, int h, int[] rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = rgb[y * w + x];
                raw.write((c >> 16) & 0xFF);
                raw.write((c >> 8) & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw.toByteArray());
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!def.finished()) {
            int n = def.deflate(buf);
            z.write(buf, 0, n);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        int32(ihdr, w);
        int32(ihdr, h);
        ihdr.writeBytes(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void int32(ByteArrayOutputStream o, int v) {
        o.write(v >>> 24);
        o.write((v >>> 16) & 0xFF);
        o.write((v >>> 8) & 0xFF);
        o.write(v & 0xFF);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }
}
