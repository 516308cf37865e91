/*
 * Sends blocking HTTP GET and POST requests through HttpURLConnection and returns an HttpResponse
 * holding a status or local error code, an optional body and two copied headers. httpGet and
 * httpPost share one path: openConnection picks a direct or proxied connection, initSslContext
 * configures HTTPS, applyTimeouts sets headers and timeouts, the body is read, and readResponse
 * records the status. Failures become local codes between 2998 and 3007 instead of thrown
 * exceptions. Static SSL state is shared by all calls: sslRetried switches initSslContext to
 * platform-default trust after the first handshake failure and, together with sslRetryEnabled,
 * permits a retry with a rewritten URL. The remaining methods build query strings or wrap the two
 * request methods.
 */
package cn.jiguang.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.jiguang.log.Logger;
import cn.jiguang.util.CertTrustManager;
import cn.jiguang.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

public class HttpUtil {
    /**
     * Filled once in the static block; log texts, header names, URL prefixes, the SSL protocol
     * name and the date pattern used below are read from it by index.
     */
    private static final String[] stringTable;
    public static final String encoding;
    public static final String proxyHost;
    private static final SimpleDateFormat dateFormat;
    /**
     * Set to true by the first SSLHandshakeException seen in httpGet or httpPost and never reset.
     * After that, initSslContext builds a default-trust context and a later handshake failure may
     * trigger the rewrite-and-retry branch.
     */
    private static boolean sslRetried;
    public static final String queryAmp = "";
    public static final String queryEnd = "";
    /**
     * Public switch for the rewrite-and-retry branch; the static block sets it to false.
     */
    public static boolean sslRetryEnabled;
    public static final String queryStart = "";
    /**
     * Rebuilt by every initSslContext call and then installed on each HTTPS connection when not
     * null.
     */
    private static SSLContext sslContext;
    public static final String queryEquals = "";
    /**
     * Assigned only on the path before the first handshake failure and kept afterwards. Callers
     * cast it to HostnameVerifier, so the object must implement that interface too, or the cast
     * throws a ClassCastException that is reported as 3006.
     */
    private static TrustManager trustManager;

    static {
        encoding = decode("");
        proxyHost = decode("");
        stringTable = new String[]{
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode("")
        };
        sslRetryEnabled = false;
        sslContext = null;
        trustManager = null;
        // Created last because its pattern comes from stringTable[31]. Locale.ENGLISH makes any
        // text fields in the pattern parse the same way on every device locale.
        dateFormat = new SimpleDateFormat(stringTable[31], Locale.ENGLISH);
    }

    // XORs each character with a key chosen by its position modulo 5.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < chars.length);
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

