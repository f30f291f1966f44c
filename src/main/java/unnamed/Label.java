/*
 * Annotation kept at runtime for reflection, holding an optional string value that defaults to
 * empty.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {

  String value() default "";
}
