package app.hls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.DefaultDataSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class EncryptedDataSourceTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = new byte[16];
    private static final byte[] SEGMENT = "a transport stream segment of some forty bytes".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The segment encrypted as HLS AES-128 does it (AES-CBC, PKCS7 padding), stored in a file. */
    private Uri encryptedSegment() throws Exception {
        IV[15] = 7;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        File file = folder.newFile("segment.ts");
        Files.write(file.toPath(), cipher.doFinal(SEGMENT));
        return Uri.fromFile(file);
    }

    private static byte[] readAll(EncryptedDataSource source, Uri uri) throws IOException {
        source.open(new DataSpec(uri));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[7];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
            out.write(buffer, 0, n);
        }
        source.close();
        return out.toByteArray();
    }

    @Test
    public void decryptsSegmentWithKeyAndIv() throws Exception {
        Uri uri = encryptedSegment();
        DefaultDataSource upstream = new DefaultDataSource(RuntimeEnvironment.getApplication(), "test");
        assertArrayEquals(SEGMENT, readAll(new EncryptedDataSource(upstream, KEY, IV.clone()), uri));
    }

    @Test
    public void wrongKeyNeverGivesThePlainText() throws Exception {
        Uri uri = encryptedSegment();
        byte[] wrongKey = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
        DefaultDataSource upstream = new DefaultDataSource(RuntimeEnvironment.getApplication(), "test");
        byte[] result;
        try {
            result = readAll(new EncryptedDataSource(upstream, wrongKey, IV.clone()), uri);
        } catch (IOException badPadding) {
            return;
        }
        assertFalse(Arrays.equals(SEGMENT, result));
    }
}
