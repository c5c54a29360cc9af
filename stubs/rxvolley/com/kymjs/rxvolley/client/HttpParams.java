// Stand-in for the RxVolley library: request parameters, sent as a query string, a form body or multipart/form-data when files are present.
package com.kymjs.rxvolley.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {

    private final Map<String, String> fields = new LinkedHashMap<>();
    // Several files may share one key (for example "image[]"), so files are kept as a list.
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final String boundary = "----HttpParams" + System.currentTimeMillis();

    public void put(String key, String value) {
        fields.put(key, value);
    }

    public void put(String key, int value) {
        fields.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        fileKeys.add(key);
        files.add(file);
    }

    /**
     * The text fields as "k=v&k2=v2", URL-encoded. Files are not part of it.
     */
    public String getUrlParams() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    public String getContentType() {
        if (files.isEmpty()) {
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * Writes the POST body: the form string, or every field and file as multipart parts.
     */
    public void writeTo(OutputStream out) throws IOException {
        if (files.isEmpty()) {
            out.write(getUrlParams().getBytes(StandardCharsets.UTF_8));
            return;
        }
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            writeText(out, "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                    + value + "\r\n");
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type == null) {
                type = "application/octet-stream";
            }
            writeText(out, "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + fileKeys.get(i) + "\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: " + type + "\r\n\r\n");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            writeText(out, "\r\n");
        }
        writeText(out, "--" + boundary + "--\r\n");
    }

    private static void writeText(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
