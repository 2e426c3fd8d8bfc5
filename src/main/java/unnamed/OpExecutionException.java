/*
 * Runtime exception for a failed operation, carrying its number, two OpLists and an OpContext. The
 * message is built only when getMessage runs: every operation from PreviousOpsGenerator is
 * collected, cut to the last 50, joined with newlines and placed under a "Failed to execute op
 * number N:" line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class OpExecutionException extends RuntimeException {
  public final int opNumber;
  public final OpList first;
  public final OpList second;
  public final OpContext connection;

  public OpExecutionException(OpList from, OpList to, OpContext connection, int opNumber, Exception e) {
    super(e);
    this.first = from;
    this.second = to;
    this.connection = connection;
    this.opNumber = opNumber;

  }

  @Override
  public final String getMessage() {
    final int prevContextCount = 50;

    // Drains the whole sequence; no operations give the empty singleton and one gives a singleton
    // list.
    SequenceIterator ops = SequenceBuilders.iterator(new PreviousOpsGenerator(this, null));
    List allOps;
    if (!ops.hasNext()) {
      allOps = EmptyItems.INSTANCE;
    } else {
      Object firstOp = ops.next();
      if (!ops.hasNext()) {
        allOps = Lists.singleton(firstOp);
      } else {
        ArrayList list = new ArrayList<>();
        list.add(firstOp);
        while (ops.hasNext()) {
          list.add(ops.next());
        }
        allOps = list;
      }
    }

    // Keeps only the last operations.
    final int size = allOps.size();
    final List previousContext;
    // E.g. with 120 operations only indices 70 to 119 are kept; with 30 all are kept.
    if (prevContextCount >= size) {
      previousContext = CollectionOps.toList(allOps);
    } else {
      ArrayList lastOps = new ArrayList<>(prevContextCount);
      if (allOps instanceof RandomAccess) {
        for (int i = size - prevContextCount; i < size; i++) {
          lastOps.add(allOps.get(i));
        }
      } else {
        Iterator iterator = allOps.listIterator(size - prevContextCount);
        while (iterator.hasNext()) {
          lastOps.add(iterator.next());
        }
      }
      previousContext = lastOps;
    }

    final String previousOpsString = CollectionOps.joinToString(previousContext, "\n", null, null, null, 62);
    return MarginText.trimMargin(
        "\n            |Failed to execute op number "
            + opNumber
            + ":\n            |"
            + previousOpsString
            + "\n            "

    );
  }
}
