/*
 * Sends synchronous HTTPS requests through SIBSSSLSocketFactory: a GET that fetches SDK
 * configuration and a POST whose body is either text or hex decoded to raw bytes. Each reads the
 * full body into a String on HTTP 200. On any other status it returns the server's status message,
 * and on an exception the exception message, calling RoundRobinManager.changeHost in both cases. A
 * successful POST also passes the SIBS-SDKCONFIG-HASH response header to RoundRobinManager. One
 * shared instance comes from getInstance, and isNetworkAvailable checks connectivity first.
 */
package mpos.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.managers.SIBSSSLSocketFactory;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.host.RoundRobinManager;

public class WebServiceClient {

    public static WebServiceClient instance;
    /**
     * Both request methods take their own connectTimeout parameter, which hides this field inside
     * them.
     */
    public final int connectTimeout;
    public final int readTimeout;

    public WebServiceClient() {
        connectTimeout =  2000;
        // 10 * 60 * 60 = 36000 ms, about 36 seconds; fetchSdkConfig uses it, while postRequest
        // derives its own.
        readTimeout = 10 * 60 * 60;
    }

    /**
     * Creates the shared client once under the class lock.
     */
    public static WebServiceClient getInstance() {

        synchronized (WebServiceClient.class) {
            if (instance == null) {
                synchronized (WebServiceClient.class) {
                    instance = new WebServiceClient();
                }
            }
            return instance;
        }

    }

