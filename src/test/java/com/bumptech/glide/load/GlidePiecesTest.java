/*
 * Checks two pieces of the image-loading layer with plain JUnit: finding an image's type from the
 * first bytes of a stream through the library's default header parser, and writing signature keys
 * into a disk-cache digest. Digests are compared to show that equal values make equal cache keys
 * and different values make different ones.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import app.signature.ObjectKey;
import app.signature.UiModeSignature;

import org.junit.Test;

public class GlidePiecesTest {

    private static final List<ImageHeaderParser> PARSERS =
            Collections.singletonList(new DefaultImageHeaderParser());

    /**
     * Each check gets a new LruArrayPool, so no buffers are shared between checks.
     */
    private static ImageHeaderParser.ImageType typeOf(byte[] bytes) throws Exception {
        return ImageHeaderParserUtils.getType(PARSERS, new ByteArrayInputStream(bytes),
                new LruArrayPool());
    }

    @Test
    public void readsTheTypeOfPngAndJpegHeaders() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
                0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0, 0, 0, 0, 0};
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0,
                1, 1, 0, 0, 1, 0, 1, 0, 0, (byte) 0xFF, (byte) 0xD9};
        assertEquals(ImageHeaderParser.ImageType.PNG, typeOf(png));
        assertEquals(ImageHeaderParser.ImageType.JPEG, typeOf(jpeg));
        // A null stream yields UNKNOWN instead of throwing.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN,
                ImageHeaderParserUtils.getType(PARSERS, (java.io.InputStream) null, new LruArrayPool()));
    }

    /**
     * Feeds the key into SHA-256 and returns the hash, so two keys compare equal here exactly when
     * they wrote the same bytes, barring collisions.
     */
    private static byte[] digest(Key key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    public void signatureCacheKeyChangesWithItsValue() throws Exception {
        assertArrayEquals(digest(new ObjectKey("v1")), digest(new ObjectKey("v1")));
        assertFalse(java.util.Arrays.equals(digest(new ObjectKey("v1")), digest(new ObjectKey("v2"))));
        Key version = new ObjectKey("1.0");
        // The same version key with 16 and then 32 gives different digests, so the number is part
        // of the cache key; equal arguments also make equal objects.
        assertFalse(java.util.Arrays.equals(digest(new UiModeSignature(16, version)),
                digest(new UiModeSignature(32, version))));
        assertEquals(new UiModeSignature(16, version), new UiModeSignature(16, version));
    }
}
