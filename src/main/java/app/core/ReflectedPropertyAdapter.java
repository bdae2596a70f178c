/*
 * Property reference that builds its reflected form through ReflectionSupport.createProperty;
 * invoke(arg) returns get(arg), and getGetter reads its getter from that reflected object.
 */
package app.core;

public abstract class ReflectedPropertyAdapter extends PropertyReferenceBase implements ReadableProperty {
    public ReflectedPropertyAdapter(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    protected ReflectedCallable computeReflected() {
        return ReflectionSupport.createProperty(this);
    }

    @Override
    public Object invoke(Object arg) {
        return get(arg);
    }

    @Override
    public PropertyModel.Getter getGetter() {
        // Casts the reflected object to ReadableProperty, so a reflected value of any other type
        // throws ClassCastException.
        return ((ReadableProperty) getReflected()).getGetter();
    }
}
