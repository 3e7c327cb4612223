/*
 * Empties each released list, so a pooled list comes back with no elements.
 */
package pool;

import java.util.List;

public class ListResetter<T> implements Pools.Resetter<List<T>> {

  @Override
  public void reset(List<T> object) {
    object.clear();
  }
}
