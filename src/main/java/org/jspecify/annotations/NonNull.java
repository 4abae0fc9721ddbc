/*
 * Declares a memberless marker annotation, kept at runtime so reflection can read it, that applies
 * to type uses and to most declarations.
 */
package org.jspecify.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the JSpecify {@code @NonNull} annotation so that sources using it compile.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
    // TYPE_USE lets it sit inside generic arguments and array types, for example List<@NonNull
    // String>.
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER,
    ElementType.METHOD,
    ElementType.FIELD,
    ElementType.PARAMETER,
    ElementType.LOCAL_VARIABLE,
    ElementType.TYPE,
    ElementType.PACKAGE,
    ElementType.RECORD_COMPONENT
})
public @interface NonNull {}