    /**
     * Returns epoch milliseconds. Any failure, including a null or unparsable string, is printed
     * and returns -1.
     */
    public static long parseTime(String time) {
        try {
            return dateFormat.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public static HttpResponse httpGet(Context context, HttpRequest request) {
        if (request == null) {
            return null;
        }
        // The response is created before connecting, so every error branch still returns it with
        // the request URL set.
        HttpResponse response = new HttpResponse(request.getUrl());
        HttpURLConnection connection = null;
        try {
            connection = openConnection(context, request.getUrl());
            if (connection instanceof HttpsURLConnection) {
                // Called per request, so each HTTPS connection gets a freshly built context that
                // reflects the current sslRetried value.
                initSslContext();
                if (sslContext != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                }

                if (trustManager != null) {
                    ((HttpsURLConnection) connection).setHostnameVerifier((HostnameVerifier) trustManager);
                }
            }

            // Headers and timeouts must be set before getInputStream connects; HttpURLConnection
            // rejects request properties once it is connected.
            applyTimeouts(request, connection);
            // When reading is off the body stays unset, but readResponse still sends the request
            // through getResponseCode.
            if (request.shouldReadResponse()) {
                // For HTTP statuses of 400 and above, getInputStream throws an IOException, so
                // such responses take the IOException branch rather than reaching readResponse.
                byte[] body = readStream(connection.getInputStream());
                if (body != null) {
                    response.setResponseBody(new String(body, encoding));
                }
            }

            // Runs after the body is read, so the real status code is recorded only on this
            // success path; error branches set their own codes instead.
            readResponse(connection, response);
        } catch (MalformedURLException e) {
            Logger.error(stringTable[3], stringTable[10] + e.getMessage());
            response.setResponseCode(3004);
            response.setResponseBody(stringTable[6]);
        } catch (IOException e) {
            // 2998 is the default for any other IOException, and the checks below replace it with
            // a more specific code.
            response.setResponseCode(2998);
            response.setResponseBody(stringTable[0]);
            if (e instanceof SocketTimeoutException) {
                response.setResponseCode(3001);
                response.setResponseBody(stringTable[11]);
            } else if (e instanceof UnknownHostException) {
                response.setResponseCode(3003);
                response.setResponseBody(stringTable[7]);
            } else if (e instanceof SSLHandshakeException) {
                response.setResponseCode(3005);
                response.setResponseBody(stringTable[9]);
                // With sslRetryEnabled (off by default), a repeated handshake failure rewrites the URL and retries.
                if (sslRetried && sslRetryEnabled && request.getUrl().startsWith(stringTable[12])) {
                    Logger.debug(stringTable[3], stringTable[5]);
                    request.setUrl(rewriteUrl(request.getUrl()));
                    return httpGet(context, request);
                }

                // Reached on every handshake failure that is not retried, so the flag stays true
                // from the first failure on.
                sslRetried = true;
            }

            Logger.error(stringTable[3], stringTable[4] + e.getMessage());
        } catch (Exception e) {
            // Catches other runtime failures, such as a ClassCastException when the URL does not
            // open an HTTP connection, and appends the exception message to the body.
            Logger.error(stringTable[3], stringTable[1] + e.getMessage());
            response.setResponseCode(3006);
            response.setResponseBody(stringTable[2] + e.getMessage());
        } catch (StackOverflowError e) {
            Logger.error(stringTable[3], stringTable[8]);
            response.setResponseCode(3007);
            response.setResponseBody(stringTable[8]);
        } finally {
            // Also runs after a recursive retry returns, so the connection from the failed attempt
            // is released too.
            if (connection != null) {
                connection.disconnect();
            }
        }

        return response;
    }

    public static HttpResponse httpGetUrl(Context context, String url) {
        // The request is built from the URL alone, so the body is read and no headers or params
        // are added beyond HttpRequest's own defaults.
        return httpGet(context, new HttpRequest(url));
    }

    public static String postForm(Context context, String url, Map<String, String> params) {
        HttpResponse response = httpPost(context, new HttpRequest(url, params));
        // Returns only the body text, which is null when no body was set; the null check covers
        // httpPost returning null.
        return response == null ? null : response.getResponseBody();
    }

    public static String buildUrl(String url, String key, String value) {
        // A null or empty url is returned unchanged with no parameter added. Otherwise the
        // separator is queryAmp when url already contains queryStart, else queryStart, followed by
        // key, queryEquals and value, with no encoding.
        return StringUtils.isEmpty(url) ? url : (new StringBuilder(url)).append(url.contains(queryStart) ? queryAmp : queryStart).append(key).append(queryEquals).append(value).toString();
    }

    public static String appendParams(String url, Map<String, String> params) {
        // A null or empty url is treated as an empty base.
        StringBuilder builder = new StringBuilder(StringUtils.isEmpty(url) ? "" : url);
        String query = buildQuery(params);
        if (!StringUtils.isEmpty(query)) {
            // queryStart is added without checking whether url already holds a query. An empty or
            // null map leaves url unchanged.
            builder.append(queryStart).append(query);
        }

        return builder.toString();
    }

    /**
     * Returns null for a null or empty map. Example: entries a=1 and b=2 produce "a", queryEquals,
     * "1", queryAmp, "b", queryEquals, "2", in the map's iteration order; a separator goes only
     * between entries, and null keys or values are appended as the text null.
     */
    public static String buildQuery(Map<String, String> params) {
        if (params != null && params.size() != 0) {
            StringBuilder builder = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.append(entry.getKey()).append(queryEquals).append(entry.getValue());
                if (iterator.hasNext()) {
                    builder.append(queryAmp);
                }
            }

            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Builds sslContext in one of two modes chosen by sslRetried. Errors are logged and not
     * thrown, so callers only check sslContext for null before using it.
     */
    public static void initSslContext() {
        String tag;
        StringBuilder message;
        try {
            if (sslRetried) {
                // Passing null key and trust managers to init selects the platform defaults,
                // replacing the custom trust manager after the first handshake failure.
                sslContext = SSLContext.getInstance(stringTable[28]);
                sslContext.init(null, null, new SecureRandom());
                return;
            }

            // trustManager is assigned before the context, so it is set even if getInstance or
            // init then fails.
            trustManager = new CertTrustManager();
            TrustManager[] managers = new TrustManager[] { trustManager };
            sslContext = SSLContext.getInstance(stringTable[28]);
            sslContext.init(null, managers, null);
            return;
        } catch (NoSuchAlgorithmException e) {
            tag = stringTable[3];
            message = (new StringBuilder(stringTable[29])).append(e.getMessage());
        } catch (KeyManagementException e) {
            tag = stringTable[3];
            message = (new StringBuilder(stringTable[30])).append(e.getMessage());
        } catch (Exception e) {
            tag = stringTable[3];
            message = (new StringBuilder(stringTable[27])).append(e.getMessage());
        }

        // Reached only through a catch block, because both successful paths return early.
        Logger.error(tag, message.toString());
    }

    /**
     * Returns at once; the request runs in HttpRequestTask.doInBackground. AsyncTask.execute must
     * be called on the UI thread, and a new task is created per call because a task can run only
     * once.
     */
    public static void httpGetAsync(Context context, HttpRequest request, HttpCallback callback) {
        (new HttpRequestTask(context, callback)).execute(new HttpRequest[] { request });
    }

    public static void httpGetStringAsync(Context context, String url, HttpCallback callback) {
        (new HttpStringTask(callback, context)).execute(new String[] { url });
    }

    private static void applyTimeouts(HttpRequest request, HttpURLConnection connection) {
        // Headers are applied first, then timeouts. A negative timeout keeps the connection's
        // default, while 0 means no timeout in HttpURLConnection.
        if (request != null && connection != null) {
            applyHeaders(request.getHeaders(), connection);
            if (request.getConnectTimeout() >= 0) {
                connection.setConnectTimeout(request.getConnectTimeout());
            }

            if (request.getReadTimeout() >= 0) {
                connection.setReadTimeout(request.getReadTimeout());
            }

        }
    }

    public static void applyHeaders(Map<String, String> headers, HttpURLConnection connection) {
        // Entries with a null or empty key are skipped. setRequestProperty replaces an earlier
        // value for the same key, and it must run before the connection is opened.
        if (headers != null && headers.size() != 0 && connection != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (!StringUtils.isEmpty(entry.getKey())) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

        }
    }

    /**
     * getResponseCode sends the request if it has not been sent yet and may throw IOException,
     * which the calling method's catch turns into an error code. A missing header field is stored
     * as null.
     */
    private static void readResponse(HttpURLConnection connection, HttpResponse response) throws IOException {
        if (connection == null) {
            return;
        }
        response.setResponseCode(connection.getResponseCode());
        response.setHeader(stringTable[25], connection.getHeaderField(stringTable[26]));
        response.setHeader(stringTable[24], connection.getHeaderField(stringTable[23]));
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes it. An empty stream
     * gives an empty array, never null.
     */
    public static byte[] readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        while (true) {
            int read = stream.read(buffer);
            if (read == -1) {
                stream.close();
                return output.toByteArray();
            }

            output.write(buffer, 0, read);
        }
    }

    public static String httpGetString(Context context, HttpRequest request) {
        // Returns only the body; for error results this is the error text set by httpGet.
        HttpResponse response = httpGet(context, request);
        return response == null ? null : response.getResponseBody();
    }

    public static String httpGetStringUrl(Context context, String url) {
        HttpResponse response = httpGet(context, new HttpRequest(url));
        return response == null ? null : response.getResponseBody();
    }

    private static String rewriteUrl(String url) {
        // A null or empty URL is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        } else {
            try {
                if (url.startsWith(stringTable[20])) {
                    // Replaces the first five characters with the prefix from stringTable[22]. Any
                    // exception is logged and the URL is returned as it was.
                    url = new StringBuilder(stringTable[22]).append(url.substring(5)).toString();
                }
            } catch (Exception e) {
                Logger.debug(stringTable[3], (new StringBuilder(stringTable[21])).append(e.getMessage()).toString());
            }

            return url;
        }
    }

    public static String appendQuery(String url, Map<String, String> params) {
        // Same as appendParams, but values are URL-encoded with the encoding charset.
        StringBuilder builder = new StringBuilder(StringUtils.isEmpty(url) ? "" : url);
        String query = buildEncodedQuery(params);
        if (!StringUtils.isEmpty(query)) {
            builder.append(queryStart).append(query);
        }

        return builder.toString();
    }

    /**
     * Unlike buildQuery, this returns an empty string rather than null for a null or empty map.
     * Only values are encoded, not keys.
     */
    public static String buildEncodedQuery(Map<String, String> params) {
        StringBuilder builder = new StringBuilder("");
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

            try {
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    builder.append(entry.getKey()).append(queryEquals).append(URLEncoder.encode(entry.getValue(), encoding));
                    if (iterator.hasNext()) {
                        builder.append(queryAmp);
                    }
                }
            } catch (Exception e) {
                // An exception, such as a null value or an unknown charset name, stops the loop,
                // and the partly built query is returned.
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    public static HttpResponse httpPost(Context context, HttpRequest request) {
        if (request == null) {
            return null;
        }
        HttpResponse response = new HttpResponse(request.getUrl());
        HttpURLConnection connection = null;
        try {
            connection = openConnection(context, request.getUrl());
            if (connection instanceof HttpsURLConnection) {
                // Same SSL setup as httpGet; see the comments there for how sslRetried changes the
                // context.
                initSslContext();
                if (sslContext != null) {
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                }

                if (trustManager != null) {
                    ((HttpsURLConnection) connection).setHostnameVerifier((HostnameVerifier) trustManager);
                }
            }

            applyTimeouts(request, connection);
            // The method name is read from stringTable[13] and must be set before connecting; an
            // unsupported name throws ProtocolException, an IOException, giving 2998.
            connection.setRequestMethod(stringTable[13]);
            // setDoOutput must be true before getOutputStream, or HttpURLConnection refuses to
            // return a stream.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            byte[] requestBody = request.getBody();
            if (requestBody != null) {
                // The body must be written before getInputStream, because HttpURLConnection does
                // not allow writing a request body after the response has been read.
                connection.getOutputStream().write(requestBody);
            }

            if (request.shouldReadResponse()) {
                byte[] body = readStream(connection.getInputStream());
                if (body != null) {
                    response.setResponseBody(new String(body, encoding));
                }
            }

            readResponse(connection, response);
        } catch (MalformedURLException e) {
            Logger.error(stringTable[3], stringTable[10] + e.getMessage());
            response.setResponseCode(3004);
            response.setResponseBody(stringTable[6]);
        } catch (IOException e) {
            response.setResponseCode(2998);
            response.setResponseBody(stringTable[0]);
            if (e instanceof SocketTimeoutException) {
                response.setResponseCode(3001);
                response.setResponseBody(stringTable[11]);
            } else if (e instanceof UnknownHostException) {
                response.setResponseCode(3003);
                response.setResponseBody(stringTable[7]);
            } else if (e instanceof SSLHandshakeException) {
                response.setResponseCode(3005);
                response.setResponseBody(stringTable[9]);
                // With sslRetryEnabled (off by default), a repeated handshake failure rewrites the URL and retries.
                if (sslRetried && sslRetryEnabled && request.getUrl().startsWith(stringTable[12])) {
                    Logger.debug(stringTable[3], stringTable[14]);
                    request.setUrl(rewriteUrl(request.getUrl()));
                    // Same rewrite-and-retry rule as httpGet, logged with its own message; the
                    // recursion goes through httpPost, so the method and body are sent again.
                    return httpPost(context, request);
                }

                sslRetried = true;
            }

            Logger.error(stringTable[3], stringTable[4] + e.getMessage());
        } catch (Exception e) {
            Logger.error(stringTable[3], stringTable[1] + e.getMessage());
            response.setResponseCode(3006);
            response.setResponseBody(stringTable[2] + e.getMessage());
        } catch (StackOverflowError e) {
            Logger.error(stringTable[3], stringTable[8]);
            response.setResponseCode(3007);
            response.setResponseBody(stringTable[8]);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return response;
    }

    public static HttpResponse httpPostUrl(Context context, String url) {
        // Builds an HttpRequest from the URL alone, without params.
        return httpPost(context, new HttpRequest(url));
    }

    public static String postText(Context context, String url) {
        // Returns only the body text of the POST response.
        HttpResponse response = httpPost(context, new HttpRequest(url));
        return response == null ? null : response.getResponseBody();
    }

    public static HttpURLConnection openConnection(Context context, String urlString) throws IOException {
        // A malformed string throws MalformedURLException here, which callers report as 3004.
        URL url = new URL(urlString);
        NetworkInfo activeNetworkInfo;
        String extraInfo;
        URLConnection connection;
        // On a non-Wi-Fi network whose extra info matches one of the listed values, go through an HTTP proxy.
        if (context != null
                && context.getPackageManager().checkPermission(stringTable[19], context.getPackageName()) == PackageManager.PERMISSION_GRANTED
                && (activeNetworkInfo = ((ConnectivityManager) context.getSystemService(stringTable[16])).getActiveNetworkInfo()) != null
                && activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI
                && (extraInfo = activeNetworkInfo.getExtraInfo()) != null
                && (extraInfo.equals(stringTable[15]) || extraInfo.equals(stringTable[18]) || extraInfo.equals(stringTable[17]))) {
            // The proxy host is the decoded proxyHost constant, and the port is fixed at 80.
            InetSocketAddress address = new InetSocketAddress(proxyHost, 80);
            connection = url.openConnection(new Proxy(Proxy.Type.HTTP, address));
        } else {
            connection = url.openConnection();
        }
        // openConnection does not connect yet, so callers can still set SSL options, headers and
        // timeouts. A non-HTTP URL makes this cast throw ClassCastException.
        return (HttpURLConnection) connection;
    }
}
