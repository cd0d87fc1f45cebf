package com.microsoft.clarity.e;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class Y_2 implements Comparator {
    // Arguments are swapped so that larger values come first.
    @Override
    public final int compare(Object t1, Object t2) {
        // Both arguments must be V_2; with the swap, null values sort last.
        return ComparisonsKt.compareValues(((V_2) t2).a, ((V_2) t1).a);
    }
}
