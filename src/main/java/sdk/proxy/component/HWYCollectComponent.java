package sdk.proxy.component;

import com.alibaba.fastjson.JSONObject;
import com.bojoy.collect.BojoyCollect;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.utils.Params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The collection component: each game event is collected under the name of its method, with the
 * game's params as its fields and the game region once the game has set it.
 */
public class HWYCollectComponent extends ServiceComponent {

    private String region;

    public void gameReportEventToGam(Params params) {
        collect("gameReportEventToGam", params.getMaps());
    }

    public void gameCollectGameStart(Params params) {
        collect("gameCollectGameStart", params.getMaps());
    }

    public void gameCollectGameBehaviour(Params params) {
        collect("gameCollectGameBehaviour", params.getMaps());
    }

    public void gameCollectGameDownload(Params params) {
        collect("gameCollectGameDownload", params.getMaps());
    }

    public void gameDoNetworkError(Params params) {
        collect("gameDoNetworkError", params.getMaps());
    }

    public void gameCollectEvent(Params params) {
        collect("gameCollectEvent", params.getMaps());
    }

    public void screenShotCollect(Params params) {
        collect("screenShotCollect", params.getMaps());
    }

    public void logDataCollect(Params params) {
        collect("logDataCollect", params.getMaps());
    }

    public void gameCollectReportData(Params params) {
        collect("gameCollectReportData", params.getMaps());
    }

    /**
     * Goes with every event collected after it.
     */
    public void gameRegion(String gameRegion) {
        region = gameRegion;
    }

    public String getSdkParams() {
        JSONObject json = new JSONObject(true);
        json.put("channel", projectInfo().getChannel());
        json.put("appId", projectInfo().getAppId());
        json.put("sdkVersion", projectInfo().getSdkVersion());
        json.put("language", projectInfo().getLanguageName());
        json.put("region", region == null ? "" : region);
        json.put("deviceId", Proxyer.getInstance().getImei());
        return json.toJSONString();
    }

    /**
     * Collects one event; the SDK's own reports (CollectionHelper, ChannelHelper) come here too.
     */
    public void collect(String name, Map<String, ?> fields) {
        Map<String, Object> event = new LinkedHashMap<>(fields);
        if (region != null) {
            event.put("region", region);
        }
        Debugger.i("collect|" + name + "|" + event);
        BojoyCollect.getInstance().collect(name, event);
    }
}
