package com.dratetor.router.pool;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.process.EventMethodProcess;
import com.dratetor.router.utils.Params;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the config (assets/project.json), the registered components in priority order and the
 * registered events.
 */
public class ProxyPool {

    private static final String CONFIG = "project.json";
    private static final ProxyPool instance = new ProxyPool();

    private Context context;
    private ProjectInfo projectInfo = new ProjectInfo();
    private final Map<String, Params> componentParams = new HashMap<>();
    private final List<Entry> entries = new ArrayList<>();
    /** Each key's methods in the order they were registered: several components may take one key. */
    private final Map<String, List<EventMethodProcess.EventMethod>> events = new HashMap<>();

    /**
     * A registered component with what its mediator recorded about it.
     */
    private static class Entry {
        final ServiceComponent component;
        final int priority;
        final String name;
        final Params params = new Params();
        String group;
        String description;

        Entry(ServiceComponent component, int priority, String name) {
            this.component = component;
            this.priority = priority;
            this.name = name;
        }
    }

    public static ProxyPool getInstance() {
        return instance;
    }

    /**
     * Keeps the game's context (its activity) and reads the config: "projectInfo" by ProjectInfo's
     * setters, "components" as each component's params by its name.
     */
    public synchronized void init(Context context) {
        this.context = context;
        JSONObject config = JSON.parseObject(readAsset(context, CONFIG));
        JSONObject info = config.getJSONObject("projectInfo");
        projectInfo = info == null ? new ProjectInfo() : info.toJavaObject(ProjectInfo.class);
        componentParams.clear();
        JSONObject components = config.getJSONObject("components");
        if (components != null) {
            for (String name : components.keySet()) {
                componentParams.put(name, new Params(components.getJSONObject(name)));
            }
        }
    }

    private static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + name, e);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * The game's activity, when the context given to init is one.
     */
    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public String getCurrentLanguageName() {
        return projectInfo.getLanguageName();
    }

    /**
     * Registers the component once; components are kept from the highest priority down, in the
     * order they came within one priority.
     */
    public synchronized void addComponent(ServiceComponent component, int priority, String name) {
        if (find(component) != null) {
            return;
        }
        int index = 0;
        while (index < entries.size() && entries.get(index).priority >= priority) {
            index++;
        }
        entries.add(index, new Entry(component, priority, name));
    }

    public synchronized void adjustComponent(ServiceComponent component, String group, String description) {
        Entry entry = find(component);
        if (entry != null) {
            entry.group = group;
            entry.description = description;
        }
    }

    public synchronized List<ServiceComponent> getComponents() {
        List<ServiceComponent> components = new ArrayList<>();
        for (Entry entry : entries) {
            components.add(entry.component);
        }
        return components;
    }

    /**
     * The component registered under that name; null when there is none.
     */
    public synchronized ServiceComponent getComponent(String name) {
        for (Entry entry : entries) {
            if (name.equals(entry.name)) {
                return entry.component;
            }
        }
        return null;
    }

    /**
     * What was recorded for the component: "component.params" (its config params, by its name).
     */
    public synchronized Object getComponentValue(ServiceComponent component, String key) {
        Entry entry = find(component);
        if (entry == null) {
            return "component.params".equals(key) ? new Params() : null;
        }
        switch (key) {
            case "component.params":
                if (entry.name == null) {
                    return entry.params;
                }
                Params params = componentParams.get(entry.name);
                if (params == null) {
                    params = new Params();
                    componentParams.put(entry.name, params);
                }
                return params;
            default:
                return null;
        }
    }

    private Entry find(ServiceComponent component) {
        for (Entry entry : entries) {
            if (entry.component == component) {
                return entry;
            }
        }
        return null;
    }

    public synchronized void putEvent(String key, EventMethodProcess.EventMethod method) {
        if (!events.containsKey(key)) {
            events.put(key, new ArrayList<EventMethodProcess.EventMethod>());
        }
        events.get(key).add(method);
    }

    /**
     * The methods registered under the key, or null when none is.
     */
    public synchronized List<EventMethodProcess.EventMethod> getEvent(String key) {
        return events.containsKey(key) ? new ArrayList<>(events.get(key)) : null;
    }
}
