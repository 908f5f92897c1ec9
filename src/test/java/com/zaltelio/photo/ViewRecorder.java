/*
 * Makes a dynamic proxy for a view interface, and every call on it lands in invoke, which appends
 * it to calls. last then finds the most recent call of a method by its name. A method with no
 * arguments is recorded as a list holding only its name.
 */
package com.zaltelio.photo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A Moxy view for tests: records each call as its method name followed by its arguments. */
public class ViewRecorder implements InvocationHandler {
    /**
     * Each entry is one call, with the method name at index 0 and then the arguments in order. For
     * example, setupTools(list) becomes [setupTools, list].
     */
    public final List<List<Object>> calls = new ArrayList<>();
    /** Held here, as Moxy holds its views weakly. */
    private Object view;

    public <V> V as(Class<V> viewType) {
        // A second call of as replaces the held proxy, so only the last proxy made is kept alive
        // by this recorder.
        view = Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, this);
        return viewType.cast(view);
    }

    /** The arguments of the last call of that method. */
    public List<Object> last(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).get(0).equals(method)) {
                // The returned list is a view of the recorded call without its name, so
                // last("setupTools") gives [list].
                return calls.get(i).subList(1, calls.get(i).size());
            }
        }
        throw new AssertionError(method + " was not called; calls: " + calls);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Object methods are answered here and not recorded. The proxy then hashes and compares by
        // identity and can sit in sets and maps.
        switch (method.getName()) {
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            case "toString":
                return "ViewRecorder";
        }
        List<Object> call = new ArrayList<>();
        call.add(method.getName());
        if (args != null) {
            call.addAll(Arrays.asList(args));
        }
        calls.add(call);
        // Every recorded method returns null, so only view methods returning void or an object
        // type work. A primitive return would fail when null is unboxed.
        return null;
    }
}
