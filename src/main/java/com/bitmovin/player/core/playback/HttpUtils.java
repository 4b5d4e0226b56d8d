/*
 * Static helpers for one HttpURLConnection exchange. setHeaders copies a map of request properties
 * and then sets Content-Type. writeBody sends a string as UTF-8 and closes the writer and the
 * output stream. readStream drains an InputStream into a String. The connection must have output
 * enabled before writeBody, as HttpURLConnection.getOutputStream requires.
 */
package com.bitmovin.player.core.playback;

import util.CloseUtils;
import app.bridge2.InteropUtils;
import text.CharsetDefaults;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HttpUtils {

    public static final String readStream(InputStream inputStream) throws IOException {
        int available = inputStream.available();
        // The initial capacity is at least 8192 bytes. If available() returns 20000, the capacity
        // is 20000; if it returns 0, the capacity is 8192. The output still grows if more bytes
        // arrive.
        int iMax = Math.max(8192, available);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(iMax);
        byte[] buffer = new byte[8192];
        int bytesRead = inputStream.read(buffer);
        // Loops until read returns -1 at the end of the stream. The stream is not closed here, so
        // the caller still owns it.
        while (bytesRead >= 0) {
            byteArrayOutputStream.write(buffer, 0, bytesRead);
            bytesRead = inputStream.read(buffer);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        InteropUtils.requireNonNullNamed(byteArray, "buffer.toByteArray()");
        return new String(byteArray, CharsetDefaults.DEFAULT);
    }

    public static final void setHeaders(HttpURLConnection httpURLConnection, ContentType contentType, Map map) {
        Set<Map.Entry> entrySet = (Set<Map.Entry>) map.entrySet();
        Iterator<Map.Entry> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry next = iterator.next();
            httpURLConnection.setRequestProperty((String) next.getKey(), (String) next.getValue());
        }
        // Set after the map entries, so it replaces any Content-Type the map supplied. Map keys
        // and values must be Strings, or the casts above throw ClassCastException.
        httpURLConnection.setRequestProperty("Content-Type", contentType.mimeType);
    }

    public static final void writeBody(HttpURLConnection httpURLConnection, String str) throws IOException {
        OutputStream outputStream = httpURLConnection.getOutputStream();
        try {
            // The body is always encoded as UTF-8, whatever the Content-Type header says.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            try {
                writer.write(str);
                writer.flush();
            } catch (Throwable th) {
                CloseUtils.closeFinally(writer, th);
                throw th;
            }
            CloseUtils.closeFinally(writer, null);
        } catch (Throwable th) {
            CloseUtils.closeFinally(outputStream, th);
            throw th;
        }
        CloseUtils.closeFinally(outputStream, null);
    }
}
