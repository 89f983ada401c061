/*
 * Parses the two ";" lists into a map from each field name to a [class name, registered name]
 * pair. For each field found on the target's class or a superclass, it asks the pool for a fitting
 * component and writes it by reflection. find uses the registered name when one was given;
 * otherwise it takes the first pool component that is an instance of both the requested class and
 * the field's type.
 */
package com.dratetor.router.process;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.pool.ProxyPool;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills a component's fields with registered components. names and classes are ";" lists read in
 * step: each name is a field; a class token with a dot is the type the component must have, one
 * without is the name it was registered under. A field nothing fits stays as it is.
 */
public class AutowiredProcess {

    public static void initAutowired(String names, Object target, String classes) {
        if (target == null) {
            return;
        }
        String[] fields = names.split(";");
        String[] tokens = classes.split(";");
        Map<String, String[]> wanted = new LinkedHashMap<>();
        // Pairs are read only up to the shorter list, so extra names or tokens are dropped; empty
        // field names are skipped.
        for (int i = 0; i < fields.length && i < tokens.length; i++) {
            if (fields[i].isEmpty()) {
                continue;
            }
            String[] typeAndName = wanted.get(fields[i]);
            if (typeAndName == null) {
                typeAndName = new String[2];
                wanted.put(fields[i], typeAndName);
            }
            // Slot 0 takes a dotted class name and slot 1 a registered name, so a repeated field
            // can hold both. For example, "a;a" with "com.x.Y;pay" gives a -> [com.x.Y, pay]; a
            // later token of the same kind replaces the earlier one.
            typeAndName[tokens[i].contains(".") ? 0 : 1] = tokens[i];
        }
        for (Map.Entry<String, String[]> entry : wanted.entrySet()) {
            Field field = findField(target.getClass(), entry.getKey());
            if (field == null) {
                continue;
            }
            // Without a class name, the field's own type is the class the component must match.
            Object value = find(field.getType(), entry.getValue()[0], entry.getValue()[1]);
            if (value != null) {
                try {
                    // setAccessible lets private and inherited fields be written; an
                    // IllegalAccessException surfaces as an unchecked IllegalStateException.
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Object find(Class<?> fieldType, String typeName, String name) {
        Class<?> type = fieldType;
        if (typeName != null) {
            try {
                // An unknown class name leaves the field as it is rather than failing the whole
                // call.
                type = Class.forName(typeName);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        if (name != null) {
            // With a name, only that component is tried, with no scan of the pool as a fallback. A
            // name that yields null is rejected by isInstance.
            ServiceComponent component = ProxyPool.getInstance().getComponent(name);
            return fits(component, type, fieldType) ? component : null;
        }
        // Takes the first fitting component in the order getComponents yields them.
        for (ServiceComponent component : ProxyPool.getInstance().getComponents()) {
            if (fits(component, type, fieldType)) {
                return component;
            }
        }
        return null;
    }

    private static boolean fits(Object component, Class<?> type, Class<?> fieldType) {
        return type.isInstance(component) && fieldType.isInstance(component);
    }

    private static Field findField(Class<?> type, String name) {
        // Walks from the class up to Object, so the nearest class that declares the name wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
