/*
 * Read-only set of styling values for a view: a shape and eight colours annotated non-null, three
 * boolean states, and boxed nullable values for scale, resource ids, line limit and animation.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ViewStyle {

    @NonNull
    ShapeValue getShape();

    @NonNull
    ColorValue getBackgroundColor();

    @NonNull
    ColorValue getBorderColor();

    @NonNull
    ColorValue getShadowColor();

    @NonNull
    ColorValue getTextColor();

    @NonNull
    ColorValue getForegroundColor();

    @NonNull
    ColorValue getHintColor();

    @NonNull
    ColorValue getRippleColor();

    @NonNull
    ColorValue getStrokeColor();

    /**
     * A nullable boxed return; unboxing null into a primitive throws NullPointerException, so
     * check before use.
     */
    @Nullable
    Float getScale();

    boolean isEnabled();

    boolean isVisible();

    boolean isChecked();

    @Nullable
    Integer getStrokeResId();

    @Nullable
    Integer getIconResId();

    @Nullable
    Integer getMaxLines();

    @Nullable
    Boolean getAnimated();
}
