/*
 * Builds three components from a config's three sources, registers each with the given registry
 * and subscribes itself to their changes, then relays each change to its own listeners. The flag
 * and kind values are copied from the config at construction. Listeners added through addListener
 * receive only changes raised after they are added.
 */
package app.component;

import app.base.Component;
import app.base.ComponentListener;
import app.config.ComponentConfig;
import app.registry.ComponentRegistry;

import java.util.ArrayList;
import java.util.List;

public final class ComponentGroup implements Lifecycle, ComponentListener {
    public final ArrayList listeners = new ArrayList<>();
    public final boolean flag;
    public final int kind;
    public final Component first;
    public final Component second;
    public final Component third;

    public ComponentGroup(ComponentRegistry componentRegistry, ComponentConfig componentGroupConfig) {
        this.flag = componentGroupConfig.flag;
        this.kind = componentGroupConfig.kind;
        this.first = componentGroupConfig.firstSource.create();
        this.second = componentGroupConfig.secondSource.create();
        this.third = componentGroupConfig.thirdSource.create();
        componentRegistry.addComponent(this.first);
        componentRegistry.addComponent(this.second);
        componentRegistry.addComponent(this.third);
        this.first.addListener(this);
        this.second.addListener(this);
        this.third.addListener(this);
    }

    // Forwards the change to every registered listener.
    @Override
    public final void onChanged() {
        // The size is read on each pass, so a listener added during dispatch is still notified in
        // the same pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ComponentListener) this.listeners.get(i)).onChanged();
        }
    }

    /**
     * Ignores list changes; only onChanged is relayed.
     */
    @Override
    public final void onListsChanged(List list, List list2) {
    }

    /**
     * Kept in insertion order; a listener added twice is notified twice.
     */
    public final void addListener(ComponentListener listener) {
        this.listeners.add(listener);
    }
}
