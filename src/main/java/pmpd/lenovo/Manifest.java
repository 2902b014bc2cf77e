/*
 * Holds two custom permission name strings, READ and WRITE, as compile-time constants that code
 * can reference.
 */
package pmpd.lenovo;

public final class Manifest {
  public static final class permission {
    public static final String READ = "com.obteto.dmap.lenovo.READ";
    public static final String WRITE = "com.obteto.dmap.lenovo.WRITE";
  }
}
