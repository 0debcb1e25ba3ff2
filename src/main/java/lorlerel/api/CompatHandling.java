package lorlerel.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so it can be read reflectively as an element of MixinToggle.dependencies.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CompatHandling {
    /**
     * The Mod Id of the dependency
     */
    String modid();
    /**
     * The name of the dependency
     */
    String modName() default "";
    /**
     * The version range to check for
     */
    String versionRange() default "";
}
