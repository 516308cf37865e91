/*
 * Stand-in for the app's servers: the hosts of core/ApiUrls and the other URL constants, and the
 * red-packet address of DkRedPacketManager. None of them can be reached here. Not part of the app's
 * classes (the pom leaves stubs/server out of the compile); run it as one file:
 *
 *     java stubs/server/StubServer.java <folder> <port> <trust store file>
 *
 * It listens on 127.0.0.1:<port> (0: any free port) as an HTTP proxy. A plain http:// request comes
 * with its absolute URL; an https:// request comes as CONNECT host:443, is answered 200 and then spoken
 * to in TLS with a certificate made at start by the JDK's keytool, whose names are the host folders under
 * <folder>; its trust store (PKCS12, password "changeit") is written to <trust store file>.
 * The reply to <scheme>://<host>[:port]/<path>?<query> is the file <folder>/<host>/<path>, whatever the
 * query and method; where the path is empty, ends in "/" or names a folder, the file is "index" in that
 * folder. A missing file is answered 404. It has no replies of its own. Each request is printed: method,
 * URL, form body.
 */
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;

public class StubServer {
    static final String PASSWORD = "changeit";
    static Path folder;
    static SSLContext tls;

    public static void main(String[] args) throws Exception {
        folder = Paths.get(args[0]).toAbsolutePath().normalize();
        Path trustStore = Paths.get(args[2]).toAbsolutePath();
        tls = makeCertificate(trustStore);
        ServerSocket server = new ServerSocket(Integer.parseInt(args[1]), 50, InetAddress.getLoopbackAddress());
        System.out.println("stub-server: listening on 127.0.0.1:" + server.getLocalPort() + ", replies from " + folder);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    /** A key store whose certificate names every host folder, and a trust store for that certificate. */
    static SSLContext makeCertificate(Path trustStore) throws Exception {
        List<String> names = new ArrayList<>();
        try (DirectoryStream<Path> hosts = Files.newDirectoryStream(folder, Files::isDirectory)) {
            for (Path host : hosts) {
                String name = host.getFileName().toString();
                names.add((name.matches("[0-9.]+|.*:.*") ? "ip:" : "dns:") + name);
            }
        }
        Path dir = Files.createTempDirectory("stub-server");
        Path keyStore = dir.resolve("server.p12");
        Path cert = dir.resolve("server.pem");
        List<String> gen = new ArrayList<>(List.of("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=stub-server", "-storetype", "PKCS12", "-keystore", keyStore.toString()));
        if (!names.isEmpty()) {
            gen.addAll(List.of("-ext", "SAN=" + String.join(",", names)));
        }
        keytool(gen);
        keytool(List.of("-exportcert", "-rfc", "-alias", "stub", "-keystore", keyStore.toString(), "-file", cert.toString()));
        Files.createDirectories(trustStore.getParent());
        Files.deleteIfExists(trustStore);
        keytool(List.of("-importcert", "-noprompt", "-alias", "stub", "-file", cert.toString(),
                "-storetype", "PKCS12", "-keystore", trustStore.toString()));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    static void keytool(List<String> args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(args);
        command.addAll(List.of("-storepass", PASSWORD));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = readHeaders(in);
            if (request[0].equals("CONNECT")) {
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                s.getOutputStream().flush();
                String host = request[1].replaceFirst(":443$", "");
                // Only the first request inside the tunnel is answered, and the TLS socket then
                // closes, unlike a proxy tunnel, which relays bytes until either side closes.
                try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                    secure.setUseClientMode(false);
                    InputStream secureIn = new BufferedInputStream(secure.getInputStream());
                    request = readLine(secureIn).split(" ");
                    if (request.length < 2) {
                        System.out.println("stub-server: CONNECT " + host + ": no request came through TLS"
                                + " (the certificate names only the host folders)");
                        return;
                    }
                    headers = readHeaders(secureIn);
                    answer(request[0], "https://" + request[1].replaceFirst("^/?", host + "/"), headers, secureIn, secure.getOutputStream());
                }
            } else {
                answer(request[0], request[1], headers, in, s.getOutputStream());
            }
        } catch (Exception e) {
            System.out.println("stub-server: " + e);
        }
    }

    static void answer(String method, String url, Map<String, String> headers, InputStream in, OutputStream out) throws IOException {
        byte[] body = readBody(in, headers);
        URI uri = URI.create(url);
        StringBuilder line = new StringBuilder("stub-server: " + method + " " + url);
        if (body.length > 0) {
            String type = headers.getOrDefault("content-type", "");
            line.append(type.startsWith("application/x-www-form-urlencoded") || type.startsWith("text/") || type.contains("json")
                    ? "\n  form: " + new String(body, StandardCharsets.UTF_8) : "\n  body: " + body.length + " bytes " + type);
        }
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        Path file = folder.resolve(uri.getHost() + "/" + (path.startsWith("/") ? path.substring(1) : path)).normalize();
        if (path.isEmpty() || path.endsWith("/") || Files.isDirectory(file)) {
            file = file.resolve("index");
        }
        byte[] reply = null;
        if (file.startsWith(folder) && Files.isRegularFile(file)) {
            reply = Files.readAllBytes(file);
        }
        String type = reply == null ? null : URLConnection.guessContentTypeFromName(file.getFileName().toString());
        String status = reply == null ? "404 Not Found" : "200 OK";
        System.out.println(line + "\n  -> " + status + (reply == null ? "" : " " + folder.relativize(file)));
        if (reply == null) {
            reply = new byte[0];
        }
        // Every reply ends its connection (Connection: close, then serve returns), so one request
        // is read per socket, where HTTP/1.1 clients otherwise keep connections open; the client
        // must connect again for the next request.
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + (type == null ? "application/json; charset=utf-8" : type)
                + "\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply);
        out.flush();
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                body.write(in.readNBytes(size));
            }
            readLine(in);
            return body.toByteArray();
        }
        return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
    }
}
