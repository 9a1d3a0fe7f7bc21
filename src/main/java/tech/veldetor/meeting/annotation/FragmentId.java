/*
 * Runtime-retained annotation for types that carries one required int id, readable through
 * reflection.
 */
package tech.veldetor.meeting.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FragmentId {
    int id();
}
