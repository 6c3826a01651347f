/*
 * An empty interface; any implementation can be passed to Target.bind.
 */
package app.model;

public interface Binding {
}
