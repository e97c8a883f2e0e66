// Stand-in for Branch's link API (what the Branch SDK calls at its API address): links and the sessions that open them.
package stubs.branch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import stubs.StubServers;
import stubs.common.Http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths as the Branch SDK calls them, relative to its API address:
 * POST v1/install (a first session) and POST v1/open (a later one), with the clicked link's id as
 * {@code link_identifier} (the link_click_id the link opened the app with) or the link itself as
 * {@code android_app_link_url}: the session's ids and, as {@code data} (a JSON text), the link's data with
 * {@code +clicked_branch_link} and {@code ~referring_link}, or {@code +clicked_branch_link: false} without a link;
 * POST v1/url {"data":{...}}: a new link {"url"}; any other POST (events, close): recorded, answered {}.
 *
 * <p>The SDK takes only an https address for its API, so this server speaks TLS on loopback with a certificate made at
 * its start (for 127.0.0.1), which the device trusts besides its own authorities (the JVM's default for https
 * connections, as a test device would have the stand-in's authority installed). Under Robolectric's Conscrypt
 * provider the JVM's TLS does not start (a test class runs with {@code @ConscryptMode(OFF)} to reach this server).
 *
 * <p>Seed links (by click id): {@code rewards} ($type rewards), {@code deals} ($deeplink_path treatshop://deals),
 * {@code deal-d1} ($type dealId, $dealId D1).
 */
public final class BranchServer {

    private final Map<String, Map<String, Object>> links = new LinkedHashMap<>();
    private final List<String> events = new ArrayList<>();
    private HttpsServer server;
    private Runnable stop;
    private String base;
    private int sessions;

    /** Joins the stand-ins that StubServers starts, as "branch" (a run with the JVM's own TLS, see above). */
    public static void register() {
        StubServers.register("branch", port -> {
            BranchServer branch = new BranchServer();
            return new StubServers.Started(branch.start(port), branch::stop);
        });
    }

    public BranchServer() {
        link("rewards", "$type", "rewards");
        link("deals", "$deeplink_path", "treatshop://deals");
        link("deal-d1", "$type", "dealId", "$dealId", "D1");
    }

    private synchronized void link(String id, Object... keyValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put((String) keyValues[i], keyValues[i + 1]);
        links.put(id, data);
    }

    public String start(int port) throws IOException {
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        SSLContext tls;
        try {
            tls = tls();
        } catch (GeneralSecurityException e) {
            throw new IOException("TLS setup failed", e);
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "stub-branch");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", Http.guarded("branch", this::route));
        server.start();
        stop = () -> {
            server.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
        };
        base = "https://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    /**
     * A key and a self-signed certificate for 127.0.0.1: the server's TLS context; https connections of this process
     * trust the certificate besides the default authorities.
     */
    private static SSLContext tls() throws GeneralSecurityException, IOException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=127.0.0.1");
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        long now = System.currentTimeMillis();
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(now));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        tbs.setStartDate(new Time(new Date(now - 86_400_000L)));
        tbs.setEndDate(new Time(new Date(now + 365L * 86_400_000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        tbs.setSignature(algorithm);
        tbs.setExtensions(new Extensions(new Extension(Extension.subjectAlternativeName, false,
                new DEROctetString(new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1"))))));
        TBSCertificate unsigned = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(unsigned.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector signed = new ASN1EncodableVector();
        signed.add(unsigned);
        signed.add(algorithm);
        signed.add(new DERBitString(signature.sign()));
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(new DERSequence(signed).getEncoded(ASN1Encoding.DER)));

        char[] password = "stub".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("branch", keys.getPrivate(), password, new Certificate[] {certificate});
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(keyManagers.getKeyManagers(), null, null);

        TrustManagerFactory defaults = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        defaults.init((KeyStore) null);
        X509TrustManager system = null;
        for (TrustManager m : defaults.getTrustManagers()) {
            if (m instanceof X509TrustManager) system = (X509TrustManager) m;
        }
        X509TrustManager fallback = system;
        X509TrustManager trust = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                fallback.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain.length > 0 && chain[0].equals(certificate)) return;
                fallback.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return fallback.getAcceptedIssuers();
            }
        };
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, new TrustManager[] {trust}, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        return server;
    }

    public void stop() {
        if (stop != null) stop.run();
    }

    /** The paths of the requests recorded so far (events and closes). */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        if (!"POST".equals(ex.getRequestMethod())) {
            Http.json(ex, 404, Http.error("NotFound", path));
            return;
        }
        Map<String, Object> body = Http.jsonBody(ex);
        System.err.println("[branch] POST " + path + " link " + Http.str(body, "link_identifier"));
        switch (path) {
            case "v1/install":
            case "v1/open":
                Http.json(ex, 200, session(body, path.endsWith("install")));
                return;
            case "v1/url":
                Http.json(ex, 200, newLink(body));
                return;
            default:
                synchronized (this) {
                    events.add(path);
                }
                Http.json(ex, 200, new LinkedHashMap<>());
        }
    }

    /** A session: the clicked link's data when the request names a known link. */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> session(Map<String, Object> body, boolean install) {
        String id = Http.str(body, "link_identifier");
        String appLink = Http.str(body, "android_app_link_url");
        if (id == null && appLink != null) {
            String p = URI.create(appLink).getPath();
            id = p == null ? null : p.replaceAll("^.*/", "");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> linkData = id == null ? null : links.get(id);
        if (linkData != null) {
            data.putAll(linkData);
            data.put("+clicked_branch_link", true);
            data.put("~referring_link", base + "l/" + id);
        } else {
            data.put("+clicked_branch_link", false);
        }
        data.put("+is_first_session", install);
        sessions++;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("session_id", "session-" + sessions);
        out.put("randomized_bundle_token", "bundle-1");
        out.put("randomized_device_token", "device-1");
        out.put("link", base + "l/" + (linkData != null ? id : "none"));
        out.put("data", Http.GSON.toJson(data));
        return out;
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> newLink(Map<String, Object> body) {
        String id = "link-" + (links.size() + 1);
        Object data = body.get("data");
        Map<String, Object> d = new LinkedHashMap<>();
        if (data instanceof Map) d.putAll((Map<String, Object>) data);
        else if (data instanceof String) d.putAll(Http.GSON.fromJson((String) data, Map.class));
        links.put(id, d);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("url", base + "l/" + id);
        return out;
    }
}
