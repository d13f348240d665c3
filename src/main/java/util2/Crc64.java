/*
 * Computes a 64-bit CRC over bytes with a reflected polynomial, using eight lookup tables to fold
 * eight bytes per step, and can merge two CRCs with GF(2) matrix arithmetic. The static
 * initializer fills the tables once; each instance keeps only the running crc, which update
 * advances, getValue reads and reset zeroes. shiftCrc uses gf2MatrixSquare and gf2MatrixTimes to
 * advance one CRC over a run of zero bytes before combining it with another.
 */
package util2;

import java.util.zip.Checksum;

public class Crc64 implements Checksum {
    private static final long POLY64REV = 0xC96C5795D7870F42L;
    private static final long INITIALCRC = 0L;

    /**
     * Row 0 is the byte table; row k gives the effect of a byte followed by k more zero bytes,
     * letting update fold eight input bytes per round of lookups.
     */
    public static final long[][] crcTables = new long[8][256];

    static {
        for (int i = 0; i < 256; i++) {
            long part = i;
            for (int j = 0; j < 8; j++) {
                int value = (int) (part & 1L);
                if (value == 1) part = (part >>> 1) ^ POLY64REV;
                else part = part >>> 1;
            }
            crcTables[0][i] = part;
        }

        for (int i = 0; i < 256; i++) {
            long crc = crcTables[0][i];
            for (int part = 1; part < 8; part++) {
                crc = crcTables[0][(int) (crc & 0xff)] ^ (crc >>> 8);
                crcTables[part][i] = crc;
            }
        }
    }

    /**
     * 生成 crc1 |crc2| 的crc值,公式为 crc1 extend crc2
     *
     * @param crc1 crc1
     * @param crc2 crc2
     * @param crc2len crc2的长度
     * @return 返回拼接后的crc
     */
    public static long shiftCrc(long crc1, long crc2, long crc2len) {
        if (crc2len == 0L) {
            return crc1;
        }
        long oddCrc = 1L;
        long row = POLY64REV;
        long[] oddBase = new long[64];
        long[] evenBase = new long[64];

        // oddBase starts as the operator for one zero bit: row 0 is the polynomial and row n is 1
        // shifted left by n-1.
        oddBase[0] = row;
        for (int n = 1; n < 64; n++) {
            oddBase[n] = oddCrc;
            oddCrc <<= 1;
        }

        // Squaring twice gives the two-bit then four-bit operators, so the first square inside the
        // loop reaches eight bits, one zero byte; crc2len therefore counts bytes.
        gf2MatrixSquare(evenBase, oddBase);
        gf2MatrixSquare(oddBase, evenBase);

        // Each set bit of crc2len applies the operator for that power of two of zero bytes; e.g.
        // crc2len 3 applies the 1-byte then the 2-byte operator and then stops.
        do {
            gf2MatrixSquare(evenBase, oddBase);

            if ((crc2len & 1L) == 1L) {
                crc1 = gf2MatrixTimes(evenBase, crc1);
            }
            crc2len >>>= 1;

            if (crc2len == 0) {
                break;
            }

            gf2MatrixSquare(oddBase, evenBase);

            if ((crc2len & 1L) == 1L) {
                crc1 = gf2MatrixTimes(oddBase, crc1);
            }
            crc2len >>>= 1;

        } while (crc2len != 0);
        crc1 ^= crc2;

        return crc1;
    }

    public static void gf2MatrixSquare(long[] evenBase, long[] oddBase) {
        for (int n = 0; n < 64; n++) {
            evenBase[n] = gf2MatrixTimes(oddBase, oddBase[n]);
        }
    }

    /**
     * XORs together the rows chosen by the set bits of vector, lowest bit first.
     */
    public static long gf2MatrixTimes(long[] oddBase, long vector) {

        long sum = 0L;
        int row = 0;
        while (vector != 0L) {
            if ((vector & 1L) == 1L) {
                sum ^= (oddBase[row]);
            }
            vector >>>= 1;
            row++;
        }
        return sum;
    }

    // CRC64值
    public long crc = INITIALCRC;

    @Override
    public void update(int b) {
        updateBytes(new byte[]{(byte) (b & 0xff)}, 1);
    }

    /*
     * 对字节数组中字节流进行 crc64 校验
     *
     * @param buf 字节数组
     * @param off 字节数组处理的起始位置
     * @param nbytes 需要处理的字节数量
     */
    @Override
    public void update(byte[] buf, int off, int nbytes) {

        // The register is inverted on entry and exit, so a stored value of 0 starts the
        // computation from all ones.
        long crc = ~this.crc;

        while (nbytes >= 8) {
            crc = crcTables[7][(int) ((crc & 0xff) ^ (buf[off] & 0xff))] ^
                    crcTables[6][(int) (((crc >>> 8) & 0xff) ^ (buf[off + 1] & 0xff))] ^
                    crcTables[5][(int) (((crc >>> 16) & 0xff) ^ (buf[off + 2] & 0xff))] ^
                    crcTables[4][(int) (((crc >>> 24) & 0xff) ^ (buf[off + 3] & 0xff))] ^
                    crcTables[3][(int) (((crc >>> 32) & 0xff) ^ (buf[off + 4] & 0xff))] ^
                    crcTables[2][(int) (((crc >>> 40) & 0xff) ^ (buf[off + 5] & 0xff))] ^
                    crcTables[1][(int) (((crc >>> 48) & 0xff) ^ (buf[off + 6] & 0xff))] ^
                    (crcTables[0][(int) ((crc >>> 56) ^ (buf[off + 7] & 0xff))]);
            off += 8;
            nbytes -= 8;
        }

        while (nbytes > 0) {
            // The & 0xff after XOR drops the sign extension of a negative byte, keeping the index
            // within 0 to 255.
            crc = (crc >>> 8) ^ crcTables[0][(int) ((crc ^ buf[off]) & 0xff)];
            off++;
            nbytes--;
        }
        this.crc = ~crc;
    }

    public void updateBytes(byte[] b, int length) {
        update(b, 0, length);
    }

    @Override
    public long getValue() {
        return crc;
    }

    @Override
    public void reset() {
        crc = INITIALCRC;
    }
}
