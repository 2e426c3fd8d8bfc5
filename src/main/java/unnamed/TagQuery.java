package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Kind 17: the ids of the unfinished work specs carrying a tag. */
public final class TagQuery {
    public final String tag;
    public final int kind;

    public TagQuery(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    public List<String> run(WorkDatabase database) {
        return database.workSpecDao().getUnfinishedWorkWithTag(tag);
    }
}
