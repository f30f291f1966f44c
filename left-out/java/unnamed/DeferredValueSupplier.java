/*
 * Computes package data for its owner on demand, with one computation per kind. Kind 0 validates
 * the owner's module and collects the package's entries into a new list. Kind 1 validates the
 * module and fetches the package's data directly. Any other kind builds a chained scope. Kinds 0
 * and 1 call checkValid before reading the packages source through getValue, so an invalid module
 * fails before any package data is read. The chained-scope branch returns Scopes.EMPTY when the
 * owner's empty-provider reports true; otherwise it sorts the fragments with FragmentComparator
 * and then chains them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeferredValueSupplier implements Function0 {
    public final int kind;
    public final Owner owner;

    public DeferredValueSupplier(Owner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Owner owner = this.owner;
                ma0 moduleDescriptor = owner.module;
                moduleDescriptor.checkValid();
                PackageDataSource packageDataSource = (PackageDataSource) moduleDescriptor.packages.getValue();
                ArrayList arrayList = new ArrayList();
                packageDataSource.collect(owner.fqName, arrayList);
                return arrayList;
            case 1:
                Owner owner2 = this.owner;
                ma0 moduleDescriptor2 = owner2.module;
                moduleDescriptor2.checkValid();
                return ((PackageDataSource) moduleDescriptor2.packages.getValue()).fetch(owner2.fqName);
            default:
                Owner owner3 = this.owner;
                Provider provider = owner3.isEmptyProvider;
                PropertyRef[] propertyRefArr = Owner.properties;
                PropertyRef propertyRef = propertyRefArr[1];
                if (((Boolean) provider.invoke()).booleanValue()) {
                    return Scopes.EMPTY;
                }
                Provider provider2 = owner3.fragmentsProvider;
                PropertyRef propertyRef2 = propertyRefArr[0];
                Iterable iterable = (List) provider2.invoke();
                ArrayList fragments = new ArrayList(Lists.sizeOf(iterable, 10));
                for (PackageRef packageRef : (Iterable<PackageRef>) iterable) {
                    fragments.add(packageRef.getFragment());
                }
                ma0 moduleDescriptor3 = owner3.module;
                XJ fqName = owner3.fqName;
                ArrayList scopes = CollectionUtils.sortedWith(fragments, new FragmentComparator(moduleDescriptor3, fqName));
                // The debug name reads like "package view scope for a.b in <module name>", with
                // the module's getName() at the end.
                return ChannelHelper.chained("package view scope for " + fqName + " in " + moduleDescriptor3.getName(), scopes);
        }
    }
}
