/*
 * Indexes a Java class model's methods, fields and record components by name after filtering them,
 * and answers name lookups from those maps. The constructor builds all three maps eagerly. Methods
 * are filtered through lookup, while fields and record components go through predicate directly.
 * The method-name and field-name getters filter the source again on each call, whereas record
 * component names come from the map's key view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MemberIndex implements DeclaredMembers {

    public final IndexedLambda lookup;
    public final LinkedHashMap itemsByKey;
    public final LinkedHashMap nodesByKey;
    public final LinkedHashMap entriesByKey;
    public final JavaClassModel source;
    public final Invokable predicate;

    public MemberIndex(JavaClassModel source, Invokable predicate) {
        this.source = source;
        this.predicate = predicate;
        // Created first because the method filter below uses it; it receives this instance before
        // any of the maps is assigned.
        this.lookup = new IndexedLambda(8, this);

        // methods passing the filter, grouped by name
        List l = source.getMethods();
        FilteringSequence h = SequenceUtils.filter(new IterableSequence(1, l), this.lookup);
        LinkedHashMap res = new LinkedHashMap();
        FilteringIterator itr = new FilteringIterator(h);
        while (itr.hasNext()) {
            Object it = itr.next();
            SymbolName key = ((JavaMethodModel) it).getName();
            // Methods that share a name, such as overloads, are appended to one list in source
            // order.
            Object list = res.get(key);
            if (list == null) {
                list = new ArrayList();
                res.put(key, list);
            }
            ((List) list).add(it);
        }
        itemsByKey = res;

        List funcs = this.source.getFields();
        FilteringSequence h1 = SequenceUtils.filter(new IterableSequence(1, funcs), this.predicate);
        LinkedHashMap result2 = new LinkedHashMap();
        FilteringIterator itr2 = new FilteringIterator(h1);
        while (itr2.hasNext()) {
            Object field = itr2.next();
            // A later field with the same name replaces the earlier entry.
            result2.put(((JavaFieldModel) field).getName(), field);
        }
        nodesByKey = result2;

        ArrayList members = this.source.getRecordComponents();
        Invokable filter = this.predicate;
        ArrayList members2 = new ArrayList();

        for (Object item : members) {
            if (((Boolean) filter.invoke(item))) {
                members2.add(item);
            }
        }

        // The map is sized from the filtered count, but any computed capacity below 16 is raised
        // to 16.
        int capacity = MapSizing.capacityFor(IterableSizing.sizeOrDefault(members2, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap map = new LinkedHashMap(capacity);
        for (Object element : members2) {
            map.put(((JavaRecordComponentModel) element).getName(), element);
        }

        entriesByKey = map;
    }

    @Override
    public final Collection findMethodsByName(SymbolName name) {
        Collection items = (Collection) this.itemsByKey.get(name);
        // A name with no methods yields the shared empty list, never null.
        return items == null ? (Collection) EmptyListImpl.INSTANCE : items;
    }

    @Override
    public final Set getMethodNames() {
        List l = source.getMethods();
        FilteringSequence h = SequenceUtils.filter(new IterableSequence(1, l), lookup);
        LinkedHashSet result = new LinkedHashSet();
        FilteringIterator itr = new FilteringIterator(h);
        while (itr.hasNext()) {
            result.add(((JavaMethodModel) itr.next()).getName());
        }
        return result;
    }

    @Override
    public final JavaFieldModel findFieldByName(SymbolName name) {
        // Returns null when no filtered field has that name.
        return (JavaFieldModel) this.nodesByKey.get(name);
    }

    @Override
    public final Set getRecordComponentNames() {
        // Returns the map's key view, in insertion order.
        return entriesByKey.keySet();
    }

    @Override
    public final Set getFieldNames() {
        List l = source.getFields();
        FilteringSequence h = SequenceUtils.filter(new IterableSequence(1, l), predicate);
        LinkedHashSet result = new LinkedHashSet();
        FilteringIterator itr = new FilteringIterator(h);
        while (itr.hasNext()) {
            result.add(((JavaFieldModel) itr.next()).getName());
        }
        return result;
    }

    @Override
    public final JavaRecordComponentModel findRecordComponentByName(SymbolName name) {
        // Returns null when no filtered record component has that name.
        return (JavaRecordComponentModel) this.entriesByKey.get(name);
    }
}
