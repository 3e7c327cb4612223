package app.adapter;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import b.q.d.b_2;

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

    public final b.q.d.s updateCallback;
    public final b.q.d.n.e_2<T> diffCallback;

    public int generation;
    public List<T> list;

    public AsyncListDiffer(RecyclerView.e_2 adapter, b.q.d.n.e_2<T> diffCallback) {
        updateCallback = new b_2(adapter);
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

            updateCallback.a(0, countRemoved);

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

            updateCallback.c(0, readOnlyList.size());

            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }

        // calculate the difference on a background thread
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            DiffCallback callback = new DiffCallback(this, oldList, newList);

            final b.q.d.n.d_2 result = b.q.d.n.a(callback);

            // apply the result on the main thread, unless a newer list was submitted meanwhile
            mainHandler.post(() -> {
                // A stale result is dropped entirely, including its commit callback, so callers
                // must not rely on the callback running for superseded lists.
                if (generation == runGeneration) {
                    list = newList;
                    readOnlyList = Collections.unmodifiableList(newList);

                    // dispatch the diff result through a batching callback
                    b.q.d.c_2 batchingCallback;
                    if (updateCallback instanceof b.q.d.c_2) {
                        batchingCallback = (b.q.d.c_2) updateCallback;
                    } else {
                        batchingCallback = new b.q.d.c_2(updateCallback);
                    }
                    // Walks the diagonals from last to first so positions before the current one
                    // are still valid when each update is dispatched.
                    int currentListSize = result.e;
                    ArrayDeque<b.q.d.n.f_2> postponedUpdates = new ArrayDeque<>();
                    int posX = result.e;
                    int posY = result.f;
                    for (int diagonalIndex = result.a.size() - 1; diagonalIndex >= 0; diagonalIndex--) {
                        b.q.d.n.c_2 diagonal = result.a.get(diagonalIndex);
                        int endX = diagonal.a + diagonal.c;
                        int endY = diagonal.b + diagonal.c;
                        while (posX > endX) {
                            posX--;
                            int status = result.b[posX];
                            // Flag bits in the low nibble mark a moved item; the partner position
                            // is stored above bit 4, so status >> 4 recovers it.
                            if ((status & 0xc) != 0) {
                                int movedPos = status >> 4;
                                b.q.d.n.f_2 update = b.q.d.n.d_2.a(postponedUpdates, movedPos, false);
                                if (update != null) {
                                    int updatedPos = currentListSize - update.b - 1;
                                    batchingCallback.b(posX, updatedPos);
                                    if ((status & 4) != 0) {
                                        result.d.c(posX, movedPos);
                                        batchingCallback.a(updatedPos, 1, null);
                                    }
                                    continue;
                                }
                                // The partner of this move is not reached yet, so the removal is
                                // parked until the matching insertion is found.
                                postponedUpdates.add(new b.q.d.n.f_2(posX, currentListSize - posX - 1, true));
                                continue;
                            }
                            // A plain removal shrinks the running list size, which later postponed
                            // positions are computed from.
                            batchingCallback.a(posX, 1);
                            currentListSize--;
                        }
                        while (posY > endY) {
                            posY--;
                            int status = result.c[posY];
                            if ((status & 0xc) != 0) {
                                int movedPos = status >> 4;
                                b.q.d.n.f_2 update = b.q.d.n.d_2.a(postponedUpdates, movedPos, true);
                                if (update == null) {
                                    // Insertion side of a move whose removal is still ahead; it is
                                    // parked with an offset from the current end of the list.
                                    postponedUpdates.add(new b.q.d.n.f_2(posY, currentListSize - posX, false));
                                    continue;
                                }
                                batchingCallback.b(currentListSize - update.b - 1, posX);
                                if ((status & 4) != 0) {
                                    result.d.c(movedPos, posY);
                                    batchingCallback.a(posX, 1, null);
                                }
                                continue;
                            }
                            batchingCallback.c(posX, 1);
                            currentListSize++;
                        }
                        int x = diagonal.a;
                        int y = diagonal.b;
                        for (int i = 0; i < diagonal.c; i++) {
                            // Items on a matching diagonal are compared for content; a low nibble
                            // of 2 marks one whose content changed and needs a change event.
                            if ((result.b[x] & 0xf) == 2) {
                                result.d.c(x, y);
                                batchingCallback.a(x, 1, null);
                            }
                            x++;
                            y++;
                        }
                        posX = diagonal.a;
                        posY = diagonal.b;
                    }
                    // Flushes any batched updates still pending so the adapter sees the final
                    // operation.
                    batchingCallback.a();

                    if (commitCallback != null) {
                        commitCallback.run();
                    }
                }
            });
        });
    }
}
