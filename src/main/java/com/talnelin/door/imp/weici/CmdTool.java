/*
 * Builds and reads framed text commands, turning each character into hex digits mixed with the key
 * values in R. wrap frames a payload, cmdB and cmdC produce payloads, and parse collects incoming
 * bytes and decodes each complete frame by its type byte. reset picks the R[0..4] values that cmdB
 * sends out and that decoding later subtracts again.
 */
package com.talnelin.door.imp.weici;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.codec.binary.Hex;

/**
 * 命令編碼與解析
 */
public class CmdTool {

    /**
     * R[0..4] are random values 0..254 from reset; R[5..9] start at 0 and only grow, as decodeText
     * adds the values the peer sends.
     */
    public final int[] R = new int[10];

    /**
     * Keeps bytes that do not yet form a whole frame between parse calls.
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public CmdTool() {
        reset();
    }

    /**
     * Reads 30 digits in groups of three, one peer digit then two text digits, as cmdB writes
     * them. Digit pairs are added to R[5..9], then five characters decode as in decodeChars.
     * Digits are converted in place inside data.
     */
    @NonNull
    private String decodeText(byte[] data, int offset, int len) {
        for (int i = 0; i < len; i ++) {
            // 將收到的多個字符逐個轉換為 0x00~0x0F 的數字
            data[offset + i] -= (byte) (data[offset + i] < 'A' ? '0' : ('A' - 0xA));
        }

        char[] sn = new char[10];
        char[] buf = new char[20];
        for (int i = 0; i < 10; i ++) {
            sn[i] = (char) data[offset + i * 3];
            buf[i * 2] = (char) data[offset + i * 3 + 1];
            buf[i * 2 + 1] = (char) data[offset + i * 3 + 2];
        }
        // 累加所有 SN 並修改 R[5~9]
        for (int i = 0; i < 5; i ++) {
            R[i + 5] += sn[i * 2] * 0x10 + sn[i * 2 + 1];
        }
        // 將收到的多個字符轉為 Unicode 字符
        char[] text = new char[5];
        for (int i = 0; i < text.length; i ++) {
            text[i] = (char) (
                    ((buf[i * 4] * 0x10 + buf[i * 4 + 1]) +
                    ((buf[i * 4 + 2] * 0x10 + buf[i * 4 + 3])) * 256 -
                    R[i % 10] * (i + 2))/(i + 3));
        }
        return new String(text, 0, 5);
    }

    /**
     * Decodes len / 4 characters from four hex digits each, low byte first, as cmdC writes them.
     */
    @NonNull
    private String decodeChars(byte[] data, int offset, int len) {
        for (int i = 0; i < len; i ++) {
            // 將收到的多個字符逐個轉換為 0x00~0x0F 的數字
            data[offset + i] -= (byte) (data[offset + i] < 'A' ? '0' : ('A' - 0xA));
        }

        // 將收到的多個字符轉為 Unicode 字符
        char[] text = new char[len / 4];
        Arrays.fill(text, (char)0);
        for (int i = 0; i < text.length; i ++) {
            // Example: digits E,3,0,0 at i = 0 with R[0] = 0x10 give (0xE3 − 32) / 3 = 65, the
            // character 'A'.
            text[i] = (char) (
                    ((data[offset + i * 4] * 0x10 + data[offset + i * 4 + 1]) +
                            ((data[offset + i * 4 + 2] * 0x10 + data[offset + i * 4 + 3])) * 256 -
                            R[i % 10] * (i + 2))/(i + 3));
        }
        return new String(text, 0, text.length);
    }


    /**
     * The length byte caps payloads at 255 bytes, and str.getBytes() must give one byte per
     * character. The checksum XORs the type byte through the payload: wrap("AB", 1) XORs 1, 0, 2,
     * 0x41, 0x42 to 0.
     */
    @NonNull
    public static byte[] wrap(@NonNull String str, byte type) {
        byte[] cmd = new byte[str.length() + 6];
        Arrays.fill(cmd, (byte) 0);
        cmd[0] = '[';
        cmd[1] = type;
        cmd[2] = 0;
        cmd[3] = (byte) str.length();

        System.arraycopy(str.getBytes(), 0, cmd, 4, str.length());
        cmd[str.length() + 4] = checksum(cmd, 1, (cmd[3] & 0xFF) + 3);
        cmd[str.length() + 5] = ']';
        return cmd;
    }

