/*
 * Small stream helpers: read a whole stream as text, copy bytes from one stream to another, and
 * close streams or writers while ignoring IOException. The read and copy methods do not close the
 * streams they are given, so callers pair them with the close helpers.
 */
package com.lansator.sportsapp.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;

public class StreamUtils {
    private static final int bufferSize = 4096;
    /**
     * Passed by readString as the charset name for InputStreamReader.
     */
    private static final String defaultCharset = "utf8";

    /**
     * 从输入流读取字符串
     *
     * @param inputStream
     * @return
     * @throws IOException
     */
    public static String readString(InputStream inputStream) throws IOException {
        return readStringWithCharset(inputStream, defaultCharset);
    }

    public static String readStringWithCharset(InputStream inputStream, String charset) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 1000);
        String line = null;
        // readLine strips line terminators and nothing is appended back, so lines are joined:
        // input a\nb yields ab.
        while ((line = bufferedReader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * 将输入流的内容复制到输出流中
     *
     * @param inpuStream
     * @param outputStream
     * @return
     */
    public static long copyStream(InputStream inpuStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        int read = 0;
        // read returns -1 only at end of stream; each pass writes exactly the count read, so a
        // partial last buffer is not padded, and total ends as the number of bytes copied.
        while (-1 != (read = inpuStream.read(buffer))) {
            outputStream.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /**
     * 关闭io流
     *
     * @param inpuStream
     */
    public static void closeInputStream(InputStream inpuStream) {
        if (inpuStream == null) {
            return;
        }
        try {
            inpuStream.close();
        } catch (IOException e) {
        }
    }

    /**
     * 关闭io流
     *
     * @param outputStream
     */
    public static void closeOutputStream(OutputStream outputStream) {
        if (outputStream == null) {
            return;
        }
        try {
            // Flushes before closing so buffered bytes are written; an IOException from either
            // call is ignored.
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
        }
    }

    /**
     * 关闭writer
     *
     * @param writer
     */
    public static void closeWriter(Writer writer) {
        if (writer == null) {
            return;
        }
        try {
            writer.close();
        } catch (IOException e) {
        }
    }
}
