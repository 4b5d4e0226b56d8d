/*
 * Wraps an upstream DataSource and decrypts what it delivers with AES in CBC mode, using a fixed
 * key and IV. open builds a fresh cipher, chains it over a DataSourceInputStream on the upstream
 * and opens the upstream at once; read then pulls decrypted bytes through that chain.
 * cipherInputStream is the shared state: open sets it, read requires it and close clears it, and
 * close is the only place the upstream gets closed. Calls must therefore go open, then read, then
 * close.
 */
package app.hls;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSourceInputStream;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.TransferListener;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedDataSource implements DataSource {
    public final DataSource upstream;
    /**
     * Raw key and IV bytes; each open builds new specs from them, so the same pair applies to
     * every DataSpec.
     */
    public final byte[] iv, key;
    /**
     * Null before open and after close; read requires it to be non-null.
     */
    @Nullable
    public CipherInputStream cipherInputStream;

    /** Creates a new EncryptedDataSource with the given upstream DataSource and decryption config. */
    public EncryptedDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(Objects.requireNonNull(transferListener));
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        final Cipher cipher;
        try {
            // A failed cipher lookup is rethrown unchecked as RuntimeException rather than as the
            // IOException that open declares.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }

        SecretKeySpec key = new SecretKeySpec(this.key, "AES");
        IvParameterSpec iv = new IvParameterSpec(this.iv);
        try {
            // AES needs a 16, 24 or 32 byte key and CBC needs a 16 byte IV; other lengths fail
            // here and surface as RuntimeException.
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }

        DataSourceInputStream inputStream = new DataSourceInputStream(upstream, dataSpec);
        // A new Cipher for each open means no chaining state is carried from one open to the next.
        cipherInputStream = new CipherInputStream(inputStream, cipher);
        // Opens the upstream source if it is not open yet.
        if (!inputStream.opened) {
            // Opening directly and setting opened keeps the stream from opening the upstream a
            // second time on the first read; the length the upstream returns is discarded.
            inputStream.dataSource.open(inputStream.dataSpec);
            inputStream.opened = true;
        }

        // The decrypted length is unknown.
        return -1;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        Objects.requireNonNull(cipherInputStream);
        int bytesRead = cipherInputStream.read(target, offset, length);
        // A negative count from the stream at end of data becomes C.RESULT_END_OF_INPUT, the
        // DataSource end signal.
        return bytesRead < 0 ? C.RESULT_END_OF_INPUT : bytesRead;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    @Nullable
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        // Close acts only after open, so a repeated close does nothing. The cipher stream is
        // dropped rather than closed, and the upstream is closed directly.
        if (cipherInputStream != null) {
            cipherInputStream = null;
            upstream.close();
        }
    }
}
