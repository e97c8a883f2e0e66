// Stand-in servers for the app's outside services: starts each on loopback and reports its base URL.
package stubs;

import stubs.consent.ConsentServer;
import stubs.legacy.LegacyLoyaltyServer;
import stubs.legacy.LegacyOrderingServer;
import stubs.content.ContentServer;
import stubs.ordering.OrderingServer;
import stubs.ordering.OrderingState;
import stubs.radar.RadarServer;
import stubs.spreedly.SpreedlyServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts every stub server. Each one listens on 127.0.0.1 at the port from the system property
 * stub.NAME.port (0 or unset: a free port). Tests call {@link #start()} and read {@link #url};
 * the command line prints one "NAME URL" line per server and keeps running.
 *
 * More servers join through {@link #register}: a name and a starter that binds a port and returns
 * the base URL (and a stopper).
 */
public final class StubServers implements AutoCloseable {

    /** Starts one server on a port and returns its base URL. */
    @FunctionalInterface
    public interface Starter {
        Started start(int port) throws IOException;
    }

    /** A running server: its base URL and how to stop it. */
    public static final class Started {
        public final String url;
        public final Runnable stop;

        public Started(String url, Runnable stop) {
            this.url = url;
            this.stop = stop;
        }
    }

    private static final Map<String, Starter> REGISTRY = new LinkedHashMap<>();

    /**
     * The port each server last listened on in this process: a later start binds it again, as the app's
     * process-wide clients keep the first address they were given (the Radar SDK keeps its first Application's
     * host setting), so a second test of one JVM still reaches its own server.
     */
    private static final Map<String, Integer> LAST_PORTS = new LinkedHashMap<>();

    static {
        register("ordering", port -> {
            OrderingServer s = new OrderingServer(new OrderingState());
            return new Started(s.start(port), s::stop);
        });
        register("content", port -> {
            ContentServer s = new ContentServer();
            return new Started(s.start(port), s::stop);
        });
        register("consent", port -> {
            ConsentServer s = new ConsentServer();
            return new Started(s.start(port), s::stop);
        });
        register("spreedly", port -> {
            SpreedlyServer s = new SpreedlyServer();
            return new Started(s.start(port), s::stop);
        });
        register("radar", port -> {
            RadarServer s = new RadarServer();
            return new Started(s.start(port), s::stop);
        });
        register("legacy-ordering", port -> {
            LegacyOrderingServer s = new LegacyOrderingServer();
            s.start(port);
            return new Started(s.url(), s::stop);
        });
        register("legacy-loyalty", port -> {
            LegacyLoyaltyServer s = new LegacyLoyaltyServer();
            s.start(port);
            return new Started(s.url(), s::stop);
        });
    }

    /** Adds a server under a name; a later start() starts it too. */
    public static synchronized void register(String name, Starter starter) {
        REGISTRY.put(name, starter);
    }

    private final Map<String, String> urls = new LinkedHashMap<>();
    private final List<Runnable> stops = new ArrayList<>();

    private StubServers() {
    }

    /** Starts every registered server. */
    public static StubServers start() throws IOException {
        return start(null);
    }

    /** Starts the named servers (all when names is null). */
    public static synchronized StubServers start(List<String> names) throws IOException {
        StubServers out = new StubServers();
        try {
            for (Map.Entry<String, Starter> e : REGISTRY.entrySet()) {
                if (names != null && !names.contains(e.getKey())) continue;
                int given = Integer.getInteger("stub." + e.getKey() + ".port", 0);
                int port = given != 0 ? given : LAST_PORTS.getOrDefault(e.getKey(), 0);
                Started s;
                try {
                    s = e.getValue().start(port);
                } catch (java.net.BindException busy) {
                    if (port == given) throw busy;
                    s = e.getValue().start(0);
                }
                LAST_PORTS.put(e.getKey(), java.net.URI.create(s.url).getPort());
                out.urls.put(e.getKey(), s.url);
                out.stops.add(s.stop);
            }
        } catch (IOException | RuntimeException e) {
            out.close();
            throw e;
        }
        return out;
    }

    /** Base URL of a running server, ending in "/", or null. */
    public String url(String name) {
        return urls.get(name);
    }

    public Map<String, String> urls() {
        return new LinkedHashMap<>(urls);
    }

    @Override
    public void close() {
        for (Runnable r : stops) r.run();
        stops.clear();
    }

    public static void main(String[] args) throws Exception {
        List<String> names = args.length == 0 ? null : List.of(args);
        StubServers servers = start(names);
        for (Map.Entry<String, String> e : servers.urls.entrySet()) {
            System.out.println(e.getKey() + " " + e.getValue());
        }
        System.out.flush();
        // -Dstub.urls.file=PATH also writes the addresses as NAME=URL lines for a start script to read.
        String file = System.getProperty("stub.urls.file");
        if (file != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : servers.urls.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
            }
            java.nio.file.Files.writeString(java.nio.file.Path.of(file), sb.toString());
        }
        Runtime.getRuntime().addShutdownHook(new Thread(servers::close));
        Thread.currentThread().join();
    }
}
