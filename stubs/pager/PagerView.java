// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package pager;

public abstract class PagerView {
    public abstract void setScrollState(int state);

    public abstract void updatePages();
}
