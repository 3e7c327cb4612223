/*
 * Pool factory that supplies a new empty ArrayList whenever the pool has none.
 */
package pool;

import java.util.ArrayList;
import java.util.List;

public class ListFactory<T> implements Pools.Factory<List<T>> {

  @Override
  public List<T> create() {
    return new ArrayList<>();
  }
}
