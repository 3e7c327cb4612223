/*
 * Branch search contract: past search strings, plus the result branches that SearchBranchCallback
 * supplies.
 */
package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

public interface SearchBranchView extends BaseView
{
    void showHistory(List<String> history);

    void showBranches(List<Bean.Branch> branches);
}
