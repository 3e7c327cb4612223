package app.scan;

/**
 * Filter that decides whether a string is accepted.
 */
public interface StringFilter {

  /**
   * @return true if the string is accepted, false otherwise
   */
  boolean accept(String s);

}
