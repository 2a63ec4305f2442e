/*
 * Decodes an int bitmask into thirteen booleans, bit0 to bit12, all fixed in the constructor. Bits
 * above 12 stay in flags but have no boolean of their own.
 */
package app.ads;

import androidx.annotation.NonNull;

public class FlagSet {

    /**
     * 1 << 12 is 4096, so only bit12 is true; SMALL is 1 << 6 = 64, so only bit6 is true.
     */
    @NonNull
    public final static FlagSet LARGE = new FlagSet(1 << 12);
    @NonNull
    public final static FlagSet SMALL = new FlagSet(1 << 6);

    public final int flags;
    public final boolean bit0;
    public final boolean bit1;
    public final boolean bit2;
    public final boolean bit3;
    public final boolean bit4;
    public final boolean bit5;
    public final boolean bit6;
    public final boolean bit7;
    public final boolean bit8;
    public final boolean bit9;
    public final boolean bit10;
    public final boolean bit11;
    public final boolean bit12;

    public FlagSet(int flags) {
        this.flags = flags;
        // Each test masks one bit and compares it to the mask. For example, flags 5 (binary 101)
        // sets bit0 and bit2, and -1 sets all thirteen.
        bit0 = (flags & (1 << 0)) == (1 << 0);
        bit1 = (flags & (1 << 1)) == (1 << 1);
        bit2 = (flags & (1 << 2)) == (1 << 2);
        bit3 = (flags & (1 << 3)) == (1 << 3);
        bit4 = (flags & (1 << 4)) == (1 << 4);
        bit5 = (flags & (1 << 5)) == (1 << 5);
        bit6 = (flags & (1 << 6)) == (1 << 6);
        bit7 = (flags & (1 << 7)) == (1 << 7);
        bit8 = (flags & (1 << 8)) == (1 << 8);
        bit9 = (flags & (1 << 9)) == (1 << 9);
        bit10 = (flags & (1 << 10)) == (1 << 10);
        bit11 = (flags & (1 << 11)) == (1 << 11);
        bit12 = (flags & (1 << 12)) == (1 << 12);
    }

    @NonNull
    public static FlagSet of(int flags) {
        return new FlagSet(flags);
    }

    public int getFlags() {
        return flags;
    }

}
