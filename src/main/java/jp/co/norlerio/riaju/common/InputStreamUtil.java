/*
 * Reads a whole InputStream into memory, either decoded as text (UTF-8 unless another charset name
 * is given) or as raw bytes, copying in chunks of 1024 units until read returns −1.
 */
package jp.co.norlerio.riaju.common;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class InputStreamUtil {

    public static synchronized String readString(InputStream stream) throws IOException {
        return readString(stream, "UTF-8");
    }

    /**
     * Both readString methods are synchronized on the class, so concurrent calls run one at a
     * time. The finally block closes the readers, and with them the passed stream, even when
     * reading fails.
     */
    public static synchronized String readString(InputStream stream, String encoding) throws IOException {
        InputStreamReader isr = new InputStreamReader(stream, encoding);
        BufferedReader br = new BufferedReader(isr);

        StringBuilder sb = new StringBuilder(1024);
        char[] buf = new char[1024];
        int w;
        try {
            while((w = br.read(buf, 0, buf.length)) != -1) {
                sb.append(buf, 0, w);
            }
        } finally {
            isr.close();
            br.close();
        }

        return sb.toString();
    }

    /**
     * Unlike readString, this leaves the stream open; an empty stream yields an empty array.
     */
    public static byte[] readBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        byte[] data = new byte[1024];
        int len;
        while ((len = stream.read(data)) != -1) {
            buffer.write(data, 0, len);
        }

        return buffer.toByteArray();
    }
}
