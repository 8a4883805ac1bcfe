/*
 * Stand-in for the game's PK server: the socket.io server (Engine.IO 3 / socket.io 2, served by
 * netty-socketio) that FightingActivity plays its online head-to-head against. It pairs players,
 * relays their rounds and records results in the shared Store (they feed PKrankList).
 * The app reaches it at API.HOST, so it listens on that port and forwards every other HTTP request
 * to the backend stand-in: b = BackendServer.start(0); PkServer.start(b.store(), 18080,
 * "http://127.0.0.1:" + b.port()); stop() ends it.
 */
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.listener.ExceptionListenerAdapter;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.corundumstudio.socketio.transport.NamespaceClient;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

public class PkServer {

    /** How long a search waits for a partner before noOpponent. */
    static final long SEARCH_MS = 3000;

    private final Store store;
    private final SocketIOServer server;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final Map<UUID, Player> players = new LinkedHashMap<>();

    static class Player {
        SocketIOClient client;
        String sid;
        Store.User user;
        /** The search payload while searching; the inviter keeps it as the room's rules. */
        Map<String, Object> search;
        /** invited: whom this player invited; by: who invited this player; other: room partner. */
        Player invited, by, other;
        boolean inviter, started;
        Number duration;
        String stepData;

        void send(String event, Object... kv) {
            client.sendEvent(event, map(kv));
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Serves socket.io on port; other HTTP requests go to backend, e.g. "http://127.0.0.1:18081". */
    public static PkServer start(Store store, int port, String backend) {
        return new PkServer(store, port, backend);
    }

    private PkServer(Store store, int port, String backend) {
        this.store = store;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAllowCustomRequests(true);
        config.setMaxHttpContentLength(16 << 20);
        config.getSocketConfig().setReuseAddress(true);
        config.setExceptionListener(new ExceptionListenerAdapter() {
            @Override
            public void onEventException(Exception e, List<Object> args, SocketIOClient client) {
                client.sendEvent("error", map("message", String.valueOf(e)));
            }
        });
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "backend", new Forward(backend));
                pipeline.addBefore(WEB_SOCKET_TRANSPORT, "upgrade", new ChannelInboundHandlerAdapter() {
                    @Override
                    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
                        if (msg instanceof FullHttpRequest) {
                            Map<String, List<String>> query = new QueryStringDecoder(((FullHttpRequest) msg).uri()).parameters();
                            if (query.containsKey("sid") && query.getOrDefault("transport", List.of()).contains("websocket")) {
                                nudge(UUID.fromString(query.get("sid").get(0)));
                            }
                        }
                        super.channelRead(ctx, msg);
                    }
                });
            }
        });
        server.addConnectListener(client -> {
            synchronized (this) {
                Player p = new Player();
                p.client = client;
                p.sid = client.getSessionId().toString();
                p.user = store.userByToken(client.getHandshakeData().getSingleUrlParam("token"));
                if (p.user == null) {
                    client.sendEvent("error", map("message", "unknown token"));
                    client.disconnect();
                } else {
                    players.put(client.getSessionId(), p);
                }
            }
        });
        server.addDisconnectListener(client -> {
            synchronized (this) {
                Player p = players.remove(client.getSessionId());
                if (p == null) return;
                if (p.other != null) {
                    p.other.send("theOtherLeaveRoom");
                    leaveRoom(p);
                }
                withdraw(p);
                if (p.by != null && p.by.invited == p) {
                    p.by.invited = null;
                    p.by.search = null;
                    p.by.send("noOpponent");
                }
            }
        });
        on("onlineAmount", (p, d) -> p.send("TheNumberOfOnline", "amount", players.size()));
        on("searchOpponent", this::search);
        on("cancelSearchOpponent", (p, d) -> withdraw(p));
        on("acceptInvitation", (p, d) -> {
            Player inviter = p.by;
            p.by = null;
            if (inviter == null || inviter.invited != p) {
                p.send("theOtherLeaveRoom");
                return;
            }
            p.search = null;
            inviter.invited = null;
            inviter.other = p;
            p.other = inviter;
            inviter.inviter = true;
            p.inviter = false;
            inviter.send("invitationMsg", "status", "1", "nickname", d.get("nickname"), "avatar", d.get("avatar"));
        });
        on("refuseInvitation", (p, d) -> {
            Player inviter = p.by;
            p.by = null;
            if (inviter != null && inviter.invited == p) {
                inviter.invited = null;
                inviter.search = null;
                inviter.send("noOpponent");
            }
        });
        on("startPK", (p, d) -> {
            Player o = p.other;
            if (o == null) return;
            p.started = true;
            o.send("clickStart");
            if (o.started) {
                p.started = o.started = false;
                String setter = (p.inviter ? p : o).sid;
                p.send("preparePK", "questionsSetter", setter);
                o.send("preparePK", "questionsSetter", setter);
            }
        });
        on("transferQuestions", (p, d) -> {
            if (p.other == null) return;
            p.duration = p.other.duration = null;
            p.send("receiveQuestions", "questions", d.get("questions"));
            p.other.send("receiveQuestions", "questions", d.get("questions"));
        });
        on("pkProgressInfoInteraction", (p, d) -> {
            if (p.other != null) p.other.send("opponentProgress", "questionIndex", d.get("questionIndex"));
        });
        on("finishTheGame", (p, d) -> {
            Player o = p.other;
            if (o == null) return;
            p.duration = (Number) d.get("duration");
            p.stepData = String.valueOf(d.get("stepData"));
            if (o.duration == null) return;
            // The faster side wins; on a tie the one who finished first.
            Player win = o.duration.doubleValue() <= p.duration.doubleValue() ? o : p, lost = win == p ? o : p;
            Map<String, Object> result = map("result", 1, "win_sid", win.sid,
                    "win_stepDataString", win.stepData, "lost_stepDataString", lost.stepData);
            p.client.sendEvent("noticeTheResults", result);
            o.client.sendEvent("noticeTheResults", result);
            Map<String, Object> rules = (p.inviter ? p : o).search;
            String pattern = String.valueOf(rules.get("pattern"));
            // PKrankList asks for the operator code and then the smaller digit count first.
            char[] digits = pattern.substring(1).toCharArray();
            Arrays.sort(digits);
            store.recordPk(win.user.id, lost.user.id, Math.round(win.duration.doubleValue() * 1000), Math.round(lost.duration.doubleValue() * 1000),
                    Integer.parseInt(String.valueOf(rules.get("topicAmount"))), pattern.charAt(0) + new String(digits));
            p.duration = o.duration = null;
        });
        on("pkExpiredEvent", (p, d) -> {
            if (p.other == null) return;
            p.duration = p.other.duration = null;
            p.send("noticeTheResults", "result", 9);
            p.other.send("noticeTheResults", "result", 9);
        });
        on("continueGame", (p, d) -> {
            if (p.other != null) p.other.send("i_continue");
        });
        on("exitGame", (p, d) -> {
            if (p.other == null) return;
            p.other.send("i_wont_play_with_you");
            leaveRoom(p);
        });
        server.start();
    }

    @SuppressWarnings("unchecked")
    private void on(String event, BiConsumer<Player, Map<String, Object>> handler) {
        server.addEventListener(event, Object.class, (client, data, ack) -> {
            synchronized (this) {
                Player p = players.get(client.getSessionId());
                if (p != null) handler.accept(p, data instanceof Map ? (Map<String, Object>) data : new HashMap<>());
            }
        });
    }

    /**
     * While a client moves to its websocket, a noop on its poll every 100 ms, as engine.io servers send: netty-socketio
     * sends one, and a client that reads it before the probe's pong polls again and waits on that poll, its emits
     * held, until the upgrade timeout drops it.
     */
    private void nudge(UUID sid) {
        timer.schedule(() -> {
            NamespaceClient client = (NamespaceClient) server.getClient(sid);
            if (client != null && client.getBaseClient().getCurrentTransport() == Transport.POLLING) {
                client.getBaseClient().send(new Packet(PacketType.NOOP), Transport.POLLING);
                nudge(sid);
            }
        }, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Invites a free player, searchers first, to play by the searcher's rules. With nobody free the
     * search waits SEARCH_MS: a player who searches meanwhile invites this one.
     */
    private void search(Player p, Map<String, Object> d) {
        if (p.other != null || p.invited != null) return;
        p.search = d;
        Player q = players.values().stream()
                .filter(x -> x != p && x.other == null && x.by == null && x.invited == null)
                .min(Comparator.comparing(x -> x.search == null)).orElse(null);
        if (q != null) {
            p.invited = q;
            q.by = p;
            q.send("invitePK", "inviter", p.sid, "nickname", d.get("nickname"), "avatar", d.get("avatar"),
                    "topicAmount", d.get("topicAmount"), "pattern", d.get("pattern"));
            return;
        }
        timer.schedule(() -> {
            synchronized (this) {
                if (p.search == d && p.other == null && p.invited == null && p.by == null && players.containsValue(p)) {
                    p.search = null;
                    p.send("noOpponent");
                }
            }
        }, SEARCH_MS, TimeUnit.MILLISECONDS);
    }

    /** Ends a search; an invitation still unanswered is withdrawn with inviterLeave. */
    private void withdraw(Player p) {
        if (p.other == null) p.search = null;
        if (p.invited != null) {
            p.invited.send("inviterLeave");
            p.invited.by = null;
            p.invited = null;
        }
    }

    private void leaveRoom(Player p) {
        Player o = p.other;
        for (Player x : new Player[]{p, o}) {
            x.other = null;
            x.search = null;
            x.started = false;
            x.duration = null;
        }
    }

    public void stop() {
        timer.shutdownNow();
        server.stop();
    }

    /** Passes a request that is not socket.io's on to the backend stand-in and sends its answer back. */
    static class Forward extends SimpleChannelInboundHandler<FullHttpRequest> {
        static final String SKIP = "(?i)Host|Content-Length|Transfer-Encoding|Connection|Expect";
        final String backend;

        Forward(String backend) {
            this.backend = backend;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest req) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(backend + req.uri()).openConnection();
            c.setRequestMethod(req.method().name());
            req.headers().forEach(h -> {
                if (!h.getKey().matches(SKIP)) c.addRequestProperty(h.getKey(), h.getValue());
            });
            byte[] body = ByteBufUtil.getBytes(req.content());
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            byte[] out = in == null ? new byte[0] : in.readAllBytes();
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(code), Unpooled.wrappedBuffer(out));
            c.getHeaderFields().forEach((k, v) -> {
                if (k != null && !k.matches(SKIP)) res.headers().add(k, v);
            });
            HttpUtil.setContentLength(res, out.length);
            res.headers().set("Connection", "close");
            ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
        }
    }
}
