package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Utility classes for accessing the methods in {@link ImageHeaderParser} which either don't have
 * direct equivalents in {@link ImageHeaderParser} or which are much easier to implement using a
 * list of parsers.
 */
public final class ImageHeaderParserUtils {

  // Read limit used when marking a stream before the parsers read its header.
  private static final int MARK_POSITION = 5 * 1024 * 1024;

  /**
   * Interface for getting the orientation of some resource.
   */
  public interface OrientationParser {
    /**
     * Strategy that reads the orientation from one parser over one particular source.
     */
    int parseOrientation(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Interface for getting the type of some resource.
   */
  public interface TypeParser {
    /**
     * Strategy that reads the image type from one parser over one particular source.
     */
    ImageType parseType(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns the orientation part of the exif header for the given header or
   * {@link com.bumptech.glide.load.ImageHeaderParser#UNKNOWN_ORIENTATION} if none is found.
   *
   * @param parsers The ordered list of image header parsers to use to read the
   *               orientation.
   */
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool
  ) throws IOException {
    return applyOrientationParser(parsers, new OrientationParser() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        // Each parser reads through a fresh stream over the rewound descriptor, so no parser sees
        // another parser's read position.
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          // Rewinds again after closing, so the descriptor is back at its start for the next
          // parser or the caller.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Returns the orientation part of the exif header for the given header or
   * {@link com.bumptech.glide.load.ImageHeaderParser#UNKNOWN_ORIENTATION} if none is found.
   *
   * @param parsers The ordered list of image header parsers to use to read the
   *               orientation.
   * @param is The inputstream that may contain an exif header.
   * @param byteArrayPool A byte pool to use to allocate byte arrays.
   */
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is,
      @NonNull final ArrayPool byteArrayPool
  ) throws IOException {
    // A null stream gives UNKNOWN_ORIENTATION without consulting any parser.
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // Parsers are rewound with mark and reset, so a stream without mark support is wrapped first.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Marked once before any parser runs, so every reset below returns to this same start. 5 *
    // 1024 * 1024 = 5,242,880 bytes; a parser that reads past that limit may make reset throw.
    is.mark(MARK_POSITION);
    final InputStream nonNullIs = is;
    return applyOrientationParser(parsers, new OrientationParser() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(nonNullIs, byteArrayPool);
        } finally {
          // Runs even when the parser throws or returns, so the next parser and the caller start
          // again from the marked position.
          nonNullIs.reset();
        }
      }
    });
  }

  /**
   * Tries parsers in list order and returns the first result other than UNKNOWN_ORIENTATION. An
   * empty list gives UNKNOWN_ORIENTATION. An IOException from any parser stops the loop and
   * propagates.
   */
  public static int applyOrientationParser(List<ImageHeaderParser> parsers,
      OrientationParser parser) throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser imageHeaderParser = parsers.get(i);
      int orientation = parser.parseOrientation(imageHeaderParser);
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /**
   * Returns the type from the image header.
   *
   * @param parsers The ordered list of image header parsers to use to read the
   *               type.
   * @param rewinder A rewinder for returning to the inputstream fetched using the
   *               {@link ParcelFileDescriptor}.
   * @param byteArrayPool A byte pool to use to allocate byte arrays.
   */
  @NonNull
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool
  ) throws IOException {
    return applyTypeParser(parsers, new TypeParser() {
      @Override
      public ImageType parseType(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        // Same fresh-stream-per-parser and rewind-afterwards scheme as getOrientation.
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Returns the type from the image header.
   *
   * @param parsers The ordered list of image header parsers to use to read the
   *               type.
   * @param is The InputStream to read the image header from.
   * @param byteArrayPool A byte pool to use to allocate byte arrays.
   */
  @NonNull
  public static ImageType getType(
          @NonNull List<ImageHeaderParser> parsers,
          @Nullable InputStream is,
          @NonNull final ArrayPool byteArrayPool
  ) throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    is.mark(MARK_POSITION);
    final InputStream nonNullIs = is;
    return applyTypeParser(parsers, new TypeParser() {
      @Override
      public ImageType parseType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(nonNullIs);
        } finally {
          nonNullIs.reset();
        }
      }
    });
  }

  /**
   * Returns the type from the image header.
   *
   * @param parsers The ordered list of image header parsers to use to read the
   *               type.
   * @param buffer The data to read the image header from.
   */
  @NonNull
  public static ImageType getType(
          @NonNull List<ImageHeaderParser> parsers,
          @Nullable final ByteBuffer buffer
  ) throws IOException {
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }

    // The same buffer object goes to every parser; nothing here restores its position between
    // parsers.
    return applyTypeParser(parsers, new TypeParser() {
      @Override
      public ImageType parseType(ImageHeaderParser parser) throws IOException {
        return parser.getType(buffer);
      }
    });
  }

  /**
   * Same first-non-UNKNOWN rule as applyOrientationParser, applied to image types; an empty list
   * gives UNKNOWN.
   */
  @NonNull
  public static ImageType applyTypeParser(
          @NonNull List<ImageHeaderParser> parsers,
          TypeParser parser
  ) throws IOException {
    //noinspection ForLoopReplaceableByForEach
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser imageHeaderParser = parsers.get(i);
      ImageType result = parser.parseType(imageHeaderParser);
      if (result != ImageType.UNKNOWN) {
        return result;
      }
    }
    return ImageType.UNKNOWN;
  }
}
