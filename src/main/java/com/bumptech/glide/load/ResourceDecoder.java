package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data the resource will be decoded from.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns true if this decoder will be able to decode the given source data.
     * @param source The source of the data not yet decoded.
     * @param options the specific options for this load
     * @return true if this decoder can decoder the source data
     *
     * @throws IOException if an error occurs reading source data
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns a {@link resource.Resource} decoded from the given source.
     *
     * @param source The source of the data not yet decoded.
     * @param options the specific options for this load
     * @param width The requested width for the decoded resource.
     * @param height The requested height for the decoded resource.
     * @return the decoded resource or null if no resource could be decoded (for example invalid
     * data).
     * @throws IOException If an error occurs reading from the source.
     */
    @SuppressWarnings("ConstantConditions")
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
