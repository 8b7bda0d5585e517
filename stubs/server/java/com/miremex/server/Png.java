// Stand-in server helper: writes PNG images (captcha digits drawn as seven-segment bars, no fonts).
package com.miremex.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    // segments a (top), b, c, d (bottom), e, f, g (middle) of the digits 0-9
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    // x, y, width, height of each segment bar in a 16 x 32 digit
    private static final int[][] BARS = {{0, 0, 16, 4}, {12, 0, 4, 16}, {12, 16, 4, 16}, {0, 28, 16, 4}, {0, 16, 4, 16}, {0, 0, 4, 16}, {0, 14, 16, 4}};

    static byte[] captcha(String code) throws IOException {
        int w = 24 * code.length() + 16, h = 52;
        int[] px = new int[w * h];
        Arrays.fill(px, 0xEEF2F7);
        Random random = new Random(code.hashCode());
        for (int i = 0; i < code.length(); i++) {
            int x = 10 + i * 24 + random.nextInt(4), y = 8 + random.nextInt(8), s = SEGMENTS[code.charAt(i) - '0'];
            for (int b = 0; b < 7; b++) {
                if ((s & (1 << b)) != 0) {
                    fill(px, w, x + BARS[b][0], y + BARS[b][1], BARS[b][2], BARS[b][3], 0x1F3A93);
                }
            }
        }
        return encode(w, h, px);
    }

    private static void fill(int[] px, int w, int x0, int y0, int rw, int rh, int rgb) {
        for (int y = y0; y < y0 + rh; y++) {
            for (int x = x0; x < x0 + rw; x++) {
                px[y * w + x] = rgb;
            }
        }
    }

    private static byte[] encode(int w, int h, int[] px) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < h; y++) {
            z.write(0);
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
            }
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
