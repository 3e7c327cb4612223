/*
 * State holder for pooled objects; the guarded kind records whether its owner is in a pool and
 * throws when one in the pool is used.
 */
package pool;

public abstract class PoolState {

  public static class GuardedPoolState extends PoolState {

    public volatile boolean inPool;

    @Override
    public void checkNotInPool() {
      if (inPool) {
        throw new IllegalStateException("Already released");
      }
    }
  }

  public abstract void checkNotInPool();
}
