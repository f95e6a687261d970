// Stand-in for the outside platform SDK's HTTP client (com.brilavan.core.common): a plain GET.
// Setting: with the JVM system property app.server set, the request goes to that server, path and query kept.
package com.brilavan.core.common.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {

    public HttpResponse request(String url) {
        try {
            URL target = new URL(url);
            String server = System.getProperty("app.server");
            if (server != null) {
                target = new URL(new URL(server), target.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            int code = connection.getResponseCode();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return new HttpResponse(code, out.toString(StandardCharsets.UTF_8.name()));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new HttpResponse(-1, "");
        }
    }
}
