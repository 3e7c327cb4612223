/*
 * Resume record holding the download URL and bytes written; volatile for cross-thread reads.
 */
package app.upgrade;

public class UpgradeState {
    public final String url;
    public volatile long downloaded;

    public UpgradeState(String url) {
        this.url = url;
    }
}
