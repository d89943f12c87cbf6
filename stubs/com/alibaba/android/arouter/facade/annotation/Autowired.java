// Stand-in for ARouter's @Autowired (com.alibaba:arouter-annotation): marks a field that the
// checked-in *$$ARouter$$Autowired injector fills from the intent extra of the given name.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    String name() default "";
}
