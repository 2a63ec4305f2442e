/*
 * A Glide Key singleton that adds nothing to the disk cache digest, for loads that need no extra
 * signature.
 */
package app.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature instance = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return instance;
    }

    /**
     * Writes no bytes, so the digest stays as it was.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
