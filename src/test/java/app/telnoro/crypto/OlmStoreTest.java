package app.telnoro.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.device.AndroidKeyStoreProvider;
import unnamed.AccountKeys;
import unnamed.CryptoStoreException;
import unnamed.EncryptedMessage;
import unnamed.GroupSession;
import unnamed.OlmCryptoStore;
import unnamed.AndroidCompat;
import unnamed.PickleFileStore;
import unnamed.SessionRef;
import unnamed.SessionResult;
import unnamed.StoreScope;

/**
 * Two devices, A and B, each with its own OlmCryptoStore over pickle files on the native
 * telnoro_olm library, the files encrypted under the (stand-in) Android Keystore key. The store
 * needs nothing of the app graph, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlmStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File dirA;
    private File dirB;
    private OlmCryptoStore storeA;
    private OlmCryptoStore storeB;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        AndroidKeyStoreProvider.forgetKeys();
        dirA = folder.newFolder("device-a");
        dirB = folder.newFolder("device-b");
        storeA = open(dirA);
        storeB = open(dirB);
    }

    @After
    public void tearDown() throws Exception {
        storeA.close();
        storeB.close();
    }

    @Test
    public void sessionCarriesMessagesBothWaysAndSurvivesReopening() throws Exception {
        // A claims B's identity key and one of its one-time keys, opens the session and writes.
        AccountKeys keysB = storeB.getPrekey();
        String identityA = storeA.getPrekey().identityKey;
        SessionRef sessionA = storeA.getSession(keysB.identityKey, (String) keysB.oneTimeKeys.get(0));
        EncryptedMessage first = storeA.createInboundSession(sessionA, utf8("Szia B!"));
        assertEquals(0, first.type);

        // B opens the inbound session from the pre-key message and reads it.
        GroupSession inbound = storeB.getGroupSession(identityA, first);
        assertEquals("Szia B!", text(inbound.plaintext));
        assertEquals(sessionA.id, inbound.session.id);
        storeB.discardPrekey(inbound.pendingId);
        assertTrue(storeB.listSessions().isEmpty());

        // B answers in that session and A reads the answer.
        EncryptedMessage answer = storeB.createInboundSession(inbound.session, utf8("Szia A!"));
        assertEquals(1, answer.type);
        SessionResult read = storeA.createOutboundSession(sessionA, answer);
        assertEquals("Szia A!", text(read.plaintext));
        storeA.discardPrekey(read.pendingId);

        // Both stores are opened again from their pickle files; the session still works.
        storeA.close();
        storeB.close();
        storeA = open(dirA);
        storeB = open(dirB);
        assertEquals(identityA, storeA.getPrekey().identityKey);
        EncryptedMessage later = storeA.createInboundSession(sessionA, utf8("Még itt vagyok."));
        assertEquals(1, later.type);
        SessionResult readLater = storeB.createOutboundSession(inbound.session, later);
        assertEquals("Még itt vagyok.", text(readLater.plaintext));
        // Until it is discarded, the plaintext stays pending and a repeat gives it back unchanged.
        assertArrayEquals(readLater.plaintext, storeB.createOutboundSession(inbound.session, later).plaintext);
        assertEquals(1, storeB.listSessions().size());
    }

    @Test
    public void tamperedCiphertextFailsWithTheStoreError() {
        AccountKeys keysB = storeB.getPrekey();
        String identityA = storeA.getPrekey().identityKey;
        SessionRef sessionA = storeA.getSession(keysB.identityKey, (String) keysB.oneTimeKeys.get(0));
        GroupSession inbound = storeB.getGroupSession(identityA, storeA.createInboundSession(sessionA, utf8("egy")));
        EncryptedMessage answer = storeB.createInboundSession(inbound.session, utf8("kettő"));

        byte[] body = answer.body.clone();
        int middle = body.length / 2;
        body[middle] = (byte) (body[middle] == 'A' ? 'B' : 'A');
        EncryptedMessage tampered = new EncryptedMessage(answer.type, body);

        assertThrows(CryptoStoreException.class, () -> storeA.createOutboundSession(sessionA, tampered));
        // The session is unharmed: the untouched message still decrypts.
        assertEquals("kettő", text(storeA.createOutboundSession(sessionA, answer).plaintext));
    }

    private static OlmCryptoStore open(File directory) {
        return new OlmCryptoStore(new StoreScope(), new AndroidCompat(0), new PickleFileStore(new DeviceContext(directory)));
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The app context of one device: its no-backup files live in the given directory. */
    private static final class DeviceContext extends ContextWrapper {
        private final File noBackupDir;

        DeviceContext(File noBackupDir) {
            super(ApplicationProvider.getApplicationContext());
            this.noBackupDir = noBackupDir;
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }

        @Override
        public File getNoBackupFilesDir() {
            return noBackupDir;
        }
    }
}
