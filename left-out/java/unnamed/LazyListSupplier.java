/*
 * Lazily loads a list for the owner's current key. On invoke it resolves the key, fetches from the
 * store's repository and returns a list, never null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyListSupplier implements Function0 {
    public final LookupOwner owner;
    public final boolean useFlag;
    public final ListRequest request;

    public LazyListSupplier(LookupOwner owner, boolean useFlag, ListRequest request) {
        this.owner = owner;
        this.useFlag = useFlag;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        LookupOwner lookupOwner = this.owner;
        // The state's key is cast to KeyDescriptor. If no key is found, the result is the empty
        // list.
        LookupKey foundKey = lookupOwner.findKey((KeyDescriptor) lookupOwner.state.key);
        List list;
        if (foundKey != null) {
            boolean fetchAll = this.useFlag;
            ListRequest listRequest = this.request;
            LookupState state = lookupOwner.state;
            // useFlag picks fetchAll over fetch, and both calls take the same key and request.
            if (fetchAll) {
                list = ListConversions.toList(((StoreContext) state.store).repository.fetchAll(foundKey, listRequest));
            } else {
                list = ListConversions.toList(((StoreContext) state.store).repository.fetch(foundKey, listRequest));
            }
        } else {
            list = null;
        }
        return list == null ? EmptyItemList.EMPTY : list;
    }
}
