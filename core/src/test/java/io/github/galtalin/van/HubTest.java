/*
 * Exercises DefaultHub ordering and AnnoHub registration through Van's named hubs; because Van is
 * static, hubs and their merges outlive a single test.
 */
package io.github.galtalin.van;

import static org.junit.jupiter.api.Assertions.*;

import io.github.galtalin.van.core.Hub;
import io.github.galtalin.van.core.Pull;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class HubTest {
    private final AtomicReference<Object> got = new AtomicReference<>();

    static class Merges {
        @Pull(hub = "anno")
        public String upper(String user) {
            return user.toUpperCase();
        }

        @Pull(value = "len", hub = "anno")
        public int length(String user) {
            return user.length();
        }

        @Pull(value = "len", index = 1, hub = "anno")
        public int skipped(String user) {
            return -1;
        }

        @Pull(value = "fail", hub = "anno")
        public void fail(String user) throws IOException {
            throw new IOException();
        }
    }

    @Test
    void pushRunsTheClassBranchInIndexOrder() {
        Hub<Object, Object> hub = Van.hub("order");
        hub.pull(Object.class, 2, op -> op.result(op.result() + "c"))
                .pull(Object.class, op -> op.result("a"))
                .pull(Object.class, 2, op -> op.result(op.result() + "d"))
                .pull(Object.class, 1, op -> op.result(op.result() + "b"));
        hub.push(new Object(), this.got::set);
        // The result abcd needs the two index-2 merges to run in pull order, c before d.
        assertEquals("abcd", this.got.get());
        hub.push(new Object() { }, this.got::set);
        // An anonymous subclass is a different class, so no merge runs and the callback gets null.
        assertNull(this.got.get());
    }

    @Test
    void pullsAndRemovesAnObjectsMethods() {
        Merges merges = new Merges();
        // This index-2 merge appends "!" to whatever len holds, giving 3! after length and null!
        // once length is removed.
        Hub<String, Object> hub = Van.<String, Object>hub("anno").pull("len", 2, op -> op.result(op.result() + "!"));
        hub.pull(merges, "skipped").push("ab", this.got::set);
        assertEquals("AB", this.got.get());
        hub.push("len", "abc", this.got::set);
        // This also shows skipped stayed out: at index 1 its -1 would replace 3 and yield -1!.
        assertEquals("3!", this.got.get());
        // The IOException from fail reaches the caller wrapped in a RuntimeException.
        assertInstanceOf(IOException.class, assertThrows(RuntimeException.class, () -> hub.push("fail", "x")).getCause());
        hub.remove(merges).push("len", "abc", this.got::set);
        assertEquals("null!", this.got.get());
    }
}
