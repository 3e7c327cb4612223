/*
 * Keeps three most-recent-first histories as Gson JSON in the private "history" prefs: branches
 * under "user", areas under "area" and plain strings under "branch". Each add reads the list,
 * moves or inserts the entry at the front, trims it to its cap and writes the JSON back with
 * apply. All reads and writes are synchronized on the class, so an add cannot interleave with
 * another add or read.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.net.api.ApiClient;

import com.google.gson.reflect.TypeToken;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryStore {

    public static SharedPreferences prefs;

    /**
     * Returns the decoded list, or Collections.emptyList() when the key is absent, the JSON is
     * null or parsing throws.
     */
    public static synchronized List<Bean.Branch> getUserHistory() {
        String json = getPrefs().getString("user", null);
        if (json != null) {
            try {
                List<Bean.Branch> list = ApiClient.Holder.INSTANCE.gson.fromJson(json,
                        new TypeToken<List<Bean.Branch>>() {
                        }.getType());
                if (list != null) {
                    return list;
                }
            } catch (Exception ignored) {
            }
        }

        return Collections.emptyList();
    }

    public static synchronized List<Bean.Area> getAreaHistory() {
        String json = getPrefs().getString("area", null);
        if (json != null) {
            try {
                List<Bean.Area> list = ApiClient.Holder.INSTANCE.gson.fromJson(json,
                        new TypeToken<List<Bean.Area>>() {
                        }.getType());
                if (list != null) {
                    return list;
                }
            } catch (Exception ignored) {
            }
        }

        return Collections.emptyList();
    }

    public static synchronized List<String> getBranchHistory() {
        String json = getPrefs().getString("branch", null);
        if (json != null) {
            try {
                List<String> list = ApiClient.Holder.INSTANCE.gson.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                if (list != null) {
                    return list;
                }
            } catch (Exception ignored) {
            }
        }

        return Collections.emptyList();
    }

    public static SharedPreferences getPrefs() {
        SharedPreferences prefs = HistoryStore.prefs;
        if (prefs == null) {
            prefs = HistoryStore.prefs = App.instance.getSharedPreferences("history", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static synchronized void saveBranch(Bean.Branch branch) {
        List<Bean.Branch> history = getUserHistory();
        // The getters return the immutable Collections.emptyList() singleton when nothing is
        // stored, so it is swapped for a mutable list before adding; a Gson-decoded list is
        // already mutable.
        if (history == Collections.EMPTY_LIST) {
            history = new ArrayList<>(5);
        }
        // The new front entry must carry lastBranch set to true, so an entry without it is
        // replaced by branch.copyHis(true).
        if (!branch.lastBranch) {
            branch = branch.copyHis(true);
        }
        int idx = history.indexOf(branch);
        // With no match in a full list of 5, the oldest (last) entry is evicted: idx becomes 4,
        // which is removed before the new branch is prepended, so the size stays 5.
        if (idx < 0 && history.size() >= 5) {
            idx = history.size() - 1;
        }
        if (idx > 0) {
            history.remove(idx);
            history.add(0, branch);
        } else if (idx == 0) {
            history.set(idx, branch);
        } else {
            history.add(0, branch);
        }
        // Only the front entry keeps lastBranch true. With stored [A*, B] and a new D: D becomes
        // D*, is prepended to give [D*, A*, B], and A* at index 1 is replaced by its
        // copyHis(false).
        if (history.size() >= 2) {
            branch = history.get(1);
            if (branch.lastBranch) {
                history.set(1, branch.copyHis(false));
            }
        }
        getPrefs().edit().putString("user", ApiClient.Holder.INSTANCE.gson.toJson(history)).apply();
    }

    public static synchronized void addAreaHistory(Bean.Area area) {
        List<Bean.Area> history = getAreaHistory();
        if (history == Collections.EMPTY_LIST) {
            history = new ArrayList<>(5);
        }
        if (!area.history) {
            area = area.copyHis();
        }
        int idx = history.indexOf(area);
        // Areas and branch strings cap at 10 entries, where saveBranch caps at 5; otherwise the
        // same move-to-front rules apply.
        if (idx < 0 && history.size() >= 10) {
            idx = history.size() - 1;
        }
        if (idx > 0) {
            history.remove(idx);
            history.add(0, area);
        } else if (idx == 0) {
            history.set(idx, area);
        } else {
            history.add(0, area);
        }
        getPrefs().edit().putString("area", ApiClient.Holder.INSTANCE.gson.toJson(history)).apply();
    }

    public static synchronized void addBranchHistory(String branch) {
        List<String> history = getBranchHistory();
        if (history == Collections.EMPTY_LIST) {
            history = new ArrayList<>(5);
        }
        int idx = history.indexOf(branch);
        if (idx < 0 && history.size() >= 10) {
            idx = history.size() - 1;
        }
        if (idx > 0) {
            history.remove(idx);
            history.add(0, branch);
        } else if (idx == 0) {
            history.set(idx, branch);
        } else {
            history.add(0, branch);
        }

        getPrefs().edit().putString("branch", ApiClient.Holder.INSTANCE.gson.toJson(history)).apply();
    }

    /**
     * Removes only the "branch" string list; branch and area histories are kept.
     */
    public static synchronized void clearBranchHistory() {
        getPrefs().edit().remove("branch").apply();
    }

}
