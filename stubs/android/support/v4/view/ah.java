// Stand-in for the support library's page-change listener under its shrunk name: a(int) gets the page selected.
package android.support.v4.view;

public interface ah {
    void a(int position);
}
