package app.contract;

import app.store.callback.BaseView;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.List;

/**
 * Search view for areas, with loading and the current address.
 */
public interface SearchAreaView extends BaseView
{
    void showLoading(boolean isSuccess);

    void showAddress(String address);

    void showAreas(List<Bean.Area> areas);
}
