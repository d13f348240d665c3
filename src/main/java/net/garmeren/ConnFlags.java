/*
 * Read and write bit flags; FLAG_ALL combines them as 1 | 2 = 3.
 */
package net.garmeren;

public final class ConnFlags {

    public static int FLAG_READ = 1;

    public static int FLAG_WRITE = 2;

    public static int FLAG_ALL = FLAG_READ | FLAG_WRITE;
}
