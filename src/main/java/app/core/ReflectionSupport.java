/*
 * Builds a property model at run time: it finds the getter named by the adapter's signature on its
 * owner class, and returns a ReadableProperty whose get, invoke and getter all run that one
 * reflective call.
 */
package app.core;

import java.lang.reflect.Method;

public final class ReflectionSupport {
    private ReflectionSupport() {
    }

    /**
     * The reflected model of the adapter's property: its get and its getter call the getter method
     * that the signature names on the owner class.
     */
    public static ReflectedCallable createProperty(ReflectedPropertyAdapter adapter) {
        String signature = adapter.getSignature();
        Method method;
        try {
            // Only the name before '(' is used, so "getFileName()Ljava/lang/String;" looks up a
            // no-argument getFileName declared on the owner itself; a signature without '(' makes
            // substring throw.
            method = adapter.getOwner().getDeclaredMethod(signature.substring(0, signature.indexOf('(')));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No getter " + signature + " in " + adapter.getOwner(), e);
        }
        // Lets a non-public getter be called.
        method.setAccessible(true);
        // Reflection failures, including an exception thrown by the getter itself, come out as
        // IllegalStateException.
        PropertyModel.Getter getter = receiver -> {
            try {
                return method.invoke(receiver);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
        return new ReadableProperty() {
            @Override
            public Object get(Object receiver) {
                return getter.call(receiver);
            }

            @Override
            public Object invoke(Object receiver) {
                return get(receiver);
            }

            @Override
            public PropertyModel.Getter getGetter() {
                return getter;
            }
        };
    }
}
