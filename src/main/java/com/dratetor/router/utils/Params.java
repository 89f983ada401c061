package com.dratetor.router.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters a component or an event receives: a map of names to values.
 */
public class Params {

    private final Map<String, Object> maps = new LinkedHashMap<>();

    public Params() {
    }

    public Params(Map<String, ?> values) {
        if (values != null) {
            maps.putAll(values);
        }
    }

    public Params put(String key, Object value) {
        maps.put(key, value);
        return this;
    }

    public Object get(String key) {
        return maps.get(key);
    }

    /**
     * The first of the keys holding a non-empty value, as a String; null when none does.
     */
    public String getString(String... keys) {
        for (String key : keys) {
            Object value = maps.get(key);
            if (value != null && String.valueOf(value).length() > 0) {
                return String.valueOf(value);
            }
        }
        return null;
    }

    public Map<String, Object> getMaps() {
        return maps;
    }

    @Override
    public String toString() {
        return "Params" + maps;
    }
}
