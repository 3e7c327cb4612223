package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

/**
 * Search view for areas, with loading and error display.
 */
public interface SearchAreaView extends BaseView
{
    void showLoading(boolean isSuccess);

    void showError(String error);

    void showAreas(List<Bean.Area> areas);
}
