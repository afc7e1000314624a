/*
 * Keeps one shared hub per name in a static concurrent map, created as a DefaultHub on the first
 * lookup of that name.
 */
package io.github.galtalin.van;

import io.github.galtalin.van.core.DefaultHub;
import io.github.galtalin.van.core.Hub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the hubs by name.
 */
public final class Van {
    private static final Map<String, Hub<?, ?>> hubs = new ConcurrentHashMap<>();

    /**
     * The cast is unchecked, so a name reused with other type arguments only fails later, when a
     * merge or callback touches a value.
     */
    @SuppressWarnings("unchecked")
    public static <C, R> Hub<C, R> hub(String name) {
        return (Hub<C, R>) hubs.computeIfAbsent(name, key -> new DefaultHub<>());
    }
}
