/*
 * Builds pools on androidx SynchronizedPool whose acquire never returns an empty result.
 * FactoryPool wraps a delegate, builds a new object from its factory when the delegate has none,
 * and runs a resetter on each released object. Poolable objects get their GuardedPoolState flag
 * cleared on acquire and set on release, so checkNotInPool can catch use after release. Two
 * helpers assemble such pools, one for Poolable types and one for lists.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import com.base.text.util.StringUtils;

import java.util.List;

public final class Pools {

  public interface Poolable {
    PoolState getStateHolder();
  }

  public interface Factory<T> {
    T create();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Shared resetter that leaves released objects untouched; create uses it.
   */
  public static final Resetter<Object> noOpResetter =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * Wraps a delegate pool. When the delegate is empty, acquire builds a new object instead of
   * returning null. For Poolable objects, the state holder must be a GuardedPoolState, or the
   * cast throws.
   */
  public static final class FactoryPool<T> implements Pool<T> {
    public final Pool<T> delegate;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
      this.delegate = delegate;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // Reuses a pooled object when there is one; a newly built one is logged under the
      // FactoryPools tag only when verbose logging is enabled for that tag.
      T result = delegate.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", StringUtils.builderOf("Created new ").append(result.getClass()).toString());
        }
      }
      // The flag is cleared for reused and new objects alike, so an acquired Poolable then passes
      // checkNotInPool.
      if (result instanceof Poolable) {
        ((PoolState.GuardedPoolState) ((Poolable) result).getStateHolder()).inPool = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set before the reset and the delegate release, and it stays set even when a
      // full delegate declines the instance; the delegate's answer is what gets returned.
      if (instance instanceof Poolable) {
        ((PoolState.GuardedPoolState) ((Poolable) instance).getStateHolder()).inPool = true;
      }
      resetter.reset(instance);
      return delegate.release(instance);
    }
  }

  private static final int DEFAULT_POOL_SIZE = 20;

  /**
   * Keeps up to poolSize spare Poolable objects and has no reset step, so callers clear state
   * themselves.
   */
  public static <T extends Poolable> Pool<T> create(int poolSize, Factory<T> factory) {
    final SynchronizedPool<T> pool = new SynchronizedPool<T>(poolSize);
    final Resetter resetter = noOpResetter;
    return new FactoryPool<T>(pool, factory, resetter);
  }

  /**
   * Keeps up to 20 spare lists, each cleared on release, so an acquired list starts empty.
   */
  public static <T> Pool<List<T>> createListPool() {
    final SynchronizedPool<List<T>> pool = new SynchronizedPool<>(DEFAULT_POOL_SIZE);
    final Factory<List<T>> factory = new ListFactory<>();
    final Resetter<List<T>> resetter = new ListResetter<>();
    return new FactoryPool<>(pool, factory, resetter);
  }
}
