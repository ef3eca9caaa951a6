// Back-end stand-in, pictures: writes PNG files without AWT. Catalogue images are generated from
// their path (a coloured tile), and share QR codes are real QR codes (byte mode, level L, versions 1-6).
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Turns a path or a text into PNG bytes: picture hashes the path to a hue and paints a 240-pixel
 * tile, while qr builds a Qr module grid and scales it. Both hand their row arrays to write, which
 * deflates them with a zero filter byte before each row and wraps the result in IHDR, IDAT and
 * IEND chunks, each ending with a CRC32 of its type and data.
 */
class Png {

    /** A 240x240 tile whose colours follow from the path, with a lighter square in the middle. */
    static byte[] picture(String path) {
        int h = path.hashCode();
        int[] bg = hsv((h & 0xFFFF) % 360, 0.45, 0.85), fg = hsv((h & 0xFFFF) % 360, 0.2, 0.97);
        int size = 240;
        byte[][] rows = new byte[size][size * 3];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean inner = x > 60 && x < 180 && y > 60 && y < 180;
                int[] c = inner ? fg : bg;
                System.arraycopy(new byte[]{(byte) c[0], (byte) c[1], (byte) c[2]}, 0, rows[y], x * 3, 3);
            }
        }
        return write(size, size, rows);
    }

    /** A QR code of the text, 6 pixels a module with a 4-module quiet zone. */
    static byte[] qr(String text) {
        boolean[][] m = new Qr(text.getBytes(StandardCharsets.UTF_8)).modules;
        int n = m.length, scale = 6, size = (n + 8) * scale;
        byte[][] rows = new byte[size][size * 3];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int my = y / scale - 4, mx = x / scale - 4;
                boolean dark = my >= 0 && mx >= 0 && my < n && mx < n && m[my][mx];
                byte v = dark ? 0 : (byte) 255;
                rows[y][x * 3] = v;
                rows[y][x * 3 + 1] = v;
                rows[y][x * 3 + 2] = v;
            }
        }
        return write(size, size, rows);
    }

    private static int[] hsv(int hue, double s, double v) {
        double c = v * s, x = c * (1 - Math.abs((hue / 60.0) % 2 - 1)), m = v - c;
        double[] rgb = hue < 60 ? new double[]{c, x, 0} : hue < 120 ? new double[]{x, c, 0} : hue < 180 ? new double[]{0, c, x}
                : hue < 240 ? new double[]{0, x, c} : hue < 300 ? new double[]{x, 0, c} : new double[]{c, 0, x};
        return new int[]{(int) ((rgb[0] + m) * 255), (int) ((rgb[1] + m) * 255), (int) ((rgb[2] + m) * 255)};
    }

    /** An 8-bit RGB PNG from its rows. */
    private static byte[] write(int w, int h, byte[][] rows) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (byte[] row : rows) {
                    z.write(0); // filter: none
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, w);
            int32(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** QR code model: byte mode, error correction level L, mask 0. */
    static class Qr {
        // per version 1..6: data codewords per block, blocks, error correction codewords per block
        private static final int[][] L = {{19, 1, 7}, {34, 1, 10}, {55, 1, 15}, {80, 1, 20}, {108, 1, 26}, {68, 2, 18}};
        final boolean[][] modules;
        private final boolean[][] function;
        private final int size;

        Qr(byte[] data) {
            int version = 1;
            while (version <= 6 && L[version - 1][0] * L[version - 1][1] * 8 < 12 + data.length * 8) version++;
            if (version > 6) throw new IllegalArgumentException("text too long for a QR code");
            int[] spec = L[version - 1];
            size = version * 4 + 17;
            modules = new boolean[size][size];
            function = new boolean[size][size];
            drawPatterns(version);
            place(codewords(data, spec));
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) if (!function[y][x] && (x + y) % 2 == 0) modules[y][x] = !modules[y][x];
            }
            drawFormat();
        }

        private void set(int x, int y, boolean dark) {
            modules[y][x] = dark;
            function[y][x] = true;
        }

        private void drawPatterns(int version) {
            for (int i = 0; i < size; i++) {
                set(6, i, i % 2 == 0);
                set(i, 6, i % 2 == 0);
            }
            int[][] finders = {{3, 3}, {size - 4, 3}, {3, size - 4}};
            for (int[] f : finders) {
                for (int dy = -4; dy <= 4; dy++) {
                    for (int dx = -4; dx <= 4; dx++) {
                        int x = f[0] + dx, y = f[1] + dy, d = Math.max(Math.abs(dx), Math.abs(dy));
                        if (x >= 0 && y >= 0 && x < size && y < size) set(x, y, d != 2 && d != 4);
                    }
                }
            }
            if (version > 1) {
                int c = size - 7;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) set(c + dx, c + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
            drawFormat(); // reserves the format areas before data is placed
        }

        private void drawFormat() {
            int data = 1 << 3; // level L, mask 0
            int rem = data;
            for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
            int bits = (data << 10 | rem) ^ 0x5412;
            for (int i = 0; i <= 5; i++) set(8, i, bit(bits, i));
            set(8, 7, bit(bits, 6));
            set(8, 8, bit(bits, 7));
            set(7, 8, bit(bits, 8));
            for (int i = 9; i < 15; i++) set(14 - i, 8, bit(bits, i));
            for (int i = 0; i < 8; i++) set(size - 1 - i, 8, bit(bits, i));
            for (int i = 8; i < 15; i++) set(8, size - 15 + i, bit(bits, i));
            set(8, size - 8, true);
        }

        private static boolean bit(int v, int i) {
            return ((v >>> i) & 1) != 0;
        }

        /** Data bits with padding, split into blocks, error correction added, interleaved. */
        private static byte[] codewords(byte[] data, int[] spec) {
            int dataLen = spec[0] * spec[1];
            byte[] buf = new byte[dataLen];
            int[] pos = {0};
            bits(buf, pos, 4, 4);
            bits(buf, pos, data.length, 8);
            for (byte b : data) bits(buf, pos, b & 0xFF, 8);
            bits(buf, pos, 0, Math.min(4, dataLen * 8 - pos[0]));
            pos[0] = (pos[0] + 7) / 8 * 8;
            for (int pad = 0xEC; pos[0] < dataLen * 8; pad ^= 0xEC ^ 0x11) bits(buf, pos, pad, 8);
            byte[] divisor = divisor(spec[2]);
            byte[][] blocks = new byte[spec[1]][], ecc = new byte[spec[1]][];
            for (int b = 0; b < spec[1]; b++) {
                blocks[b] = java.util.Arrays.copyOfRange(buf, b * spec[0], (b + 1) * spec[0]);
                ecc[b] = remainder(blocks[b], divisor);
            }
            byte[] out = new byte[dataLen + spec[2] * spec[1]];
            int k = 0;
            for (int i = 0; i < spec[0]; i++) for (byte[] blk : blocks) out[k++] = blk[i];
            for (int i = 0; i < spec[2]; i++) for (byte[] e : ecc) out[k++] = e[i];
            return out;
        }

        private static void bits(byte[] buf, int[] pos, int value, int count) {
            for (int i = count - 1; i >= 0; i--, pos[0]++) {
                if (((value >>> i) & 1) != 0) buf[pos[0] >>> 3] |= (byte) (0x80 >>> (pos[0] & 7));
            }
        }

        private static int mul(int x, int y) {
            int z = 0;
            for (int i = 7; i >= 0; i--) {
                z = (z << 1) ^ ((z >>> 7) * 0x11D);
                z ^= ((y >>> i) & 1) * x;
            }
            return z;
        }

        /** The Reed-Solomon generator polynomial of a degree, highest coefficient dropped. */
        private static byte[] divisor(int degree) {
            byte[] r = new byte[degree];
            r[degree - 1] = 1;
            int root = 1;
            for (int i = 0; i < degree; i++) {
                for (int j = 0; j < degree; j++) {
                    r[j] = (byte) mul(r[j] & 0xFF, root);
                    if (j + 1 < degree) r[j] ^= r[j + 1];
                }
                root = mul(root, 2);
            }
            return r;
        }

        private static byte[] remainder(byte[] data, byte[] divisor) {
            byte[] r = new byte[divisor.length];
            for (byte b : data) {
                int factor = (b ^ r[0]) & 0xFF;
                System.arraycopy(r, 1, r, 0, r.length - 1);
                r[r.length - 1] = 0;
                for (int i = 0; i < r.length; i++) r[i] ^= (byte) mul(divisor[i] & 0xFF, factor);
            }
            return r;
        }

        /** Zig-zags the codeword bits through the non-function modules, two columns at a time. */
        private void place(byte[] cw) {
            int i = 0;
            for (int right = size - 1; right >= 1; right -= 2) {
                if (right == 6) right = 5;
                for (int v = 0; v < size; v++) {
                    for (int j = 0; j < 2; j++) {
                        int x = right - j;
                        int y = ((right + 1) & 2) == 0 ? size - 1 - v : v;
                        if (!function[y][x] && i < cw.length * 8) {
                            modules[y][x] = ((cw[i >>> 3] >>> (7 - (i & 7))) & 1) != 0;
                            i++;
                        }
                    }
                }
            }
        }
    }
}
