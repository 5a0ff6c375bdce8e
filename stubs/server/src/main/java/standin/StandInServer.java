// Stand-in for the partner systems and the message center, which this machine can't reach: one small
// local HTTP server that answers the calls the program makes, from its own data and state.
// Start: mvn -q -pl stubs/server exec:java -Dexec.args=18080   (the port; 18080 when none is given)
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StandInServer {
    private StandInServer() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(8));
        ZhiYaoYunStandIn.register(server);
        DuoDianStandIn.register(server);
        WeChatStandIn.register(server);
        JiuZhouStandIn.register(server);
        LianSuoStandIn.register(server);
        MenDianTongStandIn.register(server);
        MessageCenterStandIn.register(server);
        XxlJobAdminStandIn.register(server);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("stand-in server listening on 127.0.0.1:" + port);
    }
}
