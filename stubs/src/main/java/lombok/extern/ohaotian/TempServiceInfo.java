// Stand-in for the maker's service-description annotation (not served by any registry).
// It only records the version, group and invoke types of a service interface.
package lombok.extern.ohaotian;

import lombok.extern.ohaotian.enums.ServiceInvokeType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TempServiceInfo {
    String version() default "";

    String group() default "";

    ServiceInvokeType[] invokeTypes() default {};
}
