/*
 * Read-only random-access list base. Subclasses supply size() and get(int), and lookup, equality,
 * hashing, copying, iteration and subList here are all built from those two. The index-based add,
 * addAll, remove and set always throw UnsupportedOperationException. Every iterator comes from
 * listIterator(int), which checks the index and returns the shared EMPTY_ITERATOR for an empty
 * list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList extends AbstractImmutableCollection implements List, RandomAccess {

  /**
   * Shared by every empty list, so iterating one allocates nothing; it sits at position 0 of
   * EmptyList2.INSTANCE.
   */
  public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(EmptyList2.INSTANCE, 0);

  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object those) {
    // Goes through indexOf, so a null argument always gives false.
    final int index = indexOf(those);
    return (index >= 0);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof List)) {
      return false;
    }
    final List otherList = (List) other;
    final int size = size();
    if (size != otherList.size()) {
      return false;
    }
    // Random-access lists are compared by index and others by walking both iterators in step. A
    // pair matches when it is the same reference or ours.equals(theirs), so null only matches
    // null.
    if (otherList instanceof RandomAccess) {
      for (int i = 0; i < size; i++) {
        final Object element1 = get(i);
        final Object element2 = otherList.get(i);

        if (!(element1 == element2 || (element1 != null && element1.equals(element2)))) {
          return false;
        }
      }
      return true;
    } else {
      final ImmutableListIterator ourIterator = listIterator(0);
      final Iterator theirIterator = otherList.iterator();
      while (ourIterator.hasNext()) {
        if (!theirIterator.hasNext()) {
          return false;
        }
        final Object ours = ourIterator.next();
        final Object theirs = theirIterator.next();
        if (!(ours == theirs || (ours != null && ours.equals(theirs)))) {
          return false;
        }
      }
      // Sizes already match, so this only catches an iterator on the other list that yields more
      // than size() elements.
      return !theirIterator.hasNext();
    }
  }

  @Override
  public final int hashCode() {
    final int max = size();
    int i = 0;
    int hashCode = 1;
    while (i < max) {
      // Same 31-based fold that List.hashCode specifies, so equal lists hash alike; e.g. elements
      // hashing to 2 and 5 give 31*(31*1+2)+5 = 1028. Elements are expected to be non-null here.
      hashCode = 31 * hashCode + get(i).hashCode();
      i++;
    }
    return hashCode;
  }

  @Override
  public int copyInto(Object[] into) {
    // Fills into from index 0 and returns the count, so into needs at least size() slots.
    final int length = size();
    for (int i = 0; i < length; i++) {
      into[i] = get(i);
    }
    return length;
  }

  @Override
  public final int indexOf(Object o) {
    if (o == null) {
      return -1;
    }
    final int max = size();
    int index = 0;
    while (index < max) {
      if (o.equals(get(index))) {
        return index;
      }
      index++;
    }

    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object o) {
    if (o == null) {
      return -1;
    }
    final int max = size();
    // Scans from the end so the highest matching index wins.
    int index = max - 1;
    while (index >= 0) {
      if (o.equals(get(index))) {
        return index;
      }
      index--;
    }

    return -1;
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public AbstractImmutableList subList(int startIndex, int toIndex) {
    // E.g. on a 5-element list, subList(1, 4) gives a 3-element SubList starting at 1, subList(0,
    // 5) returns this, and subList(2, 2) returns the empty singleton.
    Preconditions2.checkRange(startIndex, toIndex, size());

    final int size = toIndex - startIndex;
    if (size == size()) {
      return this;

    } else if (size == 0) {
      return EmptyList2.INSTANCE;

    } else {
      return new SubList(this, startIndex, size);
    }
  }

  @Override
  public final ImmutableListIterator listIterator(int index) {
    final int size = size();
    // index may equal size, which places the iterator after the last element.
    if (index < 0 || index > size) {
      IndexChecks.fail(Preconditions2.indexMessage("index", index, size));
      return null;
    }

    // An empty list can only reach here with index 0, matching EMPTY_ITERATOR's position.
    if (isEmpty()) {
      return EMPTY_ITERATOR;
    } else {
      return new ImmutableListIterator(this, index);
    }
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  public AbstractImmutableList(int sizeHint) {
    super(sizeHint);
  }
}
