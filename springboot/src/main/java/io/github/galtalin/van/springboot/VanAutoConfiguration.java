/*
 * Registers VanBeanPostProcessor with the Spring context, but only when the Van class is on the
 * classpath.
 */
package io.github.galtalin.van.springboot;

import io.github.galtalin.van.Van;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Import;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnClass(Van.class)
@Import(VanBeanPostProcessor.class)
public class VanAutoConfiguration {
}
