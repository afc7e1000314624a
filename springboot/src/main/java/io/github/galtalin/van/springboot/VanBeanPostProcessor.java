/*
 * Hooks Spring-managed beans into AnnoHub: each bean goes to AnnoHub.pull after initialization and
 * to AnnoHub.remove before destruction, both with the same prefix list.
 */
package io.github.galtalin.van.springboot;

import io.github.galtalin.van.core.AnnoHub;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.DestructionAwareBeanPostProcessor;

public class VanBeanPostProcessor implements DestructionAwareBeanPostProcessor {

    // Prefixes passed to AnnoHub when beans are registered and removed
    private static final List<String> ignore_start = Collections.singletonList("org.springframework");

    @Override
    public void postProcessBeforeDestruction(Object bean, String beanName) throws BeansException {
        // Passes the same prefixes that pull received for this bean.
        AnnoHub.remove(bean, ignore_start);
    }

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        AnnoHub.pull(bean, ignore_start);
        // Returning the same instance keeps the bean unwrapped in the container.
        return bean;
    }
}
