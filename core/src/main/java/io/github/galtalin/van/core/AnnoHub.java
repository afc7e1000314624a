/*
 * Registers or unregisters each public @Pull method of an object as a merge on the Van hub the
 * annotation names. Both entry points run the same walk, so branch and name are derived the same
 * way, which is what lets remove find the merges that pull added for that object.
 */
package io.github.galtalin.van.core;

import io.github.galtalin.van.Van;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Pulls and removes an object's @Pull methods in the hubs of Van.
 */
public final class AnnoHub {
    public static void pull(Object merges, List<String> ignore) {
        walk(merges, ignore, true);
    }

    public static void remove(Object merges, List<String> ignore) {
        walk(merges, ignore, false);
    }

    private static void walk(Object merges, List<String> ignore, boolean add) {
        for (Method method : merges.getClass().getMethods()) {
            Pull pull = method.getAnnotation(Pull.class);
            String owner = method.getDeclaringClass().getName();
            // Ignore entries are prefixes, checked against both the method name and its declaring
            // class name.
            if (pull == null || ignore.stream().anyMatch(p -> method.getName().startsWith(p) || owner.startsWith(p))) {
                continue;
            }
            // An unnamed branch uses the first parameter's type name, such as java.lang.String, so
            // such a method needs at least one parameter.
            String branch = pull.value().isEmpty() ? method.getParameterTypes()[0].getName() : pull.value();
            String name = pull.name().isEmpty()
                    ? owner + "." + method.getName() + "@" + System.identityHashCode(merges) : pull.name();
            Hub<Object, Object> hub = Van.hub(pull.hub());
            if (!add) {
                hub.remove(branch, name);
                continue;
            }
            // Needed when the declaring class is not public, as with a package-private nested
            // class; without it invoke would throw IllegalAccessException.
            method.setAccessible(true);
            hub.pull(branch, pull.index(), new Merge<>() {
                @Override
                public String name() {
                    return name;
                }

                @Override
                public void mr(Operation<Object, Object> operation) throws Exception {
                    try {
                        Object result = method.invoke(merges, operation.user());
                        // A void method leaves the result as earlier merges set it.
                        if (method.getReturnType() != void.class) {
                            operation.result(result);
                        }
                    } catch (InvocationTargetException e) {
                        // Rethrows the method's own exception; a cause that is not an Exception,
                        // such as an Error, stays wrapped.
                        throw e.getCause() instanceof Exception cause ? cause : e;
                    }
                }
            });
        }
    }
}