    /**
     * Each character c at position i becomes m = c × (i + 3) + R[i] × (i + 2), low byte then high
     * byte as two hex digits each; c = 0x41, i = 0, R[0] = 0x10 gives E,3,0,0. The 30-character
     * result puts one digit of R[0..4] before every two coded digits.
     */
    public String cmdB() {
        char[] command = "CRRAN".toCharArray();
        char[] data = new char[command.length * 4];
        for (int i = 0; i < command.length; i ++) {
            int m = command[i] * (i + 3) + R[i] * (i + 2);
            int x = m % 256;
            data[i * 4] = (char) (x / 0x10);
            data[i * 4 + 1] = (char) (x % 0x10);
            x = m / 256;
            data[i * 4 + 2] = (char) (x / 0x10);
            data[i * 4 + 3] = (char) (x % 0x10);
        }
        // 將 0x00~0x0F 的數字逐個轉換為十六進制字符
        for (int i = 0; i < data.length; i ++) {
            data[i] += (char) (data[i] < 0xA ? '0' : ('A' - 0xA));
        }

        char[] sn = new char[command.length * 2];
        for (int i = 0; i < command.length; i ++) {
            sn[i * 2] = (char) (R[i] / 0x10);
            sn[i * 2 + 1] = (char) (R[i] % 0x10);
        }
        // 將 0x00~0x0F 的數字逐個轉換為十六進制字符
        for (int i = 0; i < sn.length; i ++) {
            sn[i] += (char) (sn[i] < 0xA ? '0' : ('A' - 0xA));
        }
        char[] cmd = new char[command.length * 6];
        for (int i = 0; i < sn.length; i ++) {
            cmd[i * 3] = sn[i];
            cmd[i * 3 + 1] = data[i * 2];
            cmd[i * 3 + 2] = data[i * 2 + 1];
        }
        return new String(cmd, 0, cmd.length);
    }

    /**
     * Uses the cmdB formula with R[i % 10] and adds no R digits, giving four hex characters per
     * character; m must stay below 0x10000 to fit them.
     */
    public String cmdC(@NonNull String txt) {
        char[] data = new char[txt.length() * 4];
        for (int i = 0; i < txt.length(); i ++) {
            int m = txt.charAt(i) * (i + 3) + R[i % 10] * (i + 2);
            int x = m % 256;
            data[i * 4] = (char) (x / 0x10);
            data[i * 4 + 1] = (char) (x % 0x10);
            x = m / 256;
            data[i * 4 + 2] = (char) (x / 0x10);
            data[i * 4 + 3] = (char) (x % 0x10);
        }
        // 將 0x00~0x0F 的數字逐個轉換為十六進制字符
        for (int i = 0; i < data.length; i ++) {
            data[i] += (char) (data[i] < 0xA ? '0' : ('A' - 0xA));
        }
        return new String(data, 0, data.length);
    }

    /**
     * Each frame is taken to start right after the previous one; type 1 gives the raw payload, 3
     * gives decodeText when at least 30 bytes, 4 gives decodeChars, and other types are skipped.
     */
    public String[] parse(byte[] data) {
        buffer.write(data, 0, data.length);
        byte[] buf = buffer.toByteArray();
        ArrayList<String> str_list = new ArrayList<>();
        int cur_pos = 0;
        int len;
        for (int i = 0; i < buf.length; i ++) {

            // 還沒有收到足夠的字節
            if (i + 3 >= buf.length) break;
            len = buf[i + 3] & 0xFF;
            // 還沒有收到足夠的字節
            if (i + 3 + len + 2 >= buf.length) break;

            switch (buf[i + 1]) {
                case 1: str_list.add(new String(buf, i + 4, len));
                    break;
                case 3:
                    if (len >= 30) str_list.add(decodeText(buf, i + 4, len));
                    break;
                case 4: str_list.add(decodeChars(buf, i + 4, len));
                    break;
                default:
                    break;
            }
            // Jumps to the frame's closing byte, len + 6 bytes from its start, so the loop's i++
            // reaches the next frame.
            i = i + 3 + len + 2;
            // 下一幀的起始位置
            cur_pos = i + 1;
        }

        // One 8-byte frame plus 3 bytes of the next gives cur_pos = 8, keeping those 3 bytes; with
        // no complete frame, everything stays buffered.
        if (cur_pos > 0) {
            buffer.reset();
            if (cur_pos < buf.length) buffer.write(buf, cur_pos, buf.length - cur_pos);
        }

        return str_list.toArray(new String[0]);
    }

    /**
     * Picks new R[0..4] and drops buffered bytes; R[5..9] keep their sums.
     */
    public void reset() {
        for (int i = 0; i < 5; i ++) {
            R[i] = (int) (Math.random() * 255);
        }
        buffer.reset();
    }

    private static byte checksum(byte[] data, int off, int len) {
        byte sum = 0;
        for (int i = off; i < off + len; i ++) {
            sum = (byte) (sum ^ data[i]);
        }

        return sum;
    }
}
