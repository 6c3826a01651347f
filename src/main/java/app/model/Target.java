/*
 * Declares a name getter and bind, which accepts any Binding.
 */
package app.model;

public interface Target {
    String getName();

    void bind(Binding binding);
}
