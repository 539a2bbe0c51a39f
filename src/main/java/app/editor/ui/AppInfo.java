/*
 * Plain holder for one listed app: its package name, the link opened when it is tapped, and a
 * display title.
 */
package app.editor.ui;

public final class AppInfo {
    public String packageName;
    public String link;
    public String title;
    public AppInfo(String packageName, String link, String title) {
        this.packageName = "";
        this.link = "";
        this.title = "";
        this.packageName = packageName;
        this.link = link;
        this.title = title;

    }
}
