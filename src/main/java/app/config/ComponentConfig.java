// Minimal type for the Lottie internals copied into app/component/ComponentGroup.java.
package app.config;

import app.base.Component;

/** A trim-path description: hidden flag, trim kind, and sources of its start, end and offset values. */
public class ComponentConfig {
    /**
     * Plain mutable values with no checks; they start false and 0 until assigned.
     */
    public boolean flag;
    public int kind;
    public Source firstSource;
    public Source secondSource;
    public Source thirdSource;

    /**
     * Each source yields its value through create, so the three fields can be built separately
     * from one another.
     */
    public interface Source {
        Component create();
    }
}
