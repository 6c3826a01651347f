/*
 * Target with a fixed name: getName returns it, and bind does nothing with the binding.
 */
package app.model;

/**
 * Target identified only by its name
 */
public final class NamedTarget implements Target {
    public final String name;

    public NamedTarget(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void bind(Binding binding) {
    }
}
