package app.adapter;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

/**
 * Computes the difference between an old and a new list on a background thread
 * and dispatches the resulting updates to the adapter on the main thread.
 * <p>
 *     If the new list or the old list is null, it will directly update UI
 * </p>
 *
 * @param <T> Item type
 */
public class AsyncListDiffer<T> {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public List<T> readOnlyList = Collections.emptyList();

    public final androidx.recyclerview.widget.ListUpdateCallback updateCallback;
    public final androidx.recyclerview.widget.DiffUtil.ItemCallback<T> diffCallback;

    public int generation;
    public List<T> list;

    public AsyncListDiffer(RecyclerView.Adapter adapter, androidx.recyclerview.widget.DiffUtil.ItemCallback<T> diffCallback) {
        updateCallback = new AdapterListUpdateCallback(adapter);
        this.diffCallback = diffCallback;
    }

    /**
     * If you have a new list, you can call this method directly.
     *
     * @param newList the new list
     * @param commitCallback optional callback, run once the new list has been applied
     */
    public void submitList(List<T> newList, Runnable commitCallback) {
        // Each call takes a new generation number; a background diff only applies its result if no
        // later call has bumped the counter, so the last submitted list always wins.
        final int runGeneration = ++generation;

        // Captured before any branch so the background task diffs against the list that was
        // current at submission, even if list changes meanwhile.
        final List<T> oldList = list;

        // the newList and oldList are the same instance
        if (newList == oldList) {
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }

        // Clearing to null reports every old row as removed in one call, from position 0 with the
        // old size, e.g. 5 rows gives a removal of 0..5.
        if (newList == null) {
            int countRemoved = oldList.size();
            list = null;
            readOnlyList = Collections.emptyList();

            updateCallback.onRemoved(0, countRemoved);

            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }
        // With no previous list there is nothing to diff, so the whole new list is reported as
        // inserted immediately on the calling thread.
        if (oldList == null) {
            list = newList;

            readOnlyList = Collections.unmodifiableList(newList);

            updateCallback.onInserted(0, readOnlyList.size());

            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }

        // calculate the difference on a background thread
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            DiffCallback callback = new DiffCallback(this, oldList, newList);

            final androidx.recyclerview.widget.DiffUtil.DiffResult result = androidx.recyclerview.widget.DiffUtil.calculateDiff(callback);

            // apply the result on the main thread, unless a newer list was submitted meanwhile
            mainHandler.post(() -> {
                // A stale result is dropped entirely, including its commit callback, so callers
                // must not rely on the callback running for superseded lists.
                if (generation == runGeneration) {
                    list = newList;
                    readOnlyList = Collections.unmodifiableList(newList);

                    // dispatch the diff result through a batching callback
                    result.dispatchUpdatesTo(updateCallback);

                    if (commitCallback != null) {
                        commitCallback.run();
                    }
                }
            });
        });
    }
}
