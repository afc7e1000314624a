/*
 * Keeps, per branch, a list of merges sorted by index and runs them in that order on each push.
 * All merges share one Operation, so each one sees the result the previous one left.
 */
package io.github.galtalin.van.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hub that runs a branch's merges in index order.
 */
public class DefaultHub<C, R> implements Hub<C, R> {
    private final Map<String, List<MergeWarp<C, R>>> branches = new ConcurrentHashMap<>();

    @Override
    public Hub<C, R> push(Operation<C, R> operation, Consumer<R> call) {
        // An unknown branch runs nothing, so the result stays null; the copy-on-write list lets a
        // push iterate while pulls or removes change it.
        for (MergeWarp<C, R> merge : this.branches.getOrDefault(operation.branch(), List.of())) {
            merge.merge(operation);
        }
        if (call != null) {
            call.accept(operation.result());
        }
        return this;
    }

    @Override
    public synchronized Hub<C, R> pull(String branch, int index, Merge<Operation<C, R>> merge) {
        List<MergeWarp<C, R>> merges = this.branches.computeIfAbsent(branch, key -> new CopyOnWriteArrayList<>());
        // Inserts after every entry whose index is not above the new one, so equal indexes keep
        // pull order: indexes 1, 2, 2 plus a new 2 gives at = 3.
        int at = 0;
        while (at < merges.size() && merges.get(at).index() <= index) {
            at++;
        }
        merges.add(at, new MergeWarp<>(index, merge));
        return this;
    }

    @Override
    public synchronized Hub<C, R> remove(String branch, String name) {
        // A missing branch gets a throwaway list, so remove never creates a branch; every merge
        // with that name is dropped.
        this.branches.getOrDefault(branch, new CopyOnWriteArrayList<>()).removeIf(merge -> name.equals(merge.name()));
        return this;
    }
}
