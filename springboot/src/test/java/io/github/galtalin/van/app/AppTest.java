/*
 * Boots a Spring context in which the Shop bean's @Pull method serves the shop hub's order branch,
 * and checks that closing the context takes that merge away again.
 */
package io.github.galtalin.van.app;

import static org.junit.jupiter.api.Assertions.*;

import io.github.galtalin.van.Van;
import io.github.galtalin.van.core.Pull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.stereotype.Component;

@SpringBootApplication
class AppTest {
    @Component
    static class Shop {
        @Pull(value = "order", hub = "shop")
        public String order(String item) {
            return item + "!";
        }
    }

    @Test
    void beanMergesLiveWithTheContext() {
        AtomicReference<Object> got = new AtomicReference<>();
        ConfigurableApplicationContext context = SpringApplication.run(AppTest.class);
        Van.hub("shop").push("order", "tea", got::set);
        assertEquals("tea!", got.get());
        context.close();
        Van.hub("shop").push("order", "tea", got::set);
        // With no merge left on order, push still calls back, now with a null result.
        assertNull(got.get());
    }
}
