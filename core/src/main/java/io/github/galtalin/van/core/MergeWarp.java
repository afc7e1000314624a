/*
 * Pairs a merge with its order index and passes name lookups through to the wrapped merge.
 */
package io.github.galtalin.van.core;

/**
 * 包装合并及其顺序，受检异常转为运行时异常
 */
final class MergeWarp<C, R> {
    private final Merge<Operation<C, R>> merge;
    private final int index;

    public MergeWarp(int index, Merge<Operation<C, R>> merge) {
        this.index = index;
        this.merge = merge;
    }

    public int index() {
        return index;
    }

    public String name() {
        return merge.name();
    }

    void merge(Operation<C, R> operation) {
        try {
            this.merge.mr(operation);
        } catch (Exception e) {
            // Unchecked exceptions are wrapped too, so the original always ends up as the cause.
            throw new RuntimeException(e);
        }
    }
}
