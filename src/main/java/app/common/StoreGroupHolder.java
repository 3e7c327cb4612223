/*
 * A single static Bean.StoreGroup created at class load and shared by all callers.
 */
package app.common;

import com.fenlavik.zyh.http.protocol.Bean;

public class StoreGroupHolder {

    public static final Bean.StoreGroup storeGroup = new Bean.StoreGroup();

}
