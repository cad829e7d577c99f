package com.wellebex.winner.tools;

/** Whether the heap has room to keep another page cached. */
public final class MemoryManager {

    /** Pages are cached while less than three quarters of the heap is in use. */
    private static final double MAX_USED = 0.75;

    private MemoryManager() {
    }

    public static boolean hasEnoughMemory() {
        Runtime rt = Runtime.getRuntime();
        long used = rt.totalMemory() - rt.freeMemory();
        return used < rt.maxMemory() * MAX_USED;
    }
}
