// Plain stand-in for the xxl-job admin (the scheduler), which does not run here: it keeps the executors
// that register, and GET /xxl-job-admin/trigger?handler=NAME[&param=P] runs that handler on the
// registered executor through xxl-job's own RPC client, then waits for the executor's callback and
// answers its result.
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.xxl.job.core.biz.ExecutorBiz;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.biz.model.TriggerParam;
import com.xxl.rpc.remoting.invoker.XxlRpcInvokerFactory;
import com.xxl.rpc.remoting.invoker.call.CallType;
import com.xxl.rpc.remoting.invoker.reference.XxlRpcReferenceBean;
import com.xxl.rpc.remoting.invoker.route.LoadBalance;
import com.xxl.rpc.remoting.net.impl.netty_http.client.NettyHttpClient;
import com.xxl.rpc.serialize.impl.HessianSerializer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class XxlJobAdminStandIn {
    private static final Map<String, String> EXECUTORS = new ConcurrentHashMap<>();
    private static final Map<Long, JSONObject> CALLBACKS = new ConcurrentHashMap<>();
    private static final AtomicLong LOG_IDS = new AtomicLong();

    private XxlJobAdminStandIn() {
    }

    static void register(HttpServer server) {
        Http.route(server, "/xxl-job-admin/api/registry", request -> {
            JSONObject param = request.json();
            // A registryKey keeps only its latest address here, whereas the xxl-job admin keeps
            // every address registered under a key.
            EXECUTORS.put(param.getString("registryKey"), param.getString("registryValue"));
            return Http.obj("code", ReturnT.SUCCESS_CODE, "msg", null);
        });
        Http.route(server, "/xxl-job-admin/api/registryRemove", request -> {
            // Removal matches registryKey alone; the xxl-job admin removes only the entry whose
            // key and value both match.
            EXECUTORS.remove(request.json().getString("registryKey"));
            return Http.obj("code", ReturnT.SUCCESS_CODE, "msg", null);
        });
        Http.route(server, "/xxl-job-admin/api/callback", request -> {
            for (Object item : request.jsonArray()) {
                JSONObject callback = (JSONObject) item;
                // Results are only held in memory for the trigger route, not written to a job log
                // as in the xxl-job admin.
                CALLBACKS.put(callback.getLong("logId"), callback.getJSONObject("executeResult"));
            }
            return Http.obj("code", ReturnT.SUCCESS_CODE, "msg", null);
        });
        Http.route(server, "/xxl-job-admin/trigger", request -> {
            String address = request.query.getOrDefault("executor", EXECUTORS.values().stream().findFirst().orElse(null));
            if (address == null) {
                request.status = 404;
                return Http.obj("code", ReturnT.FAIL_CODE, "msg", "no executor has registered");
            }
            long logId = LOG_IDS.incrementAndGet();
            TriggerParam trigger = new TriggerParam();
            trigger.setJobId((int) logId);
            trigger.setExecutorHandler(request.query.get("handler"));
            trigger.setExecutorParams(request.query.getOrDefault("param", ""));
            trigger.setExecutorBlockStrategy("SERIAL_EXECUTION");
            trigger.setGlueType("BEAN");
            trigger.setLogId(logId);
            trigger.setLogDateTime(System.currentTimeMillis());
            ReturnT<String> triggered = executor(address).run(trigger);
            JSONObject result = null;
            for (int i = 0; triggered.getCode() == ReturnT.SUCCESS_CODE && result == null && i < 300; i++) {
                Thread.sleep(100);
                result = CALLBACKS.remove(logId);
            }
            return Http.obj("handler", trigger.getExecutorHandler(), "logId", logId, "executor", address,
                    "trigger", Http.obj("code", triggered.getCode(), "msg", triggered.getMsg()), "result", result);
        });
    }

    private static ExecutorBiz executor(String address) throws Exception {
        XxlRpcReferenceBean reference = new XxlRpcReferenceBean();
        reference.setClient(NettyHttpClient.class);
        reference.setSerializer(HessianSerializer.class);
        reference.setCallType(CallType.SYNC);
        reference.setLoadBalance(LoadBalance.ROUND);
        reference.setIface(ExecutorBiz.class);
        reference.setTimeout(3000);
        reference.setAddress(address);
        reference.setInvokerFactory(XxlRpcInvokerFactory.getInstance());
        return (ExecutorBiz) reference.getObject();
    }
}
