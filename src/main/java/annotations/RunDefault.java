/*
 * A method annotation that stays available at runtime, so a reflection pass can find the methods
 * tied to a request code and call them.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Stands for easypermissions-ktx's AfterPermissionGranted (that library is not on the class path):
// marks a method to run once the permissions of request code value() are granted.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RunDefault {
    /**
     * The request code that must match the one used when the permissions were asked for.
     */
    int value();
}
