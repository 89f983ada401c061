/*
 * Splits the spec on backticks, builds one EventMethod per entry and stores it in the pool under
 * the entry's first field. When the event is invoked, EventMethod builds the arguments from Params
 * by the declared types. It then calls the public method of that signature by reflection and
 * rethrows the method's own exception.
 */
package com.dratetor.router.process;

import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers a mediator's events: entries split by a backtick, each
 * "key;method;paramTypes;x;y;paramNames;description", types and names as comma lists.
 */
public class EventMethodProcess {

    public static void initEvent(String spec, Object component) {
        for (String entry : spec.split("`")) {
            // Blank entries, such as one left after a trailing backtick, are skipped.
            if (entry.trim().isEmpty()) {
                continue;
            }
            // The -1 limit keeps trailing empty fields, so "k;m;;;;;" still has 7 fields; fields 3
            // and 4 are never read. An entry with no ';' makes fields[1] throw
            // ArrayIndexOutOfBoundsException.
            String[] fields = entry.split(";", -1);
            EventMethod method = new EventMethod(component, fields[1],
                    list(fields.length > 2 ? fields[2] : ""), list(fields.length > 5 ? fields[5] : ""),
                    fields.length > 6 ? fields[6] : "");
            ProxyPool.getInstance().putEvent(fields[0], method);
        }
    }

    /**
     * Tokens are trimmed and blank ones dropped, so " Params, ,String" gives [Params, String] and
     * "" gives an empty array.
     */
    private static String[] list(String commaList) {
        List<String> tokens = new ArrayList<>();
        for (String token : commaList.split(",")) {
            if (!token.trim().isEmpty()) {
                tokens.add(token.trim());
            }
        }
        return tokens.toArray(new String[0]);
    }

    /**
     * A registered event: the component's method and how its arguments are taken from the params.
     */
    public static class EventMethod {
        private final Object component;
        private final String methodName;
        private final String[] types;
        private final String[] names;
        private final String description;

        EventMethod(Object component, String methodName, String[] types, String[] names, String description) {
            this.component = component;
            this.methodName = methodName;
            this.types = types;
            this.names = names;
            this.description = description;
        }

        /**
         * "Params" passes the params, "String" the params' value under the parameter's name.
         * A failing method throws what it threw.
         */
        public Object invoke(Params params) throws Exception {
            // The types alone decide the signature looked up, so the method must be declared with
            // exactly these Params and String parameters, in this order.
            Class<?>[] classes = new Class<?>[types.length];
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if ("Params".equals(types[i])) {
                    classes[i] = Params.class;
                    args[i] = params;
                } else if ("String".equals(types[i])) {
                    classes[i] = String.class;
                    // The name is read at the parameter's own index, so names must reach that
                    // index; a missing or empty value passes null.
                    args[i] = params.getString(names[i]);
                } else {
                    throw new IllegalArgumentException("unknown parameter type " + types[i] + " of " + methodName);
                }
            }
            // getMethod sees only public methods, inherited ones included; a NoSuchMethodException
            // propagates to the caller.
            Method method = component.getClass().getMethod(methodName, classes);
            try {
                return method.invoke(component, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the method's own exception.
                if (e.getCause() instanceof Exception) {
                    throw (Exception) e.getCause();
                }
                // A cause that is an Error, not an Exception, stays wrapped.
                throw e;
            }
        }

        @Override
        public String toString() {
            return component.getClass().getSimpleName() + "." + methodName + " " + description;
        }
    }
}
