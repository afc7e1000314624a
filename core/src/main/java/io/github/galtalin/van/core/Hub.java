/*
 * Declares a hub where operations are pushed onto named branches with an optional result callback,
 * and merges are registered per branch and index or removed by name.
 */
package io.github.galtalin.van.core;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * 顶层hub
 */
public interface Hub<C, R> {
    default Hub<C, R> push(C user) {
        // With no branch given, the user's runtime class name becomes the branch, so a null user
        // throws NullPointerException here.
        return this.push(Operation.of(user.getClass().getName(), user), null);
    }

    default Hub<C, R> push(C user, Consumer<R> call) {
        return this.push(Operation.of(user.getClass().getName(), user), call);
    }

    default Hub<C, R> push(String branch, C user) {
        return this.push(Operation.of(branch, user), null);
    }

    default Hub<C, R> push(String branch, C user, Consumer<R> call) {
        return this.push(Operation.of(branch, user), call);
    }

    default Hub<C, R> push(Operation<C, R> operation) {
        return this.push(operation, null);
    }

    /**
     * Every push overload ends here; call may be null, as the callback-less overloads pass null.
     */
    Hub<C, R> push(Operation<C, R> operation, Consumer<R> call);

    default Hub<C, R> pull(Class<?> branch, Merge<Operation<C, R>> merge) {
        return this.pull(branch.getName(), merge);
    }

    default Hub<C, R> pull(Class<?> branch, int index, Merge<Operation<C, R>> merge) {
        return this.pull(branch.getName(), index, merge);
    }

    default Hub<C, R> pull(String branch, Merge<Operation<C, R>> merge) {
        // Without an index the merge is registered at index 0, matching Pull's default.
        return this.pull(branch, 0, merge);
    }

    Hub<C, R> pull(String branch, int index, Merge<Operation<C, R>> merge);

    default Hub<C, R> pull(Object merges, String... excludeMethodNames) {
        // Returns this rather than anything from AnnoHub, so calls keep chaining on the same hub.
        AnnoHub.pull(merges, Arrays.asList(excludeMethodNames));
        return this;
    }

    Hub<C, R> remove(String branch, String name);

    default Hub<C, R> remove(Object merges, String... excludeName) {
        AnnoHub.remove(merges, Arrays.asList(excludeName));
        return this;
    }
}
