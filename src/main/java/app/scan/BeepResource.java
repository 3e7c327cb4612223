package app.scan;

/**
 * Raw sound resource ids.
 */
public final class BeepResource {

  public static final int zxl_beep;

  // Assigned at class initialization so it is not a compile-time constant
  static {
    // Read at run time, so callers see a new value without recompiling.
    zxl_beep = 2131623936;
  }
}
