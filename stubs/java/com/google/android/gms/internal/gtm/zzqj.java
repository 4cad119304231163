// Stand-in for Google Analytics (gtm internals): the protobuf varint size of an int.
package com.google.android.gms.internal.gtm;

public final class zzqj {
    public static int zzbd(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
