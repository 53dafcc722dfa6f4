package unnamed;

/** Stand-in: DslTabLayout's ViewPagerDelegate under the renamed name the code uses. */
public interface PageController {
    /** Shows page {@code toIndex}; {@code fromIndex} is the page shown before. */
    void selectPage(int fromIndex, int toIndex, boolean reselect, boolean fromUser);

    int getCurrentItem();
}