    public final boolean isNetworkAvailable() {
        Context context = ApplicationLib.getContext();
        NetworkInfo activeNetwork = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        // False when there is no connectivity manager or no active network; true also while a
        // connection is still being set up.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Asks the shared instance, not this object.
     */
    public boolean checkNetwork() {
        return getInstance().isNetworkAvailable();
    }

    /**
     * Takes everything after "charset=" verbatim, e.g. "application/json; charset=ISO-8859-1"
     * gives "ISO-8859-1"; the match is case-sensitive and anything else falls back to UTF-8.
     */
    public final String parseCharset(String contentType) {
        if (contentType == null || contentType.isEmpty()) {
            return "UTF-8";
        }
        String charset = "UTF-8"; // Default charset if not specified

        if (contentType.contains("charset")) {
            String[] values = contentType.split("charset=");
            if (values.length > 1) {
                charset = values[1];
            }
        }
        return charset;
    }

    public String fetchSdkConfig(String url, int connectTimeout){
        Logging.log("ENDPOINT_RESILIENCE", "WebServiceRequestManager::jsonSDKConfigEndpointsRequestSync");
        Logging.logw("URL" ,url);
        InputStream responseStream;
        String response;
        HttpsURLConnection httpURLConnection = null;
        int responseCode;
        String serverResponseMessage;

        try {
            URL urlRequest = new URL(url);
            httpURLConnection = (HttpsURLConnection) urlRequest.openConnection();
            httpURLConnection.setDoInput(true);
            // A redirect is not followed, so a 3xx status reaches the non-200 branch.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setConnectTimeout(connectTimeout);
            httpURLConnection.setReadTimeout(readTimeout);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("charset", "UTF-8");
            httpURLConnection.setRequestProperty("SIBS-SDKCONFIG-HASH", "mpos");

            // Turn off caching so we always get an updated file.
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setSSLSocketFactory(SIBSSSLSocketFactory.getInstance());
            SIBSSSLSocketFactory.getInstance();
            // getInputStream throws for status 400 and above, so those responses end in the catch
            // block rather than the else branch.
            responseStream = httpURLConnection.getInputStream();

            if ((responseCode = httpURLConnection.getResponseCode()) == HttpURLConnection.HTTP_OK) {
                String charset = parseCharset(httpURLConnection.getContentType());

                Reader reader = new BufferedReader(new InputStreamReader(responseStream,
                        charset));
                int ch;
                StringBuilder buf = new StringBuilder();
                // Reads one char at a time until end of stream to build the whole body.
                while ((ch = reader.read()) >= 0) {
                    buf.append((char) ch);
                }
                reader.close();
                response = buf.toString();
                httpURLConnection.disconnect();
                Logging.logw("SDKCONFIG WEB RESPONSE ","###| " + response);
                Logging.log("ENDPOINT_RESILIENCE", "WebServiceRequestManager::jsonSDKConfigEndpointsRequestSync "
                        + "GOT WEB RESPONSE");
            } else {
                httpURLConnection.disconnect();

                serverResponseMessage = httpURLConnection.getResponseMessage();
                response = serverResponseMessage;
                Logging.logw("SDKCONFIG WEB RESPONSE ERROR",
                        "###| " + serverResponseMessage + "|" + responseCode);
                Logging.log("ENDPOINT_RESILIENCE", "WebServiceRequestManager::jsonSDKConfigEndpointsRequestSync "
                        + "changing host now...");
                // Any status other than 200 moves RoundRobinManager to another host.
                RoundRobinManager.changeHost();
            }

        } catch (Exception e) {
            // getMessage can be null, so the method may return null.
            response = e.getMessage();
            Logging.logw("SDKCONFIG WEB RESPONSE EX", "###| " + response);
            Logging.log("ENDPOINT_RESILIENCE", "WebServiceRequestManager::jsonSDKConfigEndpointsRequestSync "
                    + "CATCH e = " + e);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            RoundRobinManager.changeHost();
        }

        return response;
    }

    /**
     * contentType is sent as the Content-Type. If it contains "application/octet-stream",
     * requestData is treated as hex text sent as raw bytes, and the response comes back as
     * lowercase hex. A null contentType or null requestData throws before the try.
     */
    public String postRequest(String url, String requestData, String contentType, int connectTimeout){
        Logging.logw("URL ", url);
        Logging.logw("BODY ", requestData);
        Logging.logw("TIMEOUT ", connectTimeout + "");
        // By default the body is the UTF-8 bytes of requestData; the octet-stream branch swaps in
        // the decoded hex.
        byte[] requestDataBuffer = requestData.getBytes(StandardCharsets.UTF_8);
        String response;
        HttpsURLConnection httpURLConnection = null;
        InputStream responseStream;
        int responseCode;
        String serverResponseMessage;
        // The content type is lower-cased, so "Application/Octet-Stream" also selects binary mode.
        boolean isOctetStream = contentType.toLowerCase().contains("application/octet-stream");

        try {
            Logging.log("ENDPOINT_RESILIENCE", "WebServiceRequestManager::jsonRequestSync : urlRequest = " + url);
            URL urlRequest = new URL(url);
            httpURLConnection = (HttpsURLConnection) urlRequest.openConnection();

            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setConnectTimeout(connectTimeout);
            // The read timeout is 2 seconds longer than the connect timeout, e.g. 5000 ms gives
            // 7000 ms.
            httpURLConnection.setReadTimeout(connectTimeout + 2000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", contentType);
            httpURLConnection.setRequestProperty("charset", "UTF-8");
            httpURLConnection.setRequestProperty("SIBS-SDKCONFIG-HASH", "mpos");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setSSLSocketFactory(SIBSSSLSocketFactory.getInstance());

            if (isOctetStream){
                try {
                    // If conversion throws, the UTF-8 bytes of the hex text are sent as they are.
                    requestDataBuffer = hexToBytes(requestData);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logging.logw("Ex convertH2B", e.getMessage());
                }
            }

            // In fixed-length mode the written data must be exactly
            // requestDataBuffer.length bytes, or the stream throws.
            httpURLConnection.setFixedLengthStreamingMode(requestDataBuffer.length);
            OutputStream dataOS = httpURLConnection.getOutputStream();
            dataOS.write(requestDataBuffer);
            dataOS.flush();
            dataOS.close();

            // As in fetchSdkConfig, status 400 and above throws here and reaches the catch block.
            responseStream = httpURLConnection.getInputStream();

            if ((responseCode = httpURLConnection.getResponseCode()) == HttpURLConnection.HTTP_OK) {
                Logging.log("ENDPOINT_RESILIENCE", "WebServiceRequestManager::jsonRequestSync : HTTP_OK");
                // ISO-8859-1 maps each byte to the char of the same value (0 to 255), so the bytes
                // can be recovered exactly below.
                String charset = isOctetStream ? "iso-8859-1" : this.parseCharset(httpURLConnection.getContentType());

                Reader reader = new BufferedReader(new InputStreamReader(responseStream,
                        charset));
                int ch;
                StringBuilder buf = new StringBuilder();

                while ((ch = reader.read()) >= 0) {
                    buf.append((char) ch);
                }
                reader.close();
                response = buf.toString();
                httpURLConnection.disconnect();
                if (isOctetStream){
                    Charset isoCharset = StandardCharsets.ISO_8859_1;
                    // Re-encoding gives back the original bytes, e.g. byte 0xC3 becomes char
                    // U+00C3 and then 0xC3 again, written out as "c3".
                    byte[] octetBytes = response.getBytes(isoCharset);
                    response = this.bytesToHex(octetBytes);
                }
                // getHeaderField returns null when the header is absent, and that null is passed
                // on unchanged.
                String onlineSdkConfig = httpURLConnection.getHeaderField("SIBS-SDKCONFIG-HASH");
                RoundRobinManager.setOnlineSDKConfigHash(onlineSdkConfig);
                Logging.logw("WEB RESPONSE ","###| " + response);
            } else {
                httpURLConnection.disconnect();
                serverResponseMessage = httpURLConnection.getResponseMessage();
                response = serverResponseMessage;
                Logging.logw("WEB RESPONSE ERROR",
                        "###| " + serverResponseMessage + "|" + responseCode);
                Logging.log("ENDPOINT_RESILIENCE", "WebServiceRequestManager::jsonRequestSync : changeHost");
                RoundRobinManager.changeHost();
                Logging.log("ENDPOINT_RESILIENCE", "WebServiceRequestManager::jsonRequestSync : changeHost DONE");
            }

        } catch (Exception e) {
            // getMessage can be null, so the method may return null.
            response = e.getMessage();
            Logging.logw("WEB RESPONSE EX", "###| " + response);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            RoundRobinManager.changeHost();
        }

        return response;
    }
    /**
     * Writes two lowercase hex digits per byte. Casting back to byte makes %02x treat it as
     * unsigned, so -1 gives "ff", not "ffffffff".
     */
    public final String bytesToHex(byte[] data) {
        StringBuilder hexString = new StringBuilder(2 * data.length);

        for (int b : data) {
            hexString.append(String.format("%02x", new Object[]{(byte) b}));
        }

        return hexString.toString();
    }

    /**
     * An odd-length string gets a leading "0", e.g. "abc" becomes "0abc" and yields {0x0a, 0xbc}.
     * A pair that does not parse leaves its byte at 0, e.g. "zz" gives 0x00, and "ff" parses to
     * 255, which the cast stores as -1.
     */
    public final byte[] hexToBytes(String data) {

        if (data.length() % 2 != 0) {
            data = "0" + data;
        }

        int datalen = data.length() / 2;
        byte[] buffer = new byte[datalen];

        for (int i = 0; i < datalen; i++) {
            String str = data.substring(i * 2, (i + 1) * 2);
            try {
                buffer[i] = (byte) Integer.parseInt(str, 16);
            }
            catch (Exception e) {
            }
        }

        return buffer;
    }
}
