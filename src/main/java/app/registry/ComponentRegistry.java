// Minimal type for the Lottie internals copied into app/component/ComponentGroup.java.
package app.registry;

import app.base.Component;

import java.util.ArrayList;
import java.util.List;

/** A layer that keeps the animations of its content. */
public class ComponentRegistry {
    public final List<Component> components = new ArrayList<>();

    /**
     * Appends with no check for duplicates or null, so adding the same component twice keeps two
     * entries, in the order they were added.
     */
    public void addComponent(Component component) {
        components.add(component);
    }
}
