/*
 * Callback over one action that may throw checked exceptions, with an optional name.
 */
package io.github.galtalin.van.core;

@FunctionalInterface
public interface Merge<Action> {
    /**
     * 默认的名字为null
     * 可以用于通过名字删除合并
     */
    default String name() {
        return null;
    }

    void mr(Action action) throws Exception;
}
