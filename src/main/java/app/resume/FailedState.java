/*
 * Holds a Throwable; the failure test expects one in state after a task throws.
 */
package app.resume;

public record FailedState(Throwable cause) {
}
