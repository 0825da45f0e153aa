/*
 * Static helpers over one shared Random: plain ints and floats, random signs, ints drawn from a
 * lower-bounded range, and arrays of distinct values.
 */
package com.huawei.mediawork.core.tools;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * This class provide methods to create Random value.
 * 
 */
public final class RandomUtil {
    private static final Random mRandom = new Random();

    /**
     * Picking index 0 or 1 from this array yields a random sign of -1 or +1.
     */
    private static final int[] mSymbol = { -1, 1 };

    public static int nextInt() {
        return mRandom.nextInt();
    }

    public static int nextInt(int n) {
        return mRandom.nextInt(n);
    }

    public static int nextIntBetweenOne() {
        return mSymbol[mRandom.nextInt(2)];
    }

    /**
     * Draws from 0 to valueCount inclusive and recurses until the draw is at least postion. For
     * example, postion 3 and valueCount 5 yields 3, 4 or 5. If postion exceeds valueCount, no draw
     * can pass, so the recursion never ends.
     */
    public static int nextIntRange(int postion, int valueCount) {
        int ret = mRandom.nextInt(valueCount + 1);

        if (ret < postion) {
            ret = nextIntRange(postion, valueCount);
        }
        return ret;
    }

    public static float nextFloat() {
        return mRandom.nextFloat();
    }

    public static float nextIntOne() {
        return mSymbol[mRandom.nextInt(2)];
    }

    public static float nextFloatBetweenOne() {
        return mSymbol[mRandom.nextInt(2)] * mRandom.nextFloat();
    }

    /**
     * nextFloat is in [0, 1), so the result lies strictly between -val and val.
     */
    public static float nextFloatBetweenVal(int val) {
        return mSymbol[mRandom.nextInt(2)] * mRandom.nextFloat() * val;
    }

    /**
     * Returns arrayLen distinct values in [0, n). arrayLen above n is rejected because there are
     * not enough distinct values. The order follows HashSet iteration, not the order of the draws.
     */
    public static int[] createRandomArray(int arrayLen, int n) {

        if (arrayLen > n) {
            throw new IllegalArgumentException();
        }
        Set<Integer> set = new HashSet<Integer>();

        while (set.size() < arrayLen) {
            set.add(nextInt(n));
        }
        int[] result = new int[arrayLen];

        for (int i = 0; i < set.size(); i++) {
            result[i] = Integer.valueOf(set.toArray()[i].toString());
        }
        return result;
    }
}
