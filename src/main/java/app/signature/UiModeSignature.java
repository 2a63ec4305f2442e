/*
 * Combines the app version signature with the night-mode bits of the current configuration, so one
 * resource loaded in light and dark mode gets separate Glide cache entries. fromContext builds the
 * key, and updateDiskCacheKey feeds the version key into the digest first and then the mode as
 * four bytes.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

public final class UiModeSignature implements Key {

    public final int uiMode;
    public final Key signature;

    public UiModeSignature(int uiMode, Key signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    @NonNull
    public static Key fromContext(@NonNull Context context) {
        Key signature = AppVersionSignature.getSignature(context);
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so a change in the mode type
        // alone gives the same key.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        signature.updateDiskCacheKey(messageDigest);
        // Integer.SIZE / Byte.SIZE is 32 / 8 = 4 bytes, big-endian by ByteBuffer default;
        // UI_MODE_NIGHT_YES (0x20) becomes 00 00 00 20 after the version bytes, and swapping the
        // order would change every digest.
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            // Compares the same two parts that hashCode combines, so equal keys always hash alike.
            return uiMode == other.uiMode && signature.equals(other.signature);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Util.hashCode(signature, uiMode);
    }
}
