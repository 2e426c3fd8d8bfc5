/*
 * Stores byte arrays under string keys as files in the app's no-backup directory; fileFor gives
 * the path that read, write, delete and listPending all use. A write goes to a synced temporary
 * file that atomicMover moves into place, and then dirSync syncs the directory; delete also syncs
 * the directory. acquireLock claims the directory both within the process, through the static
 * lockedPaths set, and across processes, through a file lock. The data methods wrap caught
 * exceptions in StoreException.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One file per entry. Files are named by the SHA-256 of the storage key and
 * written through a temporary file that is synced to disk. Pending keys map
 * directly to pending-<sessionIdHex>.pickle.
 */
public final class PickleFileStore {
    public final File directory;
    public final DirectorySync dirSync;
    public final SuspendFunction2 atomicMover;

    public PickleFileStore(Context context) {
        File noBackupFilesDir = context.getApplicationContext().getNoBackupFilesDir();
        this.directory = noBackupFilesDir;
        this.dirSync = new DirectorySync(5);
        this.atomicMover = new DefaultAtomicMover(29);
    }

    /** Non-reentrant exclusive lock via FileLock on olm-state.lock in the store directory. */
    public final StoreLock acquireLock() {
        // Synchronizing on the shared set makes the check-then-add on lockedPaths atomic for every
        // instance in the process. tryLock reports a lock already held by this same process only
        // by throwing OverlappingFileLockException, which is mapped to LockHeldException below.
        synchronized (lockedPaths) {
            FileChannel channel = null;
            try {
                try {
                    if (!directory.exists() && !directory.mkdirs()) throw new IllegalStateException("Check failed.");
                    File lockFile = new File(directory, "olm-state.lock");
                    // The canonical path is the key in lockedPaths, so two spellings of the same
                    // file count as one lock.
                    File canonical = lockFile.getCanonicalFile();
                    String canonicalPath = canonical.getPath();
                    if (lockedPaths.contains(canonicalPath)) throw new LockHeldException();
                    channel = FileChannel.open(canonical.toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                    FileLock lock = channel.tryLock();
                    if (lock == null) { throw new LockHeldException(); }
                    lockedPaths.add(canonicalPath);
                    return new StoreLock(lock, channel, canonicalPath);
                } catch (OverlappingFileLockException e) {
                    throw new LockHeldException();
                } catch (LockHeldException e) {
                    throw e;
                } catch (Exception e) {
                    // Other failures, including a directory that cannot be created, become
                    // StoreException.
                    throw new StoreException();
                }
            } catch (Throwable e) {
                // the channel is closed only on failure; on success it keeps the lock
                if (channel != null) {
                    try { channel.close(); } catch (Exception ignored) {}
                }
                throw e;
            }
        }
    }

    public final byte[] read(String key) {
        try {
            File file = fileFor(key);
            try {
                return FileIo.readAllBytes(file);
            } catch (FileNotFoundException cause) {
                // FileNotFoundException also covers files that exist but cannot be opened. So null
                // is returned only when the file is really absent, and other cases end as
                // StoreException.
                if (Files.notExists(file.toPath())) return null;
                throw cause;
            }
        } catch (Exception cause) { throw new StoreException(); }
    }

    /** The stored bytes for key, or null when nothing is stored; see read. */
    public final byte[] readBytes(String key) {
        return read(key);
    }

    /** Deletes the entry for key; see delete. */
    public final void remove(String key) {
        delete(key);
    }

    public final void write(String key, byte[] data) {
        File tmp = null;
        try {
            if (!directory.exists() && !directory.mkdirs()) throw new IllegalStateException("Check failed.");
            File dest = fileFor(key);
            tmp = new File(directory, "."+dest.getName()+".tmp");
            FileOutputStream fos = new FileOutputStream(tmp);
            try {
                fos.write(data);
                // Data is forced to disk before the move, so the contents are stored before the
                // file takes the destination name.
                fos.getFD().sync();
            } finally {
                fos.close();
            }
            atomicMover.invoke(tmp, dest);
            // Syncing the directory afterwards makes the new name itself durable.
            dirSync.sync(directory);
        } catch (Exception cause) {
            throw new StoreException();
        } finally {
            // Runs after both success and failure, so a temporary file left behind is removed;
            // errors from this delete are ignored.
            if (tmp != null) { try { tmp.delete(); } catch (Exception ignored) {} }
        }
    }

    public final void delete(String key) {
        try {
            // A missing entry is not an error.
            Files.deleteIfExists(fileFor(key).toPath());
            dirSync.sync(directory);
        } catch (Exception e) {
            throw new StoreException();
        }
    }

    /** Returns the formatted pickle keys of all pending-<sessionIdHex>.pickle files (e.g. ["pending:<hex>", ...]). */
    public final List listPending() {
        try {
            File[] files = directory.listFiles();
            // listFiles gives null when the directory is missing or cannot be read, so a store
            // that was never written to also throws here.
            if (files == null) throw new StoreException();
            ArrayList result = new ArrayList();
            for (File f : files) {
                String name = f.getName();
                Matcher matcher = pendingPattern.pattern.matcher(name);
                RegexMatch match;
                if (!matcher.matches()) { match = null; }
                else { match = new RegexMatch(matcher, name); }
                String key = null;
                if (match != null) {
                    MatchGroupList groups = (MatchGroupList) match.groupValues;
                    if (groups == null) {
                        groups = new MatchGroupList(match);
                        match.groupValues = groups;
                    }
                    // Only group 1, the 64 hex digits, is kept; names that do not match, such as
                    // .tmp files, are skipped.
                    String group1 = (String) groups.get(1);
                    if (group1 != null) key = "pending:" + group1;
                }
                if (key != null) result.add(key);
            }
            return ListUtil.copyOf(result);
        } catch (Exception cause) {
            throw new StoreException();
        }
    }

    public final File fileFor(String key) throws IOException, NoSuchAlgorithmException {
        // Pending keys keep their session id readable in the file name, so listPending can rebuild
        // the key; other keys are hashed and cannot be recovered from their names.
        if (StringExt.startsWith(key, "pending:", false)) {
            String sessionIdHex = TextUtil.removePrefix(key, "pending:");
            // Only exactly 64 lowercase hexadecimal characters are accepted, the same form
            // pendingPattern matches.
            if (!Pattern.compile("[0-9a-f]{64}").matcher(sessionIdHex).matches()) {
                Requirements.fail("Failed requirement.");
                return null;
            }
            return new File(directory, "pending-" + sessionIdHex + ".pickle");
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The key's UTF-8 bytes are hashed, so a string of any length or characters maps to a
        // fixed-length name.
        byte[] hash = digest.digest(StringExt.toUtf8(key));
        String name = ArrayUtil.encode(hash, "", new ByteEncoder((byte) 0, 17), 30);
        return new File(directory, name + ".pickle");
    }

    public static final LinkedHashSet lockedPaths = new LinkedHashSet();
    public static final Regex pendingPattern = new Regex("pending-([0-9a-f]{64})\\.pickle");
}
