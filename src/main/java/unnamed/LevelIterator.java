/*
 * Walks a tree of LevelNode objects depth first. It keeps one LevelCursor per depth in levels and,
 * in depth, the index of the cursor that yields the next element. Each node's buffer holds its own
 * entries in the first 2 * bitCount(dataMap) slots and its child nodes after them. advance,
 * through seekLevel, moves to the next cursor that has entries or clears hasMore, and next reads
 * from that cursor before advancing again.
 */
package unnamed;

import java.util.Iterator;

public abstract class LevelIterator implements Iterator, ReadOnlyMarker {
   public final LevelCursor[] levels;
   public boolean hasMore;
   public int depth;

   public LevelIterator(LevelNode level, LevelCursor[] levels) {
      this.levels = levels;
      this.hasMore = true;
      // The constructor primes the root cursor and calls advance, so hasNext is already right
      // before the first next call, even for a root with no entries.
      levels[0].reset(level.buffer, Integer.bitCount(level.dataMap) * 2, 0);
      this.depth = 0;
      this.advance();
   }

   /** Moves to the next level that still has entries, or marks the iteration as finished. */
   public final void advance() {
      int found = this.depth;
      LevelCursor cursor = this.levels[found];
      if (cursor.index < cursor.dataSize) {
         return;
      }

      int level = found;

      while(-1 < level) {
         found = this.seekLevel(level);
         if (found == -1) {
            cursor = this.levels[level];
            int index = cursor.index;
            Object[] children = cursor.buffer;
            // The subtree under the current child had no entries, so step to the next child at
            // this level and search again.
            if (index < children.length) {
               cursor.index = index + 1;
               found = this.seekLevel(level);
            }
         }

         if (found != -1) {
            this.depth = found;
            return;
         }

         // This level is exhausted: move the parent past the child just finished, and empty this
         // cursor before going up.
         if (level > 0) {
            cursor = this.levels[level - 1];
            int index = cursor.index;
            cursor.index = index + 1;
         }

         this.levels[level].reset(LevelNode.EMPTY.buffer, 0, 0);
         --level;
      }

      this.hasMore = false;
   }

   /** Descends from the given level to the first level with entries; returns -1 if there is none. */
   public final int seekLevel(int level) {
      LevelCursor[] cursors = this.levels;
      LevelCursor cursor = cursors[level];
      if (cursor.index < cursor.dataSize) {
         return level;
      } else {
         Object[] children = cursor.buffer;
         if (cursor.index < children.length) {
            LevelNode node = (LevelNode) children[cursor.index];
            // at the last level the whole buffer is taken
            if (level == 6) {
               // Cursors up to index 7 are reset here, so levels needs at least eight entries.
               cursors[level + 1].reset(node.buffer, node.buffer.length, 0);
            } else {
               cursors[level + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
            }

            return this.seekLevel(level + 1);
         } else {
            return -1;
         }
      }
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public Object next() {
      if (!this.hasMore) {
         Iteration.throwNoSuchElement();
         return null;
      }

      Object result = this.levels[this.depth].next();
      this.advance();
      return result;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
