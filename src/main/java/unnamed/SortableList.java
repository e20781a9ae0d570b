/*
 * List extended with copy, getItem, an observer setter and a List view.
 */
package unnamed;

import java.util.List;

public interface SortableList extends List {
    SortableList copy();

    Object getItem(final int index);

    void setObserver(final ListObserver listener);

    List asList();
}
