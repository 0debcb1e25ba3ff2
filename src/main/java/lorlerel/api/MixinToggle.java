package lorlerel.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Placed only on fields and kept at runtime so the toggle can be found by reflection; mixinJson
 * has no default, so every use must set it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MixinToggle {
    /**
     * The mixin json file's location
     */
    String mixinJson();
    /**
     * The toggle's compatible mod dependencies
     */
    CompatHandling[] dependencies() default {};
    /**
     * Whether this mixin is enabled
     */
    boolean enableWhen() default true;
    /**
     * The condition under which this mixin should be disabled
     */
    String disableWhen() default "";
    /**
     * The action to take upon the mixin failing to load
     */
    FailureAction onFailure() default FailureAction.WARN;
    /**
     * Sent as a message when the mixin fails to load
     */
    String failureMessage() default "";

    /**
     * Adds a comment
     */
    String comment() default "";
}
