/*
 * Enumerates the responses MixinToggle's onFailure can select, defaulting to WARN.
 */
package lorlerel.api;

public enum FailureAction {
    IGNORE,
    WARN,
    ERROR
}
