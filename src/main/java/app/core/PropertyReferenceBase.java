package app.core;

/**
 * A reference to one property of an owner class, named by its JVM getter signature such as
 * "getLength()I". The reflected model is computed once, on first use.
 */
public abstract class PropertyReferenceBase {
    private final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final int flags;
    private ReflectedCallable reflected;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    protected abstract ReflectedCallable computeReflected();

    public ReflectedCallable getReflected() {
        if (reflected == null)
            reflected = computeReflected();
        return reflected;
    }

    public Class<?> getOwner() {
        return owner;
    }

    public String getSignature() {
        return signature;
    }
}
