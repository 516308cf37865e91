// Stand-in for AndBase com.ab.db.orm.annotation.Column: the column a field is stored in.
package com.ab.db.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    /** text length, 0 for no limit */
    int length() default 0;
}
