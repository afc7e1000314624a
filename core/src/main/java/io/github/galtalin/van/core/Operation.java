/*
 * Carries one push through a branch: branch and user are fixed, while result is a mutable slot
 * that starts at null and that each merge may read and overwrite.
 */
package io.github.galtalin.van.core;

/**
 * A pushed user, its branch and its result.
 */
public final class Operation<C, R> {
    private final String branch;
    private final C user;
    private R result;

    private Operation(String branch, C user) {
        this.branch = branch;
        this.user = user;
    }

    public static <C, R> Operation<C, R> of(String branch, C user) {
        return new Operation<>(branch, user);
    }

    public String branch() {
        return this.branch;
    }

    public C user() {
        return this.user;
    }

    public R result() {
        return this.result;
    }

    public void result(R result) {
        this.result = result;
    }
}
