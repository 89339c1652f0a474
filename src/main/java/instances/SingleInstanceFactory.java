// Forwards the name the code uses to org.koin.core.instance.SingleInstanceFactory.
package instances;

import definitions.BeanDefinition;

public final class SingleInstanceFactory {
    public final BeanDefinition definition;
    public final org.koin.core.instance.SingleInstanceFactory factory;

    public SingleInstanceFactory(BeanDefinition definition) {
        this.definition = definition;
        // Both objects are kept because ModuleDsl.Mappings.put reads the secondary types from
        // definition and registers factory, the Koin factory built once here from the inner
        // definition.
        this.factory = new org.koin.core.instance.SingleInstanceFactory(definition.definition);
    }
}
